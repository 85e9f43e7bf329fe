/*
 * Request body that holds one required Long sequence value, with no default.
 */
package com.bp.healthtracker.network.entity.req

data class SyncDataReq(
    val sequence: Long
)
