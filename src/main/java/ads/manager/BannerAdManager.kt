/*
 * Keeps one shared banner ad and shows it in whichever container asks. showBanner loads the banner
 * on first use and destroys the render view left by an earlier show of the same placement. It then
 * registers a ForwardingShowCallback under the placement id and asks the SDK to render into the
 * container. BannerRenderListener and ShowReportTask look up that callback in callbacks to report
 * events, and views keeps weak references so the next show can destroy the old view.
 */
package ads.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.codec.DisplayUtils
import app.codec.NoOpAdLoadListener
import ad.callback.AdEventReporter
import ads.listener.AdLifecycleListener
import com.ads.base.model.ShowType
import com.frame.mvvm.R
import com.jalvator.ads.optAdApi.ad.OptBanner
import com.jalvator.ads.optAdApi.bean.OptBannerType
import com.jalvator.ads.optAdApi.renderview.IRenderView
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Banner广告管理器
 * 集中管理 Banner 广告的加载和展示逻辑
 * 
 * 【单例模式】
 * - 使用 object 实现单例模式
 * - 确保全局只有一个 BannerAdManager 实例
 * 
 * 【广告管理】
 * - 广告加载：使用 OptBanner 加载 Banner 广告
 * - 广告展示：支持在指定容器中展示广告
 * - 广告状态：管理广告的加载状态和展示状态
 * - 资源管理：销毁容器上旧的广告视图
 */
object BannerAdManager {
    /**
     * 主线程 Handler
     * 用于在主线程执行 UI 操作
     */
    val mainHandler: Handler by lazy {
        // Bound to the main looper, so posted report tasks run on the UI thread.
        Handler(Looper.getMainLooper())
    }
    
    /**
     * Banner 广告实例
     */
    var banner: OptBanner?=null
    /**
     * Keyed by placement id; each showBanner call replaces the entry for its id.
     */
    val callbacks: MutableMap<String?, Any?> by lazy {
        HashMap<String?, Any?>()
    }
    /**
     * Keyed by the container context's string joined with the placement id. Values are weak
     * references, so a finished screen's view is not kept alive here.
     */
    val views: MutableMap<String?, Any?> by lazy {
        HashMap<String?, Any?>()
    }

    /**
     * 判断 Banner 广告是否准备好展示
     * 
     * @return 是否准备好
     */
    @JvmStatic
    fun isBannerReady(): Boolean {
        // isReady() yields ad info (showBanner passes it to toPlatform). This is true when a
        // banner exists and the SDK returns info for it.
        val banner = this.banner
        val ready = banner?.isReady()
        return ready != null
    }

    @JvmStatic
    fun showBanner(
        containerView: ViewGroup,              // 广告容器
        placeType: ShowType,                // 广告展示类型
        placeId: String,                   // 占位ID
        callBack: AdEventReporter                 // 广告回调接口
    ) {
        // 如果广告实例为空，先加载广告
        if (banner == null) {
            val context = containerView.getContext()
            val config = AdSdkHelper.adConfig
            // With no banner ids configured, an empty array is passed on, so loadBanner creates
            // the banner with a null id.
            val adIds = when {
                config?.adIds?.bannerIds != null -> config.adIds!!.bannerIds!!
                else -> emptyArray<String>()
            }
            loadBanner(context, adIds)
        }
        
        // 触发广告展示逻辑
        banner?.shouldShow(placeId)
        
        containerView.getContext()?.let { context ->
            val key = context.toString() + placeId
            
            callbacks.remove(placeId)
            
            val weakRef = views[key] as? java.lang.ref.WeakReference<*>
            val view = weakRef?.get() as? IRenderView
            view?.destroy()
        }
        
        // 设置容器背景和内边距
        containerView.setBackgroundColor(
            ContextCompat.getColor(containerView.getContext(), R.color.c1_1_start)
        )
        containerView.setPadding(
            0, 
            DisplayUtils.dp2px(2.0f), 
            0, 
            DisplayUtils.dp2px(2.0f)
        )

        // Starts true and is shared with the forwarding callback, which checks it before passing
        // on onDismiss.
        val closedFlag = Ref.BooleanRef()
        closedFlag.element = true
        
        // 创建转发回调
        callbacks.put(placeId,ForwardingShowCallback(closedFlag, callBack))

        var renderView: IRenderView? = null

        // 如果广告已准备好，先通知回调
        if (banner?.isReady() != null) {
            // When the banner is ready, onReward and then onShow go through the callback
            // registered just above, before show is called.
            val listener = callbacks[placeId] as? AdLifecycleListener
            listener?.onReward()

            AdSdkHelper.toPlatform(banner?.isReady())
            val listener2 = callbacks[placeId] as? AdLifecycleListener
            listener2?.onShow(ShowType.Banner)
        }
        
        // 显示 Banner 广告
        val show = banner?.show(
            containerView,
            placeId,
            AdSdkHelper.toSceneType(placeType),
            BannerRenderListener(containerView, placeType, placeId, callBack)
        )
        renderView = show
        
        // 缓存渲染视图，用于后续销毁
        views.put(
            containerView.getContext().toString() + placeId, 
            WeakReference(renderView)
        )
    }

    /**
     * The banner is created once, with the first id given; later calls reuse it and only start
     * another load. The first loadAd argument is true when that id equals the first configured
     * banner id. With no config and an empty array, both ids are null, so it is also true.
     */
    @JvmStatic
    fun loadBanner(context: Context, adIds: Array<String>) {
        val adId = adIds.firstOrNull()
        if (banner == null) {
            banner = OptBanner(adId, OptBannerType.TYPE_BANNER_320_50)
        }
        val config = AdSdkHelper.adConfig
        
        val data  = config?.adIds?.bannerIds
        val configuredAdId = if (data != null) data.firstOrNull() else null

        banner?.loadAd(adId == configuredAdId, NoOpAdLoadListener())
    }


}
