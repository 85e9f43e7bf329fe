package com.bp.healthtracker.tools

import android.content.Intent
import android.os.Looper
import android.view.View
import app.anim.KvStore
import app.api.ApiClient
import app.api.ApiService
import com.bp.healthtracker.db.entity.SleepClassifyEventEntity
import com.bp.healthtracker.db.entity.SleepEntity
import com.bp.healthtracker.ui.activity.sleep.SleepFaqActivity
import com.bp.healthtracker.ui.activity.sleep.SleepFaqFragment
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.bp.healthtracker.ui.activity.sleep.SleepReportActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.sun.net.httpserver.HttpServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.CompletableFuture

/**
 * The sleep home's rule for a wake-up time far enough away (tip screen vs. confirmation); its report's values;
 * the articles and FAQ screens when the server answers their list with an error.
 */
@RunWith(RobolectricTestRunner::class)
class SleepRulesTest {

    private fun at(hour: Int, minute: Int, daysAgo: Int = 0): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun wakeUpTimeMustBeOverHalfAnHourAhead() {
        // 23:00 -> 07:00 runs past midnight: 8 hours.
        assertTrue(SleepHomeActivity.isMoreThanHalfHourApart(at(23, 0), at(7, 0)))
        // 22:50 -> 23:10: only 20 minutes.
        assertFalse(SleepHomeActivity.isMoreThanHalfHourApart(at(22, 50), at(23, 10)))
        // The same time is not ahead at all.
        assertFalse(SleepHomeActivity.isMoreThanHalfHourApart(at(6, 0), at(6, 0)))
    }

    @Test
    fun reportOpenedFromTheSleepHomeShowsTheLastNightsStartEndAndDuration() {
        KvStore.putBoolean("sleep_welcome_permission_granted", true, false)
        val dao = SleepManager.sleepDao()
        // Two nights recorded (Room refuses the main thread): the report shows the later one.
        val ids = CompletableFuture.supplyAsync { runBlocking {
            listOf(at(23, 0, 2) to at(6, 30, 1), at(23, 15, 1) to at(7, 0)).map { (start, end) ->
                dao.insetSleepEntityWithLimit(arrayOf(SleepEntity(start, end, false))).first().also {
                    dao.insertOrUpdateSleepClassifyEvent(arrayOf(SleepClassifyEventEntity(it, 80, 1, start, 1)))
                }
            }
        } }.get()
        // The night's end, as ending it stores it, is the date the sleep home gives its last report.
        app.analytics3.SettingsCache.setSleepMonitorEndTime(at(7, 0))
        val home = Robolectric.buildActivity(SleepHomeActivity::class.java).setup().get()
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(at(7, 0))
        assertTrue("${home.binding.layoutHome.tvWakeupInfo.text}", home.binding.layoutHome.tvWakeupInfo.text.contains(today))
        home.binding.layoutHome.rlLists.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val report = Robolectric.buildActivity(SleepReportActivity::class.java, intent).setup().get().binding
        repeat(100) {
            if (report.slReport.visibility == View.VISIBLE) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // 23:15 to 07:00 is 7 h 45 min.
        listOf(report.tvReportTimeStart to "23:15", report.tvReportTimeEnd to "07:00", report.tvTotalDuration to "7",
            report.tvTotalDuration to "45")
            .forEach { (view, value) -> assertTrue("${view.text}", view.text.contains(value)) }
        CompletableFuture.runAsync { runBlocking { ids.forEach { dao.deleteSleepEntity(it) } } }.get()
    }

    /** A stored night written again (same id, now with its end) is updated and keeps its sleep events. */
    @Test
    fun rewritingAStoredNightKeepsItsEvents() {
        val dao = SleepManager.sleepDao()
        val (events, end) = CompletableFuture.supplyAsync { runBlocking {
            val night = SleepEntity(at(23, 0, 1), 0L, true)
            night.id = dao.insetSleepEntityWithLimit(arrayOf(night)).first()
            dao.insertOrUpdateSleepClassifyEvent(arrayOf(SleepClassifyEventEntity(night.id, 80, 1, night.startTime, 1)))
            dao.insetSleepEntityWithLimit(arrayOf(night.copy(endTime = at(7, 0))))
            (dao.count(night.id) to dao.query(night.id).endTime).also { dao.deleteSleepEntity(night.id) }
        } }.get()
        assertEquals(1, events)
        assertEquals(at(7, 0), end)
    }

    /** The server answers the guide list with an error code and no data: both screens show their retry view. */
    @Test
    fun sleepListsAnsweredWithAnErrorAndNoDataShowTheRetryView() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val reply = "{\"code\":1004,\"message\":\"not found\",\"data\":null}".toByteArray()
                ex.sendResponseHeaders(200, reply.size.toLong())
                ex.responseBody.use { it.write(reply) }
            }
            start()
        }
        // The app's client keeps the URL it was first built with, so the service is pointed at this server instead.
        val api = ApiClient.api
        ApiClient.api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        try {
            for (articles in listOf(true, false)) {
                val intent = Intent(RuntimeEnvironment.getApplication(), SleepFaqActivity::class.java)
                    .putExtra("KEY_IS_SLEEP_ARTICLES", articles)
                val faq = Robolectric.buildActivity(SleepFaqActivity::class.java, intent).setup().get()
                val noNetwork = faq.supportFragmentManager.fragments.filterIsInstance<SleepFaqFragment>().single().binding!!.layoutNoNetwork!!.root
                assertTrue("articles=$articles", (1..100).any {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(10)
                    noNetwork.visibility == View.VISIBLE
                })
            }
        } finally {
            ApiClient.api = api
            server.stop(0)
        }
    }
}
