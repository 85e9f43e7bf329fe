package com.bp.healthtracker.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user: server id, and whether the FCM token still has to be uploaded (1) or not (0).
 */
data class User(
    val id: Long,
    @SerializedName("update_fcm_token")
    var updateFcmToken: Int = 0
)
