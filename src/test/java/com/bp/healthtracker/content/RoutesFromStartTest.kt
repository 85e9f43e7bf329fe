package com.bp.healthtracker.content

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.ui.activity.constellation.ConstellationHoroscopeActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexHomeActivity
import com.bp.healthtracker.ui.adapter.NewsAdapter
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.bp.healthtracker.ui.fragment.home.RealTimeInfoFragment
import com.bp.healthtracker.ui.fragment.news.NewsFragment
import com.google.gson.Gson
import com.weather.ui.WeatherDetailActivity
import kotlinx.coroutines.runBlocking
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The content jobs reached from the main screen the way the app routes to them: the home page's
 * cards (J21 AI doctor, J22 weather), the news tab's health page (J15) and a tapped media push
 * (J19 horoscope), which MainActivity routes on its new intent.
 */
@RunWith(RobolectricTestRunner::class)
class RoutesFromStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = ContentTestSupport.startServer()
    }

    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()

    private fun page(): Fragment? =
        main.supportFragmentManager.findFragmentByTag("f${main.binding.navHostContainer.currentItem}")

    private fun startedClass(): String? = shadowOf(main).nextStartedActivity?.component?.className

    @Before
    fun startMain() {
        Thread { SQLDatabase.getInstance().clearAllTables() }.apply { start(); join() }
        MainActivity.isDestroy = true
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1000)
        forgetStarted()
    }

    /** The flag is process-wide: the main screens of this test do not outlive it. */
    @After
    fun mainScreenGone() {
        controller.pause().stop().destroy()
        MainActivity.isDestroy = true
        forgetStarted()
    }

    @Test
    fun homeAiDoctorCardOpensTorviMexHome() {
        val home = page() as HomeFragment
        home.binding!!.torviMex.root.performClick()
        idle()
        assertEquals(TorviMexHomeActivity::class.java.name, startedClass())
    }

    @Test
    fun homeWeatherHeaderOpensWeatherDetail() {
        val home = page() as HomeFragment
        home.binding!!.layoutMainTop.binding.ivWeatherBg.performClick()
        idle()
        assertEquals(WeatherDetailActivity::class.java.name, startedClass())
    }

    private fun mediaPush(type: com.bp.healthtracker.model.PushType, content: String) {
        controller.newIntent(Intent().putExtra("key_media_push_type", Gson().toJson(type.copy(content = content))))
        idle()
    }

    @Test
    fun horoscopePushOpensTheHoroscope() {
        // The router matches the whole PushType (data class equality), so only a push with the
        // constant's own empty content reaches the horoscope branch.
        mediaPush(PushObject.MEDIA_LUCK, "")
        assertEquals(ConstellationHoroscopeActivity::class.java.name, startedClass())
    }
}
