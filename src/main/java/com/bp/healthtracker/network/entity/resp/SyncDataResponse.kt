package com.bp.healthtracker.network.entity.resp

/** Answer of /api/user/syncData: the records stored on the server after [sequence]. */
data class SyncDataResponse(
    val content: SyncDataContent?,
    val sequence: Long
)
