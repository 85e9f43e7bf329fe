package com.bp.healthtracker.notify

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.anim.KvStore
import app.common.toast.GsonHolder
import app.update.UpdateManager
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.network.entity.resp.CheckVersionResp
import com.bp.healthtracker.ui.activity.VersionUpdateActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.fragment.home.MeFragment
import localserver.LocalApiServer
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** An offered update opens the version update screen, which shows it and leads to the store. */
@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {

    /** An optional update (force 0) to version 42, offered through the app's own screen (method 2). */
    private fun info(direct: String? = null) = CheckVersionInfo(
        1, CheckVersionInfo.FORCE_TYPE_NONE, 2, null, direct, "New", "Faster charts", "2.0.0", 42,
        null, null
    )

    @Test
    fun meTabUpdateRowAsksTheServerAndOpensTheUpdateScreen() {
        // The local stand-in of the app's server offers a version above the one the app reports
        // (Play in-app update is not available here, so the app's own screen is the fallback)
        val server = try {
            LocalApiServer(8080).apply { latestVersionCode = 99_000_000 }.start()
        } catch (e: IOException) {
            LocalApiServer(0).apply { latestVersionCode = 99_000_000 }.start()
        }
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        NotifyTestSupport.idle(1000)
        (main.binding.bottomBar.navigator as CommonNavigator).titleContainer.getChildAt(4).performClick()
        NotifyTestSupport.idle()
        val me = main.supportFragmentManager.findFragmentByTag("f${main.binding.navHostContainer.currentItem}") as MeFragment
        while (shadowOf(app).nextStartedActivity != null) Unit

        me.binding!!.itemUpdate.binding.root.performClick()
        assertTrue("the server's answer reaches the me tab (${server.url})",
            NotifyTestSupport.waitUntil { me.viewModel.deleteResultLiveData.value != null })
        var opened: Intent? = null
        assertTrue(NotifyTestSupport.waitUntil {
            opened = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == VersionUpdateActivity::class.java.name } ?: opened
            opened != null
        })
        // The main screen keeps the update flow for the in-app update result
        assertNotNull(main.updateChecker)
        val screen = Robolectric.buildActivity(VersionUpdateActivity::class.java, opened).setup().get()
        assertTrue(screen.binding.tvVersion.text.startsWith("V."))
    }

    @Test
    fun offeredUpdateOpensTheScreenThatShowsItAndOpensTheLink() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val info = info(direct = "https://example.org/app.apk")
        // The answer of the version check, as the app keeps it
        KvStore.putString("key_check_version_resp", GsonHolder.getGson().toJson(CheckVersionResp(1, info)), false)

        UpdateManager(host, info, "Push", null).checkUpdate()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(VersionUpdateActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(VersionUpdateActivity::class.java, opened).setup().get()
        assertEquals("V.2.0.0", screen.binding.tvVersion.text.toString())
        assertEquals("Faster charts", screen.binding.tvContent.text.toString())

        // Update opens the update's own link and closes the optional update screen
        screen.binding.btnUpdate.performClick()
        val link: Intent = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://example.org/app.apk", link.dataString)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun ignoredOptionalVersionFromHomeOpensNothing() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The user declined version 42 before
        KvStore.putInt(1, "key_ignore_version_array_index", false)
        KvStore.putString("key_ignore_version0", GsonHolder.getGson().toJson("42"), false)

        UpdateManager(host, info(), "Home", null).checkUpdate()
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
