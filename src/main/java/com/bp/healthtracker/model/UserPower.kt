package com.bp.healthtracker.model

import com.google.gson.annotations.SerializedName

/**
 * The user's subscription rights: isVip 1 while subscribed, the expiry in epoch seconds, 1 in
 * lifeTimeFlag for a lifetime purchase, and the product the rights come from.
 */
data class UserPower(
    @SerializedName("is_vip")
    val isVip: Int = 0,
    @SerializedName("expire_time")
    val expireTime: Long = 0,
    @SerializedName("life_time_flag")
    val lifeTimeFlag: Int = 0,
    @SerializedName("item_id")
    val itemId: String? = null
)
