package com.bp.healthtracker.network.entity.resp

/**
 * Questions of one quiz module, in the order they are asked.
 */
data class QuestionList(
    val list: List<Question>?
)
