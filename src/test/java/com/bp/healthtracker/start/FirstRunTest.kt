package com.bp.healthtracker.start

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import app.anim.KvStore
import app.analytics3.SettingsCache
import com.bp.healthtracker.ui.activity.GenderSelectActivity
import com.bp.healthtracker.ui.activity.NoticeGuideActivity
import com.bp.healthtracker.ui.activity.SplashActivity
import com.bp.healthtracker.ui.activity.SplashSecondActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first run from the launcher to the main screen, its choices saved and read on the next start. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The screen the given activity started next (its class), after the app's own delays. */
    private fun next(activity: Activity, ms: Long = 1000): Intent {
        idle(ms)
        return shadowOf(activity).nextStartedActivity
    }

    /** The splash's next screen; the finished splash is then destroyed, as Android does, so the activity tracker forgets it. */
    private fun afterSplash(launch: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val next = next(splash.get())
        splash.pause().stop().destroy()
        return next
    }

    /** A fresh process: no main screen alive yet (the flag is process-wide, other tests may have left one). */
    @Before
    fun noMainScreenYet() {
        MainActivity.isDestroy = true
    }

    @Test
    fun firstRunSavesGenderAndBirthdayAndTheNextStartSkipsTheGuide() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        val guide = Robolectric.buildActivity(NoticeGuideActivity::class.java, afterSplash(launch))
        guide.setup()
        // Next while notifications are still off sends the user to the system settings; the guide stays.
        guide.get().binding.tvNext.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(guide.get()).nextStartedActivity.action)
        assertFalse(guide.get().isFinishing)
        // Back from the settings with notifications on: the guide goes on to the gender page.
        notifications.setNotificationsEnabled(true)
        guide.pause().resume()
        val genderIntent = next(guide.get())
        assertEquals(GenderSelectActivity::class.java.name, genderIntent.component!!.className)

        val gender = Robolectric.buildActivity(GenderSelectActivity::class.java, genderIntent).setup().get()
        val birth = gender.birthTimeMillis
        gender.binding.tvMale.performClick()
        idle(600)
        gender.binding.tvFemale.performClick()
        idle(600)
        gender.binding.tvOk.performClick()
        val mainIntent = next(gender)
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        // Saved where the code keeps them: the store and the settings cache.
        assertEquals(1, KvStore.getIntOr(0, "key_gender", false))
        assertEquals(birth, KvStore.getLong("key_be_born", false))
        assertEquals(1, SettingsCache.gender)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        idle(1000)
        main.pause().stop().destroy()

        // Next start: the guide sees the saved birthday and goes to the second splash, then the main screen.
        val guide2 = Robolectric.buildActivity(NoticeGuideActivity::class.java, afterSplash(launch)).setup().get()
        val secondIntent = next(guide2)
        assertEquals(SplashSecondActivity::class.java.name, secondIntent.component!!.className)
        val second = Robolectric.buildActivity(SplashSecondActivity::class.java, secondIntent).setup().get()
        assertEquals(MainActivity::class.java.name, next(second, 10000).component!!.className)
        // The gender page opened again shows the saved choice.
        val again = Robolectric.buildActivity(GenderSelectActivity::class.java).setup().get()
        assertEquals(1, again.genderIndex)
        assertEquals(birth, again.birthTimeMillis)
        assertNotEquals(0L, birth)
    }
}
