package com.bp.healthtracker.start

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.codec.DialogPriorityEvent
import app.deeplink.DeepLinkRouter
import app.guide2.ActionType
import app.guide2.GuideQueue
import com.bp.healthtracker.R
import app.network.NetworkState
import com.bp.healthtracker.ui.activity.NotNetActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.water.WaterActivity
import com.bp.healthtracker.ui.fragment.home.HealthFragment
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.bp.healthtracker.ui.fragment.home.RealTimeInfoFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import lifecycle.ActivityTracker
import network.NetworkStateMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.concurrent.LinkedBlockingDeque

/** The main screen's tabs follow the taps on its bottom bar; a push intent and a lost network route to their screens. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Forgets the screens started so far, so that the next check sees only what comes after. */
    private fun forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    /** The flag is process-wide: the main screens of this test do not outlive it. */
    @After
    fun mainScreenGone() {
        MainActivity.isDestroy = true
    }

    @Test
    fun bottomBarTapsSwitchTabsAndAResidentPushOpensItsScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle(1000)
        val pager = main.binding.navHostContainer
        val bar = (main.binding.bottomBar.navigator as CommonNavigator).titleContainer
        fun tap(slot: Int) {
            bar.getChildAt(slot).performClick()
            idle()
        }
        fun page(): Fragment? = main.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")

        assertTrue(page() is HomeFragment)
        tap(4)
        assertTrue(page() is MeFragment)
        tap(1)
        assertTrue(page() is RealTimeInfoFragment)
        // The news tab tapped again turns into its refresh button.
        tap(1)
        val newsTitle = bar.getChildAt(1).findViewById<TextView>(R.id.tv_text)!!
        assertEquals(main.getString(R.string.blood_pressure_Refresh), newsTitle.text.toString())
        // The slot under the add button has no page: a tap there changes nothing.
        tap(2)
        assertTrue(page() is RealTimeInfoFragment)
        tap(3)
        assertTrue(page() is HealthFragment)

        // A tapped resident notification comes in as a new intent: the blood pressure one goes to the home tab,
        // the water one opens the water screen.
        controller.newIntent(Intent().putExtra("key_push_resident_type", "BP"))
        idle()
        assertTrue(page() is HomeFragment)
        forgetStarted()
        controller.newIntent(Intent().putExtra("key_push_resident_type", "Water"))
        idle()
        assertEquals(WaterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** A screen opened from the main screen stays the current activity when the main screen below it stops. */
    @Test
    fun theScreenOpenedOnTopStaysTheCurrentActivityWhenTheMainScreenStops() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        forgetStarted()
        main.newIntent(Intent().putExtra("key_push_resident_type", "Water"))
        idle()
        val waterIntent = shadowOf(main.get()).nextStartedActivity
        // Android's order: the main screen pauses, the new one comes to the front, then the main screen stops.
        main.pause()
        val water = Robolectric.buildActivity(WaterActivity::class.java, waterIntent).setup()
        main.stop()
        assertSame(water.get(), ActivityTracker.mainActivity)
        water.pause().stop().destroy()
        main.destroy()
    }

    @Test
    fun lostNetworkOpensTheNoNetworkScreenAndItClosesWhenTheNetworkIsBack() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val network = manager.activeNetwork
        fun internet(on: Boolean) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            connectivity.setNetworkCapabilities(network, capabilities)
        }
        internet(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        forgetStarted()

        internet(false)
        NetworkStateMonitor.getInstance().networkState.value = NetworkState(false)
        idle()
        val notNetIntent = shadowOf(app).nextStartedActivity
        assertEquals(NotNetActivity::class.java.name, notNetIntent.component!!.className)
        val notNet = Robolectric.buildActivity(NotNetActivity::class.java, notNetIntent).setup()

        internet(true)
        NetworkStateMonitor.getInstance().networkState.value = NetworkState(true)
        idle()
        assertTrue(notNet.get().isFinishing)
        assertFalse(main.get().isFinishing)

        // The monitor lives for the process: leave it at the test default (no internet) for the next tests.
        notNet.destroy()
        main.pause().stop().destroy()
        NetworkStateMonitor.getInstance().networkState.value = NetworkState(false)
        idle()
    }

    /** The deep-link step of the start-up guides moves on when the deferred link is the one routed last time. */
    @Test
    fun aDeepLinkRoutedBeforeLetsTheStartGuidesGoOn() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1000)
        val link = "https://example.com/offer"
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
        DeepLinkRouter.lastDeepLink = link
        fun deepLinkStep() {
            GuideQueue.currentGuide = ActionType.DEEPLINK
            GuideQueue.pendingGuides = LinkedBlockingDeque(listOf(ActionType.UNUSED_6))
            ApplicationScopeViewModelProvider.getEventBusCore()
                .postEvent(DialogPriorityEvent(ActionType.DEEPLINK), DialogPriorityEvent::class.java.name)
            idle()
        }
        try {
            // Stored before the step
            prefs.edit().putString("deeplink", link).commit()
            deepLinkStep()
            assertEquals(ActionType.UNUSED_6, GuideQueue.currentGuide)
            // Written while the step waits for it
            prefs.edit().remove("deeplink").commit()
            deepLinkStep()
            prefs.edit().putString("deeplink", link).commit()
            idle()
            assertEquals(ActionType.UNUSED_6, GuideQueue.currentGuide)
        } finally {
            prefs.edit().clear().commit()
            DeepLinkRouter.lastDeepLink = ""
            GuideQueue.pendingGuides = null
            GuideQueue.currentGuide = null
        }
    }
}
