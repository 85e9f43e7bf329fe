/*
 * Builds, by a fixed case index, either a fresh value such as an empty list, a preset queue, a
 * helper or an adapter, or runs a side effect and returns Unit. Case 0 fetches the first story
 * page and is the fallback StoryRepository gives its story cache. Case 5 preloads ads and writes
 * one preload time to both ads.AdHelper.lastPreloadOpenTime and MMKV. Cases 19 to 21 record in
 * SettingsCache that the notice guide was shown. Callers get Any? and must cast to the type their
 * index builds.
 */
package news

import android.text.TextUtils
import app.evtevex.AdHelper
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.api.ApiClient
import app.guide2.ActionType
import app.guide2.GuideQueue
import app.pressure.core.StringArrays
import app.remoteconfig.RemoteConfigHelper
import analytics2.TimeUtils
import ads.manager.AppOpenManager
import ads.manager.BannerAdManager
import ads.manager.InterstitialManager
import ads.manager.NativeManager
import notice.ChatHelper
import notice.ConversationHelper
import notice.FaqModel
import pool.BitmapPool
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.model.DrinkWaterTime
import com.bp.healthtracker.model.PushNewsCount
import com.bp.healthtracker.network.entity.req.StoryListReq
import com.bp.healthtracker.network.entity.resp.StoryEntity
import com.bp.healthtracker.ui.adapter.TorviMexConversationAdapter
import com.bp.healthtracker.ui.adapter.TorviMexFaqAdapter
import com.bp.healthtracker.ui.viewmodel.TorviMexFaqViewModel
import com.frame.mvvm.base.Ktx
import com.tencent.mmkv.MMKV
import java.util.concurrent.LinkedBlockingDeque

/**
 * Each instance is a factory: caseIndex picks what invoke builds, and every call builds a fresh
 * value. Any index outside 0..28, including a negative one, yields an TorviMexFaqAdapter.
 */
