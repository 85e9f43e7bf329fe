/*
 * Sends a deep link and its channel, together with SettingsCache.campaign, to the server, which
 * answers with a page id. start runs the request on AppCoroutineScope and passes the id to
 * DeepLinkNavigate. routeDeepLink alone serves callers that handle the id themselves. Two values
 * are read from storage when the object is first used: the last handled link and whether a
 * response was ever returned.
 */
package app.deeplink

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.api.ApiClient
import app.network.apiRequest
import com.bp.healthtracker.network.entity.req.DeepLinkReq
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import loading.AppCoroutineScope

object DeepLinkRouter {

    var lastDeepLink =
        KvStore.getStringOr("KEY_DEEPLINK_ROUTER", "", true)
    val mainHandler = android.os.Handler(Looper.getMainLooper())

    var campaignMatched = KvStore.getBoolean("KEY_DEEPLINK_CAMP", false,true)

    fun start(
        activity: AppCompatActivity,
        deepLink: String,
        channel: String,
        dataCallback:(Boolean)->Unit,
    ){
        com.bumptech.glide.f.p("deeplink start", "DeepLinkRouter")
        AppCoroutineScope.launch {
            routeDeepLink(deepLink, channel) { pageId ->
                // The page callback is not suspending, so navigation gets its own coroutine
                AppCoroutineScope.launch {
                    DeepLinkNavigate(pageId, activity, dataCallback, deepLink)
                }
            }
        }
    }

    suspend fun routeDeepLink(
        dDeepLink: String,
        channel: String,
        callback: (pageId: Int) -> Unit
    ) {
        val result =
            apiRequest(ApiClient.instance) { ApiClient.api.getDeepLink(DeepLinkReq(dDeepLink, channel, SettingsCache.campaign))!! }
        if (result.error == null) {
            val deepLinkResp = result.value
            if (deepLinkResp != null) {
                // A response with a value sets campaignMatched to true and saves it under
                // KEY_DEEPLINK_CAMP, the key it is loaded from, so it stays true after restarts.
                // Nothing here sets it back to false.
                campaignMatched = true
                try {
                    val sp = MMKV.defaultMMKV()
                    sp.encode("KEY_DEEPLINK_CAMP", campaignMatched)
                } catch (e : Exception){
                    e.printStackTrace()
                }
                callback(deepLinkResp.page_id)
            }
        }
        // A failed request reports page -1
        if (result.error != null) {
            callback(-1)
        }
    }
}
