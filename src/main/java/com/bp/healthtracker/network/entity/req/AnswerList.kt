/*
 * Groups Answer entries under a module id, which Gson reads and writes as module_id.
 */
package com.bp.healthtracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class AnswerList(
    @SerializedName("module_id")
    val moduleId: Int,
    val list: List<Answer>
)
