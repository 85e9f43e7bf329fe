package com.bp.healthtracker.ads

import android.content.Intent
import app.common.toast.GsonHolder
import ads.listener.AdEventListener
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.ad.inside.NativeAdActivity
import com.bp.healthtracker.ad.inside.model.Builder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Native full-screen ad: the screen that stands in for an interstitial reports the end of the
 * ad to the caller's listener once, when it is closed, and not again on a later pause.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PressureApp::class)
class NativeAdActivityTest {

    private class Recorder : AdEventListener {
        var timers = 0
        override fun onAdClick() {}
        override fun onAdLoadFailed(data: Platform, type: ShowType, status: Int, name: String) {}
        override fun onAdLoad(data: Platform, type: ShowType) {}
        override fun onAdTimer(time: Long, value: Double) { timers++ }
        override fun onAdShow(data: ShowType) {}
        override fun onAdRevenue(data: Platform, priceType: ShowType, revenue: Double) {}
    }

    @Test
    fun closingReportsTheEndOnce() {
        val recorder = Recorder()
        val builder = Builder().setAdInterCallBack(recorder).setPlaceId("Inter_Native").setShowType(ShowType.Inter)
        NativeAdActivity.adInterCallBack = builder.adInterCallBack
        val intent = Intent().putExtra(NativeAdActivity.KEY_DATA, GsonHolder.getGson().toJson(builder))
        val controller = Robolectric.buildActivity(NativeAdActivity::class.java, intent).setup()

        // A pause while the ad is still open reports nothing.
        controller.pause().resume()
        assertEquals(0, recorder.timers)

        controller.get().finish()
        controller.pause()
        assertEquals(1, recorder.timers)
        assertNull(NativeAdActivity.adInterCallBack)
    }
}
