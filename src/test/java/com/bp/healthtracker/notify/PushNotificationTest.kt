package com.bp.healthtracker.notify

import android.Manifest
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import app.anim.KvStore
import app.lifecycle.ActivityTracker
import app.push2.NewsPushHandler
import app.common.toast.GsonHolder
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import app.notification2.PushNotification
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.firebase.FCMService
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.network.entity.resp.CheckVersionResp
import com.bp.healthtracker.notification.item.DailyPaperPushActivity
import com.bp.healthtracker.notification.item.RemindTakePushActivity
import com.bp.healthtracker.notification.item.VerUpdatePushActivity
import com.bp.healthtracker.ui.activity.SplashActivity
import com.bp.healthtracker.ui.activity.VersionUpdateActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.main.lastVersionCheckTime
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import exception.NewsApiProvider
import imaging.FillSpaceTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import localserver.LocalApiServer
import news.AppUpdateChecker
import news.ChartDataBuilder
import notification.DailyPushNotification
import news.ChartType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest

/** A push message is taken, its notification shows and opens the app; the popups show and route. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun medicineNotification() = NotificationHelper.createNotification(
        app, PushObject.TAKE_MEDICINE,
        NotificationData(
            name = "Medicine", title = "08:00", content = "Aspirin",
            btnAction1 = BtnAction("Record", null), icon = R.drawable.push_icon_medicine
        ),
        channelId = "100000"
    )

    /** The app keeps the last version check in memory for the process: none from other tests, none left to them. */
    @Before @After
    fun forgetVersionCheck() = AppUpdateChecker::class.java.getDeclaredField("cachedCheckVersion").run { isAccessible = true; set(null, null) }

    private fun lockScreen() = shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)

    @Test
    fun notificationShowsAndItsClickOpensTheAppWithThePushType() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A message from the push server is taken whatever its payload
        Robolectric.setupService(FCMService::class.java)
            .onMessageReceived(RemoteMessage(from = "server", data = mapOf("type" to "Medicine")))

        NotificationHelper.postNotificationWithDefaults(app, PushObject.TAKE_MEDICINE, medicineNotification())

        val posted = shadowOf(manager).getNotification(PushObject.TAKE_MEDICINE.notifyId * 1000)
        assertNotNull(posted)
        val open: Intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        val type = GsonHolder.getGson().fromJson(open.getStringExtra("key_push_type"), PushType::class.java)
        assertEquals(PushObject.TAKE_MEDICINE.id, type.id)
        assertEquals("NotificaitonBar", open.getStringExtra("Style"))

        // Tapped while the app runs, it reaches the open main screen (one per task), which opens the treatment list
        val main = app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.launchMode)
        assertTrue(TreatmentListActivity::class.java.name in tapOnRunningMain(open))
    }

    /** Delivers a notification's intent to a running main screen; the screens it then starts, by class. */
    private fun tapOnRunningMain(open: Intent): Map<String?, Intent> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        NotifyTestSupport.idle(1000)
        while (shadowOf(app).nextStartedActivity != null) Unit
        lastVersionCheckTime = 0L
        main.newIntent(Intent(app, MainActivity::class.java).putExtras(open))
        NotifyTestSupport.idle()
        return generateSequence { shadowOf(app).nextStartedActivity }.associateBy { it.component?.className }
    }

    @Test
    fun withoutNotificationPermissionNothingIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotificationHelper.postNotificationWithDefaults(app, PushObject.TAKE_MEDICINE, medicineNotification())
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun remindTakePopupShowsItsCountAndKeepsItInTheBarWhenLeft() {
        val intent = Intent(app, RemindTakePushActivity::class.java)
            .putExtra("key_push_content", 3)
            .putExtra("key_push_type", GsonHolder.getGson().toJson(PushObject.TAKE_MEDICINE))
        val controller = Robolectric.buildActivity(RemindTakePushActivity::class.java, intent).setup()
        assertEquals("3", controller.get().mViewBind.tvCount.text.toString())

        // Left without a choice (the screen goes off): the reminder stays in the notification bar
        controller.pause().stop()
        assertNotNull(shadowOf(manager).getNotification(PushObject.TAKE_MEDICINE.notifyId))
    }

    @Test
    fun dailyReportOnTheLockScreenOpensThePaperPopup() {
        lockScreen()
        ChartDataBuilder.chartType = ChartType.BloodSugar
        ChartDataBuilder.chartResult = null
        val paper = DailyPushNotification(app).buildNotification(PushObject.DAILY_REPORT, true, "100000").second
        val popupIntent = shadowOf(paper.fullScreenIntent).savedIntent
        assertEquals(DailyPaperPushActivity::class.java.name, popupIntent.component!!.className)

        val popup = Robolectric.buildActivity(DailyPaperPushActivity::class.java, popupIntent).setup().get()
        assertEquals(app.getString(R.string.blood_pressure_Notice16), popup.mViewBind.tvDesc.text.toString())
        // No report data yet: the empty state shows instead of the chart
        assertEquals(View.VISIBLE, popup.mViewBind.groupEmpty.visibility)
        popup.mViewBind.tvCancel.performClick()
        NotifyTestSupport.idle(1000)
        assertTrue(popup.isFinishing)
    }

    @Test
    fun versionPushShowsItsPopupAndItsClickRoutesIntoTheUpdateScreen() {
        lockScreen()
        // A forced update to version 42, offered through the app's own screen (method 2)
        val info = CheckVersionInfo(1, CheckVersionInfo.FORCE_TYPE_FULL, 2, null, null, "New", "Faster", "2.0.0", 42, null, null)
        val notification = PushNotification(app, info).buildNotification(PushObject.VER_UPDATE, false, "100000").second

        // On the lock screen the popup opens; left without a choice, the forced update stays in the bar
        val popupIntent = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(VerUpdatePushActivity::class.java.name, popupIntent.component!!.className)
        Robolectric.buildActivity(VerUpdatePushActivity::class.java, popupIntent).setup().pause().stop()
        assertNotNull(shadowOf(manager).getNotification(PushObject.VER_UPDATE.notifyId))

        // The notification's click starts the app, whose main screen routes the push to the update screen
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        val started = tapOnRunningMain(open)
        assertTrue(started.toString(), VersionUpdateActivity::class.java.name in started)
    }

    @Test
    fun optionalUpdateNotificationOpensTheUpdateScreenForItsVersion() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The last check's answer: an optional update to version 42, offered through the app's own screen
        val info = CheckVersionInfo(1, CheckVersionInfo.FORCE_TYPE_NONE, 2, null, null, "New", "Faster", "2.0.0", 42, null, null)
        KvStore.putString("key_check_version_resp", GsonHolder.getGson().toJson(CheckVersionResp(1, info)), false)
        MainScope().launch { PushControl.instance.checkAndNotifyUpdate(app, true, false) }
        assertTrue(NotifyTestSupport.waitUntil { shadowOf(manager).getNotification(PushObject.VER_UPDATE.notifyId) != null })

        val open = shadowOf(shadowOf(manager).getNotification(PushObject.VER_UPDATE.notifyId).contentIntent).savedIntent
        val opened = tapOnRunningMain(open)[VersionUpdateActivity::class.java.name]!!
        val screen = Robolectric.buildActivity(VersionUpdateActivity::class.java, opened).setup().get()
        assertEquals("V.2.0.0", screen.binding.tvVersion.text.toString())
    }

    @Test
    fun aHealthNewsPushIsRecordedAsPushedHealthNews() {
        // The news server on the app's default port, stopped after so later classes can bind it.
        val server = try { LocalApiServer(8080).start() } catch (e: IOException) { null }
        try {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            ActivityTracker.activityStack.clear()
            val ploy = Ploy(700, "0", "0", PushObject.NEWS_HEALTH, 0, 0, screenStatus = PushSource.ALL)
            val start = System.currentTimeMillis()
            var result: Pair<Boolean, Boolean>? = null
            MainScope().launch(Dispatchers.IO) { result = NewsPushHandler(PushObject.NEWS_HEALTH).dispatch(PushSource.ALL, 0L, ploy) }
            assertTrue(NotifyTestSupport.waitUntil(20_000) { result != null })
            assertEquals(true, result!!.first)
            // The pushed item is marked under the health source, which the next health push skips.
            val types = SQLDatabase.getInstance().openHelper.readableDatabase.query("select type from NewsPushStatusEntity where publishTime >= ?", arrayOf(start)).use { c ->
                generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
            }
            assertEquals(listOf(NewsShowSource.Health.id), types.distinct())
        } finally {
            server?.stop()
        }
    }

    @Test
    fun aHotNewsPushBehindAWifiLoginPageEndsQuietlyWithoutANotification() {
        // The news server cannot be reached: the Wi-Fi answers every request with its login page.
        val portal = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        portal.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { b -> b.write("<html>Log in to use the Wi-Fi</html>".toByteArray()) } }
        portal.start()
        val url = System.getProperty("healthtracker.news.url")
        System.setProperty("healthtracker.news.url", "http://127.0.0.1:${portal.address.port}")
        NewsApiProvider.configure(NewsApiProvider.apiClient)
        try {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            ActivityTracker.activityStack.clear()
            val ploy = Ploy(701, "0", "0", PushObject.NEWS_HOT, 0, 0, screenStatus = PushSource.ALL)
            var result: Result<Pair<Boolean, Boolean>>? = null
            MainScope().launch(Dispatchers.IO) { result = runCatching { NewsPushHandler(PushObject.NEWS_HOT).dispatch(PushSource.ALL, 0L, ploy) } }
            assertTrue(NotifyTestSupport.waitUntil(20_000) { result != null })
            assertEquals(Pair(false, false), result!!.getOrThrow())
            assertTrue(shadowOf(manager).allNotifications.isEmpty())
        } finally {
            portal.stop(0)
            if (url == null) System.clearProperty("healthtracker.news.url") else System.setProperty("healthtracker.news.url", url)
            NewsApiProvider.configure(NewsApiProvider.apiClient)
        }
    }

    /** The news popup's rounded preview keeps one corner radius, and so one cache key, for every image it rounds. */
    @Test
    fun roundedPreviewKeepsItsRadiusAcrossImages() {
        val popup = Robolectric.buildActivity(DailyPaperPushActivity::class.java).get()
        val rounding = FillSpaceTransformation(popup, 8f)
        val pool = Glide.get(app).bitmapPool
        repeat(2) { rounding.transform(app, BitmapResource.obtain(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), pool)!!, 100, 40) }
        assertEquals(FillSpaceTransformation(popup, 8f), rounding)
    }

    /** A tall image in a square preview is cut from its middle; rounded corners stay clear over a reused bitmap. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundedPreviewCropsTheMiddleAndClearsItsCorners() {
        val popup = Robolectric.buildActivity(DailyPaperPushActivity::class.java).get()
        val pool = Glide.get(app).bitmapPool
        // 100x200: red top quarter, green middle half, blue bottom quarter.
        val tall = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).run { drawColor(Color.RED); clipRect(0, 50, 100, 150); drawColor(Color.GREEN) }
        }
        val square = FillSpaceTransformation(popup, 8f).transform(app, BitmapResource.obtain(tall, pool)!!, 50, 50).get()
        assertEquals(100, square.width)
        assertEquals(Color.GREEN, square.getPixel(0, 0))
        assertEquals(Color.GREEN, square.getPixel(99, 99))
        // The square-cornered result goes back to the pool; a rounded one of the same size may reuse it.
        pool.put(square)
        val rounding = FillSpaceTransformation(popup, 8f).apply { topLeftRounded = true }
        val rounded = rounding.transform(app, BitmapResource.obtain(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }, pool)!!, 50, 50).get()
        assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0))
        assertEquals(Color.BLUE, rounded.getPixel(99, 0))
    }

    /** Previews that round other corners, or by a fractional radius, are cached apart. */
    @Test
    fun roundingsWithOtherCornersOrAFractionalRadiusAreCachedApart() {
        val popup = Robolectric.buildActivity(DailyPaperPushActivity::class.java).get()
        fun key(t: FillSpaceTransformation) = MessageDigest.getInstance("SHA-256").also { t.updateDiskCacheKey(it) }.digest().toList()
        val plain = FillSpaceTransformation(popup, 8f)
        val topLeft = FillSpaceTransformation(popup, 8f).apply { topLeftRounded = true }
        assertFalse(plain == topLeft)
        assertFalse(key(plain) == key(topLeft))
        assertFalse(key(plain) == key(FillSpaceTransformation(popup, 8.5f)))
    }
}
