/*
 * Pairs a content string with an email string, both required and non-null.
 */
package com.bp.healthtracker.network.entity.req

data class FeedbackReq(
    val content: String,
    val email: String
)
