/*
 * Manages native ads by placement and renders the best ready one into a container. showNative
 * picks the ready ad with the highest eCPM, and starts a load of the first configured native id
 * when none is ready. It inflates a layout chosen from the view type and gives the ad a
 * NativeRenderListener that carries a per-show key into callbacks. That listener forwards later
 * events to the reporter stored under the key, and may call showNative again once an ad becomes
 * ready. Rendered views are held only through weak references, so the map does not keep them
 * alive.
 */
package ads.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.util.DebugConfig
import ad.callback.AdEventReporter
import com.bp.healthtracker.R
import com.ads.base.model.NativeViewType
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.ad.OptNative
import com.jalvator.ads.optAdApi.bean.OptAdSceneType
import com.jalvator.ads.optAdApi.renderview.IRenderView
import ads.listener.AdLifecycleListener
import app.ads.AdLoadLogger
import java.lang.ref.WeakReference
import java.util.UUID

object NativeManager {

    /**
     * Keyed by the container's context string plus placeId; a later show with the same pair
     * overwrites the earlier entry.
     */
    private val viewRefs = hashMapOf<String, WeakReference<IRenderView?>>()
    /**
     * Keyed by a random UUID plus placeId, so every show gets its own entry, even for the same
     * place.
     */
    val callbacks = hashMapOf<String, AdLifecycleListener>()
    /**
     * Keyed by the first id passed to loadNative, which is null when the id array was empty.
     */
    val nativeAds = hashMapOf<String?, OptNative>()

    val mainHandler = Handler(Looper.getMainLooper())

    private fun getLayoutRes(layoutType: NativeViewType): Int {
        // View types not listed here fall back to the 1_1 layout.
        return when (layoutType) {
            NativeViewType.Native1_1 -> R.layout.layout_native_ad1_1
            NativeViewType.Native1_2 -> R.layout.layout_native_ad1_2
            NativeViewType.Native2 -> R.layout.layout_native_ad2
            NativeViewType.Native2_BG -> R.layout.layout_native_ad2_bg
            NativeViewType.NativeInters -> R.layout.layout_native_ad_full_inters
            NativeViewType.NativeOpen -> R.layout.layout_native_ad_full_open
            NativeViewType.Native2_Step -> R.layout.layout_native_ad2_step
            NativeViewType.Native3 -> R.layout.layout_native_ad3
            NativeViewType.Native3_1 -> R.layout.layout_native_ad3_1
            NativeViewType.Native3_2 -> R.layout.layout_native_ad3_2
            NativeViewType.Native4 -> R.layout.layout_native_ad4
            NativeViewType.Native4_1 -> R.layout.layout_native_ad4_1
            NativeViewType.Native4_2 -> R.layout.layout_native_ad4_2
            NativeViewType.Native5 -> R.layout.layout_native_ad5
            NativeViewType.Native5_1 -> R.layout.layout_native_ad5_1
            NativeViewType.Native6 -> R.layout.layout_native_ad6
            NativeViewType.Native7 -> R.layout.layout_native_ad7
            NativeViewType.Native7_1 -> R.layout.layout_native_ad7_1
            NativeViewType.Native7_2 -> R.layout.layout_native_ad7_2
            NativeViewType.Native8 -> R.layout.layout_native_ad8
            NativeViewType.Native9 -> R.layout.layout_native_ad9
            NativeViewType.Native9_1 -> R.layout.layout_native_ad9_1
            NativeViewType.Native10 -> R.layout.layout_native_ad10
            NativeViewType.Native11 -> R.layout.layout_native_ad11
            NativeViewType.Native1_BG -> R.layout.layout_native_ad1_bg
            NativeViewType.Native12 -> R.layout.layout_native_ad12
            NativeViewType.Native13 -> R.layout.layout_native_ad13
            NativeViewType.Native14 -> R.layout.layout_native_ad14
            NativeViewType.Native15 -> R.layout.layout_native_ad15
            NativeViewType.Native16 -> R.layout.layout_native_ad16
            NativeViewType.Native16_BPM -> R.layout.layout_native_ad16_bpm
            NativeViewType.Native17 -> R.layout.layout_native_ad17
            NativeViewType.Native18 -> R.layout.layout_native_ad18
            NativeViewType.Native1_Btn -> R.layout.layout_native_ad1_btn
            NativeViewType.Native19 -> R.layout.layout_native_ad19
            NativeViewType.Native20 -> R.layout.layout_native_ad20
            NativeViewType.Native21 -> R.layout.layout_native_ad21
            NativeViewType.Native22 -> R.layout.layout_native_ad22
            NativeViewType.Native23 -> R.layout.layout_native_ad23
            NativeViewType.Native30 -> R.layout.layout_native_ad30
            NativeViewType.Native31 -> R.layout.layout_native_ad31
            else -> R.layout.layout_native_ad1_1
        }
    }

