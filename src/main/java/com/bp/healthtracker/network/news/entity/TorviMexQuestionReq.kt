/*
 * Gson reads and writes askContent under the key ask_content. context may be null, and type
 * defaults to 0.
 */
package com.bp.healthtracker.network.news.entity

import com.google.gson.annotations.SerializedName as JsonKey

data class TorviMexQuestionReq(
    @JsonKey("ask_content")
    val askContent: String,
    val context: String?,
    val type: Int = 0,
)
