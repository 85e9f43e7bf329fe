/*
 * Gson-mapped response carrying nullable sign_key and encryp_buffer strings read from JSON.
 */
package com.bp.healthtracker.network.news.entity

import com.google.gson.annotations.SerializedName

data class CryptResp(
    @field:SerializedName("sign_key")
    val `sign_key`: String?,
    @field:SerializedName("encryp_buffer")
    val encryp_buffer: String?
)
