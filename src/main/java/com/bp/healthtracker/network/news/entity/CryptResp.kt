package com.bp.healthtracker.network.news.entity

import la.b_2

/**
 * Both fields are nullable, so callers must handle either being null.
 */
data class CryptResp(
    @field:b_2("sign_key")
    val `sign_key`: String?,
    @field:b_2("encryp_buffer")
    val encryp_buffer: String?
)
