/*
 * Sends the cached last sync sequence to the sync endpoint and returns whatever api.syncData
 * returns.
 */
package app.task

import com.bp.healthtracker.network.entity.req.SyncDataReq
import app.analytics3.SettingsCache
import app.api.ApiService

suspend fun syncCloudData(api: ApiService) = SettingsCache.lastSynDataSequence.let { seq ->
    api.syncData(SyncDataReq(seq))
}
