/*
 * Carries one required content string as its only field.
 */
package com.bp.healthtracker.network.news.entity

data class TorviMexFeedbackReq(
    val content: String,
)
