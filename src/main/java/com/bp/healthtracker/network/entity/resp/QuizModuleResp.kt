package com.bp.healthtracker.network.entity.resp

/**
 * Wraps the list of quiz modules carried by one response.
 */
data class QuizModuleResp(
    val list: List<QuizModuleList>
)
