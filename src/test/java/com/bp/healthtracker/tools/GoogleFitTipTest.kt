/*
 * Checks the Google Fit connect tip in two hosts under Robolectric. In the first test the tip is
 * shown on a plain fragment activity; OK is clicked and the install tip must then be in the
 * activity's fragment manager. In the second, the device screen is told to show the tip with
 * Health Connect reported absent; Help must start the how-to screen, and that screen's back icon
 * finishes it. Each step idles the main looper before reading results, because dialogs are added
 * through pending fragment transactions.
 */
package com.bp.healthtracker.tools

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleFitConnectTipDialog
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleFitStudyActivity
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleInstallTipDialog
import com.bp.healthtracker.business.health.ui.GalroNorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/**
 * Without Google Fit installed, the connect tip's OK switches to the install tip; its help opens
 * the how-to screen.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleFitTipTest {

    @Test
    fun okWithoutGoogleFitShowsTheInstallTip() {
        // A bare fragment activity is enough as host, since the dialog only needs a fragment
        // manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = GoogleFitConnectTipDialog()
        dialog.showDialog(activity.supportFragmentManager)
        // Runs the pending transaction so the dialog's view and binding exist before tvOk is used.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding!!.tvOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The safe cast gives null for a missing fragment or one of another type, so assertNotNull
        // checks both.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("GoogleInstallTipDialog") as? GoogleInstallTipDialog)
    }

    /** The tip as the device screen shows it once access is granted: Help opens the how-to, whose back icon closes it. */
    @Test
    fun helpOpensTheStudyScreen() {
        // The Health Connect system service is reported absent for this test.
        ShadowServiceManager.setServiceAvailability("healthconnect", false)
        val device = Robolectric.buildActivity(GalroNorActivity::class.java).setup().get()
        device.showGoogleFitTip()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no tip or more than one tip was added.
        val tip = device.supportFragmentManager.fragments.filterIsInstance<GoogleFitConnectTipDialog>().single()
        tip.binding!!.tvHelp.performClick()
        // The how-to screen is started from the device activity, so its own shadow holds the
        // intent.
        val next = shadowOf(device).nextStartedActivity
        assertEquals(GoogleFitStudyActivity::class.java.name, next.component!!.className)

        val study = Robolectric.buildActivity(GoogleFitStudyActivity::class.java, next).setup().get()
        study.binding.ivBack.performClick()
        assertTrue(study.isFinishing)
    }
}
