package ads

import ads.manager.AppOpenManager
import analytics2.TimeUtils
import app.remoteconfig.RemoteConfigHelper
import com.frame.mvvm.base.Ktx
import com.tencent.mmkv.MMKV

/** App-open ad preloading the keep-alive service runs in the background. */
object AdHelper {

    /** When the last background preload of the open ad ran (ms); 0 until read or first run. */
    @JvmStatic
    var lastPreloadOpenTime: Long = 0L

    /** Loads the configured app-open ads and stamps the time, kept under preLoadOpenAD_last_time. */
    @JvmStatic
    fun loadOpenAD() {
        lastPreloadOpenTime = TimeUtils.now()
        try {
            MMKV.defaultMMKV().encode("preLoadOpenAD_last_time", lastPreloadOpenTime)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        AppOpenManager.loadAppOpen(Ktx.app, RemoteConfigHelper.getPolyConfig().open)
    }

    /**
     * Ad preloads at user actions (UiEventLambda): a navigation click, a music-screen click and a
     * music state change. This object's one job is preloading the app-open ad, so they run
     * [loadOpenAD].
     */
    @JvmStatic
    fun adNavi() = loadOpenAD()

    @JvmStatic
    fun adMusic() = loadOpenAD()

    @JvmStatic
    fun evteVex() = loadOpenAD()
}
