/*
 * Sends the device's advertising ID, AppsFlyer UID and Firebase instance ID to the server through
 * ApiService.updateAfInfo and returns its response; a null advertising ID or AppsFlyer UID is sent
 * as an empty string.
 */
package app.ads.tracking

import ads.identifier.AdIdManager
import app.api.ApiService
import com.appsflyer.AppsFlyerLib
import com.bp.healthtracker.network.entity.req.UpdateAfInfoReq
import com.frame.mvvm.base.Ktx
import com.google.firebase.analytics.FirebaseAnalytics

object AppsFlyerInfoUploader {
    suspend fun upload(api: ApiService): Any {
        return api.updateAfInfo(
            UpdateAfInfoReq(
                advertising_id = AdIdManager.getGadId(Ktx.appContext) ?: "",
                appsflyer_id = AppsFlyerLib.getInstance().getAppsFlyerUID(Ktx.appContext) ?: "",
                firebase_id = FirebaseAnalytics.getInstance(Ktx.appContext).getFirebaseInstanceId()
            )
        )
    }
}
