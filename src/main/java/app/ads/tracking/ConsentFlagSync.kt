package app.ads.tracking

import app.analytics3.SettingsCache
import app.api.ApiClient
import app.lifecycle.tracking.AnalyticsTracker
import net.telvavel.BillingResult

object ConsentFlagSync {
    suspend fun sync() {
        val result = AnalyticsTracker.safeApiCall(ApiClient.instance) {
            AppsFlyerInfoUploader.upload(this)
        } as BillingResult

        // Success needs no error and a non-null value; a result with neither leaves the flag
        // unchanged.
        if (result.error == null && result.value != null) {
            SettingsCache.setRunAfNew(true)
        }
        if (result.error != null) {
            SettingsCache.setRunAfNew(false)
        }
    }
}