class LazyInitializer(private val caseIndex: Int) : () -> Any? {
    /**
     * The branches return unrelated types, so the result is Any?; an index mapped to Unit gives
     * the caller Unit, not null.
     */
    override fun invoke() = when (caseIndex) {
        // Loads the first story page; an empty list when nothing came back.
        0 -> {
            val response = ApiClient.api.getStoryListFlow(StoryListReq()).execute().body()
            val list = response?.data?.list
            // Copying into a new ArrayList means the caller never holds the response's own list
            // object.
            if (!list.isNullOrEmpty()) ArrayList(list) else ArrayList<StoryEntity>()
        }
        1 -> {
            // Runs only for its effect on GuideQueue and hands back Unit.
            GuideQueue.showNext(null)
            Unit
        }
        // Cases 2, 3, 25 and 28 do nothing and return Unit.
        2 -> Unit
        3 -> Unit
        4 -> HashMap<Any, Any>()
        // Preloads every ad format switched on in the remote config and stores the preload time.
        5 -> {
            // The live event is reported on every call, before the ad switches are checked and
            // whether or not any of them is on.
            PressureApp.reportLive("Live_Result_Load")
            // adSwitch() is read again for each format, so each format checks its own flag
            // independently.
            if (RemoteConfigHelper.adSwitch().open) {
                val mode = AdHelper.adMode
                // When adMode is 2 or 3 the loader gets an empty id; for any other mode, for
                // example 0, it gets the open-ad id.
                val openId = if (mode != 2 && mode != 3) "YOUR_OPEN_AD_ID" else ""
                AppOpenManager.loadAppOpen(Ktx.app, arrayOf(openId))
            }
            if (RemoteConfigHelper.adSwitch().inters) {
                val mode = AdHelper.adMode
                // Same rule as the open ad: adMode 2 or 3 passes an empty interstitial id.
                val interId = if (mode != 2 && mode != 3) "YOUR_INTERSTITIAL_AD_ID" else ""
                InterstitialManager.loadInterstitial(Ktx.appContext, arrayOf(interId))
            }
            if (RemoteConfigHelper.adSwitch().native) {
                // The first non-empty id wins, and the remote config's native units are the last
                // fallback.
                if (!TextUtils.isEmpty("YOUR_NATIVE_AD_ID")) {
                    NativeManager.loadNative(Ktx.appContext, arrayOf("YOUR_NATIVE_AD_ID"))
                } else if (!TextUtils.isEmpty("YOUR_NATIVE_AD_ID_2")) {
                    NativeManager.loadNative(Ktx.appContext, arrayOf("YOUR_NATIVE_AD_ID_2"))
                } else {
                    val natives = RemoteConfigHelper.getPolyConfig().native
                    NativeManager.loadNative(Ktx.appContext, natives)
                }
            }
            if (RemoteConfigHelper.adSwitch().banner) {
                // The remote config's banner units are used only when the single banner id is empty.
                if (!TextUtils.isEmpty("YOUR_BANNER_AD_ID")) {
                    BannerAdManager.loadBanner(Ktx.appContext, arrayOf("YOUR_BANNER_AD_ID"))
                } else {
                    BannerAdManager.loadBanner(Ktx.appContext, RemoteConfigHelper.getPolyConfig().banner)
                }
            }
            // The same timestamp goes to the open-ad preloader and to MMKV, so both record one
            // preload time.
            val now = TimeUtils.now()
            ads.AdHelper.lastPreloadOpenTime = now
            // lastPreloadOpenTime is already set, so an MMKV failure is only printed and leaves
            // the in-memory time in place.
            try {
                val mmkv = MMKV.defaultMMKV()
                mmkv.encode("preLoadOpenAD_last_time", now)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }
        6 -> ChatHelper()
        7 -> ConversationHelper()
        8 -> FaqModel()
        9 -> {
            // Case 9 queues six hex color strings; taking from the head yields them in the order
            // added.
            val deque = LinkedBlockingDeque<String>()
            deque.add("#5597FB")
            deque.add("#46B4C5")
            deque.add("#BD68FF")
            deque.add("#66B5FF")
            deque.add("#7B78F4")
            deque.add("#FFAE63")
            deque
        }
        10 -> PushNewsCount()
        // Cases 11 to 15 each return a new empty list.
        11 -> ArrayList<Any>()
        12 -> ArrayList<Any>()
        13 -> ArrayList<Any>()
        14 -> ArrayList<Any>()
        15 -> ArrayList<Any>()
        // One reminder every two hours from 8:00 to 22:00.
        16 -> {
            val list = ArrayList<DrinkWaterTime>()
            // 8..22 step 2 gives 8, 10, 12, 14, 16, 18, 20 and 22, so eight entries, all switched
            // on; now() is read again for each hour.
            for (hour in 8..22 step 2) {
                list.add(DrinkWaterTime(DateUtils.toMillisAt(TimeUtils.now(), hour, 0), true))
            }
            list
        }
        17 -> {
            // The queue keeps the ActionType entries in this order, CHECK_INIT at the head and
            // GUIDE_SUBSCRIBE at the tail.
            val deque = LinkedBlockingDeque<ActionType>()
            deque.add(ActionType.CHECK_INIT)
            deque.add(ActionType.NOTICE_GUIDE)
            deque.add(ActionType.DEEPLINK)
            deque.add(ActionType.VER_UPDATE)
            deque.add(ActionType.PUSH)
            deque.add(ActionType.SCORE)
            deque.add(ActionType.StepComplete)
            deque.add(ActionType.GUIDE_SUBSCRIBE)
            deque
        }
        18 -> BitmapPool()
        19 -> {
            // Cases 19, 20 and 21 are identical: mark the notice guide shown, then store the
            // current time.
            SettingsCache.markNoticeGuideShown()
            SettingsCache.setNoticeGuideTime(TimeUtils.now())
            Unit
        }
        20 -> {
            SettingsCache.markNoticeGuideShown()
            SettingsCache.setNoticeGuideTime(TimeUtils.now())
            Unit
        }
        21 -> {
            SettingsCache.markNoticeGuideShown()
            SettingsCache.setNoticeGuideTime(TimeUtils.now())
            Unit
        }
        22 -> NewsDataSource()
        23 -> TorviMexFaqViewModel()
        24 -> TorviMexFaqAdapter()
        25 -> Unit
        26 -> TorviMexFaqAdapter()
        27 -> TorviMexConversationAdapter(true)
        28 -> Unit
        else -> TorviMexFaqAdapter()
    }
}
