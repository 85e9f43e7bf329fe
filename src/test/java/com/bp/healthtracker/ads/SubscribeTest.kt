package com.bp.healthtracker.ads

import android.os.Looper
import app.api.UserSession
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.NoticeSetActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeSource
import com.bp.healthtracker.ui.dialog.GuideSubscribeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Subscription: after a full-screen ad the next screen offers the subscribe guide; its
 * subscribe button opens the subscription page (source Dialog). Subscribing before any product
 * has arrived does nothing, and a restore through the billing stand-in (which answers unpaid) ends
 * in the "restore failed" message with the user still not a member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PressureApp::class)
class SubscribeTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun guideAfterAnAdOpensTheSubscriptionAndRestoreStaysUnpaid() {
        PressureApp.setShowedAd(true)
        val host = Robolectric.buildActivity(NoticeSetActivity::class.java).setup().get()
        idle()
        val guide = host.supportFragmentManager.findFragmentByTag("GuideSubscribeDialog") as GuideSubscribeDialog
        assertFalse(PressureApp.instance.showedAd)

        guide.binding.tvSubscribe.performClick()
        idle()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(SubscribeActivity::class.java, opened).setup().get()
        assertEquals(SubscribeSource.Dialog, page.sourceType)
        page.binding.tvSubscribe.performClick()
        idle()
        assertFalse(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)

        page.binding.tvRestore.performClick()
        idle()
        assertEquals(page.getString(R.string.blood_pressure_Pro_25), ShadowToast.getTextOfLatestToast())
        assertFalse(UserSession.isVipValid())
    }
}
