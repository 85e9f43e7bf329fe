package com.bp.healthtracker.ads

import android.os.Looper
import ads.manager.AppOpenManager
import ads.manager.BannerAdManager
import ads.manager.InterstitialManager
import app.analytics3.SettingsCache
import app.evtevex.AdHelper
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.ui.activity.GenderSelectActivity
import com.bp.healthtracker.ui.activity.NoticeGuideActivity
import com.bp.healthtracker.ui.activity.SplashActivity
import com.bp.healthtracker.ui.activity.SplashSecondActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.result.PressureResultActivity
import app.configstore.ConfigHolder
import app.remoteconfig.RemoteConfigHelper
import org.json.JSONObject
import com.bp.healthtracker.ui.activity.torvimex.TorviMexHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import nativead.NativeAdContainer
import banner.BannerCache
import ad.mintegral.MintegralNativeAd
import ad.mintegral.MintegralRewardListener
import ad.mintegral.MintegralRewardedAd
import altenor.IronInterstitialAd
import altenor.IronInterstitialListener
import altenor.IronRewardedAd
import altenor.IronRewardedListener
import app.background.jobs.ShowCallback
import app.core.ActionHolder
import appopen.AppOpenLoaderRegistry
import ads.admob.reward.RewardedInterstitialAdapter
import android.widget.FrameLayout
import com.google.android.gms.ads.rewarded.RewardItem
import com.jalvator.ads.adapter.iron.IronAdPlatform
import com.jalvator.ads.optActualAd.impl.AdEventListener
import com.jalvator.ads.optAdApi.ad.OptAppOpen
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import loader.PlacementLoader
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Ads from the app's start: the splash starts the ad SDK and preloads every format through
 * the stand-in networks (the bundled placement config gives each placement an AdMob unit); the
 * age screen of the first-run flow renders its native ad in its template, a banner screen that
 * found no banner shows the next one loaded, and leaving the chat home shows an interstitial
 * before the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class AdPlacementsTest {

    /** A first run (no birthday saved) unless a test says otherwise; other test classes find it so too. */
    @Before
    @After
    fun firstRun() = SettingsCache.setBirthTime(0L)

    /**
     * A fresh process has no banner yet. A result screen that an earlier test opened without the
     * app's start created it before any preload, with no placement, and it keeps that for the JVM.
     */
    @Before
    fun freshBanner() {
        BannerAdManager.banner = null
        banner.BannerLoaderRegistry.getInstance().loaders.clear()
    }

    private fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun startApp(): android.content.Intent {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val splash = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.delayMillis + 200))
        assertTrue(
            "formats preloaded",
            waitUntil {
                AdHelper.isNativeLoaded() && InterstitialManager.hasReadyInterstitial() &&
                    AppOpenManager.isReady(null) && BannerAdManager.isBannerReady()
            }
        )
        val next = shadowOf(splash).nextStartedActivity
        // The splash has finished: Android destroys it, and so the app's activity tracker forgets it (Robolectric
        // only on request; a splash left in the tracker keeps later screens from opening news details).
        controller.pause().stop().destroy()
        return next
    }

    @Test
    fun startPreloadsAdsAndTheAgeScreenShowsItsNative() {
        val next = startApp()
        assertEquals(NoticeGuideActivity::class.java.name, next.component!!.className)
        // Notifications are on here, so the guide goes straight on to the age screen.
        val guide = Robolectric.buildActivity(NoticeGuideActivity::class.java, next).setup().get()
        val age = shadowOf(guide).nextStartedActivity
        assertEquals(GenderSelectActivity::class.java.name, age.component!!.className)

        val screen = Robolectric.buildActivity(GenderSelectActivity::class.java, age).setup().get()
        val slot = screen.binding.layoutAd.rlAd
        assertTrue("native rendered", waitUntil { slot.childCount > 0 })
        assertTrue(slot.getChildAt(0) is NativeAdContainer)
        assertTrue(slot.isShown)
    }

    @Test
    fun aBannerScreenThatFoundNoBannerShowsTheNextOneLoaded() {
        startApp()
        // The preloaded banner went to an earlier screen: the result screen's own load brings the next.
        BannerCache.getInstance().removePlacement(BannerAdManager.banner!!.placementId)
        val result = Robolectric.buildActivity(PressureResultActivity::class.java).setup().get()
        assertTrue("banner shown once loaded", waitUntil { result.binding.bannerAd.childCount > 0 })
    }

    @Test
    fun leavingTheChatHomeShowsAnInterstitialFirst() {
        startApp()
        val shownBefore = SettingsCache.interShowCount
        val home = Robolectric.buildActivity(TorviMexHomeActivity::class.java).setup().get()

        home.onBackPressed()
        assertTrue("closed after the ad", waitUntil { home.isFinishing })
        assertEquals(shownBefore + 1, SettingsCache.interShowCount)
        assertTrue(PressureApp.instance.showedAd)
    }

    @Test
    fun theSecondSplashShowsItsAppOpenAdThenTheMainScreen() {
        // The remote config serves the splash's own placements, as the app's config project would.
        val polyConfig = """{"open":["IAD_PUB_1003467"],"inters":["IAD_PUB_1003469"],"reward":["YOUR_REWARDED_AD_UNIT_ID"],""" +
            """"native":["YOUR_NATIVE_AD_UNIT_ID"],"banner":["YOUR_BANNER_AD_UNIT_ID"]}"""
        RemoteConfigHelper.configInstance!!.valueGetter.activatedCache
            .put(ConfigHolder.Container(JSONObject().put("poly_ads_config_topon", polyConfig)))
        SettingsCache.setBirthTime(631152000000L) // a returning user: the guide goes to the second splash
        val shownBefore = SettingsCache.lastShowOpenAdTime
        val intersBefore = SettingsCache.interShowCount

        val guide = Robolectric.buildActivity(NoticeGuideActivity::class.java, startApp()).setup().get()
        val secondIntent = shadowOf(guide).nextStartedActivity
        assertEquals(SplashSecondActivity::class.java.name, secondIntent.component!!.className)
        val second = Robolectric.buildActivity(SplashSecondActivity::class.java, secondIntent).setup().get()
        var main: android.content.Intent? = null
        assertTrue("main screen after the ad", waitUntil { main = shadowOf(second).nextStartedActivity; main != null })
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertTrue("open ad shown", SettingsCache.lastShowOpenAdTime > shownBefore)
        assertEquals("no interstitial in its place", intersBefore, SettingsCache.interShowCount)
        assertTrue(PressureApp.instance.showedAd)
    }

    @Test
    fun theSecondSplashShowsTheInterstitialWhenItIsPricedAboveTheOpenAd() {
        val polyConfig = """{"open":["IAD_PUB_1003467"],"inters":["IAD_PUB_1003469"],"reward":["YOUR_REWARDED_AD_UNIT_ID"],""" +
            """"native":["YOUR_NATIVE_AD_UNIT_ID"],"banner":["YOUR_BANNER_AD_UNIT_ID"]}"""
        RemoteConfigHelper.configInstance!!.valueGetter.activatedCache
            .put(ConfigHolder.Container(JSONObject().put("poly_ads_config_topon", polyConfig)))
        SettingsCache.setBirthTime(631152000000L)
        val guide = Robolectric.buildActivity(NoticeGuideActivity::class.java, startApp()).setup().get()
        // Both are ready; the interstitial now bids 2.0 against the open ad's 1.0.
        InterstitialManager.interstitialAds["IAD_PUB_1003469"]!!.isReady()!!.inner.setAndRestorePredictEcpm(2.0)
        val intersBefore = SettingsCache.interShowCount

        Robolectric.buildActivity(SplashSecondActivity::class.java, shadowOf(guide).nextStartedActivity).setup()
        assertTrue("interstitial shown", waitUntil { SettingsCache.interShowCount > intersBefore })
    }

    /** An adapter listener that hands each event (method name and arguments) to [record]. */
    private fun adapterEvents(record: (String, Array<Any?>?) -> Unit): AdEventListener =
        Proxy.newProxyInstance(AdEventListener::class.java.classLoader, arrayOf(AdEventListener::class.java)) { _, m, args ->
            record(m.name, args); null
        } as AdEventListener

    @Test
    fun aMintegralNativeAdCanBeShownAsSoonAsItReportsLoaded() {
        startApp() // the ad SDK is started
        val context = RuntimeEnvironment.getApplication()
        val container = NativeAdContainer(context).apply { bindViews(null, null, null, FrameLayout(context), null, null, null) }
        lateinit var ad: MintegralNativeAd
        var shown: Boolean? = null
        // onAdSkip is the adapter's "loaded" event.
        ad = MintegralNativeAd(adapterEvents { name, _ -> if (name == "onAdSkip") shown = ad.show(container) })
        ad.loadAd(HashMap<Any, Any>(), "native-unit")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, shown)
    }

    @Test
    fun destroyingAnIronRewardedAdLeavesTheInterstitialOfItsSlotListening() {
        val holder = ActionHolder.getInstance()
        val saved = holder.primary
        val iron = IronAdPlatform("key")
        holder.primary = OptAdPlatformConfig().apply { addAdPlatform(iron) }
        try {
            val interstitial = IronInterstitialListener(IronInterstitialAd(null), "slot", iron)
            iron.addInterstitialListener("slot", interstitial)
            IronRewardedAd(null).apply { adId = "slot" }.destroy()
            assertSame(interstitial, iron.listenerMap["slot"])
        } finally {
            holder.primary = saved
        }
    }

    @Test
    fun anAppOpenAdDestroyedAfterItsAutoLoadStoppedReleasesItsLoader() {
        val loader = PlacementLoader("open-stop", 0)
        AppOpenLoaderRegistry.getInstance().loaders["open-stop"] = loader
        loader.requestLoad(true, null) // no rule for this placement: the load completes at once
        val open = OptAppOpen("open-stop")
        open.stopAutoLoad()
        open.destroy()
        assertFalse(loader.isLoadComplete())
    }

    @Test
    fun anEarnedRewardReachesTheAdsListener() {
        val rewards = mutableListOf<Any?>()
        // onErrorCode is the adapter's "rewarded" event.
        val events = adapterEvents { name, args -> if (name == "onErrorCode") rewards += args!![0] }
        IronRewardedListener(IronRewardedAd(events), "slot", IronAdPlatform("key")).onRewardedVideoAdRewarded("slot")
        MintegralRewardListener(MintegralRewardedAd(events)).onAdClose(MBridgeIds("", "unit"), RewardInfo(true))
        ShowCallback(RewardedInterstitialAdapter(events), 6).onUserEarnedReward(RewardItem.DEFAULT_REWARD)
        assertEquals(listOf(1, 1, 1), rewards)
    }
}
