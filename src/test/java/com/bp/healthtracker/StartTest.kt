package com.bp.healthtracker

import android.os.Looper
import com.bp.healthtracker.ui.activity.NoticeGuideActivity
import com.bp.healthtracker.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app starts from its launcher and the splash goes on to the notice guide. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherSplashOpensNoticeGuide() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PressureApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val controller = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val splash = controller.get()
        // Nothing is started before the splash delay has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.delayMillis / 2))
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.delayMillis))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(NoticeGuideActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Finished: Android destroys it, and so the app's activity tracker forgets it (Robolectric only on request).
        controller.pause().stop().destroy()
    }
}
