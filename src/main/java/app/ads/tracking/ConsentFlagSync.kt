package app.ads.tracking

import app.analytics3.SettingsCache
import app.api.ApiClient
import app.network.apiCall

object ConsentFlagSync {
    suspend fun sync() {
        // The whole response counts as the value (updateAfInfo carries no data), as the original
        // safe call returned it.
        val result = apiCall(ApiClient.instance) {
            AppsFlyerInfoUploader.upload(ApiClient.api)
        }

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
