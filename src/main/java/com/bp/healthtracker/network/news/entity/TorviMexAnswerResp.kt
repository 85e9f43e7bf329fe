/*
 * Holds answer and context strings plus a Long timestamp, all non-null.
 */
package com.bp.healthtracker.network.news.entity

data class TorviMexAnswerResp(
    val answer: String,
    val context: String,
    val timestamp: Long,
)
