package com.bp.healthtracker.ads

import android.content.Intent
import android.os.Looper
import app.api.UserSession
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * J28 subscription: the subscription page opens from its source, and a restore through the billing
 * stand-in (which answers unpaid) ends in the "restore failed" message with the user still not a
 * member; subscribing before any product has arrived does nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PressureApp::class)
class SubscribeTest {

    private fun open(source: SubscribeSource): SubscribeActivity {
        val intent = Intent().putExtra(SubscribeActivity.KEY_SOURCE, source)
        return Robolectric.buildActivity(SubscribeActivity::class.java, intent).setup().get()
    }

    @Test
    fun restoreThroughUnpaidBillingReportsFailure() {
        val activity = open(SubscribeSource.Me)
        assertEquals(SubscribeSource.Me, activity.sourceType)

        activity.binding.tvRestore.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.blood_pressure_Pro_25), ShadowToast.getTextOfLatestToast())
        assertFalse(UserSession.isVipValid())
    }

    @Test
    fun subscribeWithoutProductsStaysOnThePage() {
        val activity = open(SubscribeSource.Home)

        activity.binding.tvSubscribe.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertFalse(UserSession.isVipValid())
    }
}
