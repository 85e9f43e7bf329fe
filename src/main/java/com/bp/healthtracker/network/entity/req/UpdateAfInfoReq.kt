/*
 * Request body of three identifier strings, each defaulting to empty when not supplied.
 */
package com.bp.healthtracker.network.entity.req

data class UpdateAfInfoReq(
    val advertising_id: String = "",
    val appsflyer_id: String = "",
    val firebase_id: String = "",
)
