/*
 * Carries a module id, which Gson reads and writes under the key module_id.
 */
package com.bp.healthtracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class QuestionListReq(
    @SerializedName("module_id")
    val moduleId: Int,
)
