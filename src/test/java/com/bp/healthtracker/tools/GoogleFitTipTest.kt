package com.bp.healthtracker.tools

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleFitConnectTipDialog
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleInstallTipDialog
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J14: without Google Fit installed, the connect tip's OK switches to the install tip. */
@RunWith(RobolectricTestRunner::class)
class GoogleFitTipTest {

    @Test
    fun okWithoutGoogleFitShowsTheInstallTip() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = GoogleFitConnectTipDialog()
        dialog.showDialog(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding!!.tvOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("GoogleInstallTipDialog") as? GoogleInstallTipDialog)
    }
}