    /**
     * Synchronized on the object, so concurrent showNative calls do not interleave their map
     * updates.
     */
    @Synchronized
    fun showNative(
        containerView: ViewGroup,
        layoutType: NativeViewType,
        placeId: String,
        placeType: ShowType,
        callBack: AdEventReporter,
    ) {
        var ad = getMaxReadyNative()
        // With nothing ready, a load of the first configured native id is started and readiness is
        // checked again at once; an ad is used only if one is ready by then.
        if (ad == null) {
            val adIds = AdSdkHelper.adConfig?.preloadUnitId?.nativeIds ?: emptyArray()
            loadNative(containerView.context, adIds)
            ad = getMaxReadyNative()
        }
        val layoutRes = getLayoutRes(layoutType)

        var view: IRenderView? = null
        // This key links the NativeRenderListener created below to this call's reporter.
        val callbackKey = UUID.randomUUID().toString() + placeId
        callbacks[callbackKey] = callBack
        // Visibility follows whether any native is ready, not whether ad was found, so the
        // container stays hidden while nothing is ready.
        containerView.visibility = if (hasReadyNative()) View.VISIBLE else View.GONE

        if (hasReadyNative()) {
            callbacks[callbackKey]?.onReward()
            AdSdkHelper.toPlatform(ad?.isReady())
            callbacks[callbackKey]?.onShow(ShowType.Mix)
        }

        if (ad != null) {
            // Example: ShowType.Mix renders as NATIVE; types not listed fall back to OPEN.
            val sceneType = when (placeType) {
                ShowType.Inter -> OptAdSceneType.INTER
                ShowType.Reward -> OptAdSceneType.REWARD
                ShowType.Mix -> OptAdSceneType.NATIVE
                ShowType.Open -> OptAdSceneType.OPEN
                ShowType.Banner -> OptAdSceneType.BANNER
                else -> OptAdSceneType.OPEN
            }
            // view stays null when no ad was found, and that null is still stored below.
            view = ad.show(
                containerView,
                placeId,
                sceneType,
                layoutRes,
                NativeRenderListener(
                    callbackKey,
                    containerView,
                    layoutType,
                    placeId,
                    placeType,
                    callBack,
                ),
            )
        }

        viewRefs[containerView.context.toString() + placeId] = WeakReference(view)
    }

    fun getMaxReadyNative(): OptNative? {
        if (nativeAds.isEmpty()) return null
        val readyList = nativeAds.values
            .asSequence()
            .filter { it.isReady() != null }
            .sortedWith(
                compareBy<OptNative>({ it.isReady()?.ecpm ?: -1.0 }),
            ).toList()
        if (readyList.isEmpty()) return null
        val maxLog = "getMaxOpt $readyList"
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(maxLog)) {
            // debug-only log point
        }
        return readyList.last()
    }

    fun hasReadyNative(): Boolean {
        if (nativeAds.isEmpty()) return false
        val readyList = nativeAds.values
            .asSequence()
            .filter { it.isReady() != null }
            .toList()
        return readyList.isNotEmpty()
    }

    fun loadNative(context: Context, adIds: Array<String>) {
        // Only the first id is used; its ad object is created once and reused by later loads.
        val id = adIds.firstOrNull()
        if (nativeAds[id] == null) {
            nativeAds[id] = OptNative(id)
        }
        val loadLog = "CustomNativeManager load $id"
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(loadLog)) {
            // debug-only log point
        }
        val ad = nativeAds[id] ?: return
        // isFirst is true only for the first configured native id.
        val isFirst = id == AdSdkHelper.adConfig?.preloadUnitId?.nativeIds?.firstOrNull()
        ad.loadAd(isFirst, AdLoadLogger(id))
    }
}
