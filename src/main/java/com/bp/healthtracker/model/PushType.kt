/*
 * Serializable push notification description with two ids, a function name, and optional content,
 * time, description and sub-function name.
 */
package com.bp.healthtracker.model

import java.io.Serializable

data class PushType(
    val id: Int,
    var notifyId: Int,
    var funName: String,
    var content: String = "",
    var time: Long = 0,
    var desc: String = "",
    var subFunName: String = "",
) : Serializable
