package com.bp.healthtracker.network.news.entity

/**
 * type defaults to 0, so TorviMexFaqReq() needs no arguments.
 */
data class TorviMexFaqReq(
    val type: Int = 0,
)
