package com.bp.healthtracker.tools

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog.MusicTimerMode
import com.bp.healthtracker.db.entity.Frequency
import com.bp.healthtracker.ui.dialog.MedicineFrequencyBottomDialog
import com.bp.healthtracker.ui.dialog.PickTimeBottomDialog
import com.bp.healthtracker.ui.dialog.SleepPickTimeBottomDialog
import media.PlayerUtils
import org.robolectric.RuntimeEnvironment
import app.analytics3.SettingsCache
import app.media.player.PlayerController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bp.healthtracker.R
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.player.PlayerReceiver
import com.bp.healthtracker.player.PlayerService
import com.bp.healthtracker.ui.activity.sleep.SleepMusicListActivity
import com.bp.healthtracker.ui.activity.sleep.SleepMusicListFragment
import com.bp.healthtracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.healthtracker.ui.dialog.MusicTimerBottomDialog
import localserver.LocalApiServer
import music.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.IOException
import java.time.Duration

/**
 * A track tapped in the sleep music list plays with its tab as the playlist, the player and
 * its notification service start; the notification's pause/play actions reach the player through
 * PlayerReceiver, and the music timer picked on the player screen pauses the music once its minutes have passed.
 */
@RunWith(RobolectricTestRunner::class)
class SleepMusicTest {

    private fun waitUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun tappedTrackPlaysAndTheNotificationActionsAndTimerControlIt() {
        try { LocalApiServer(8080).start() } catch (e: IOException) { /* already up for another class */ }
        System.setProperty("healthtracker.api.url", "http://127.0.0.1:8080")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300_000, 0) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val intent = Intent(app, SleepMusicListActivity::class.java).putExtra("category", MusicCategory.NOISE)
        val activity = Robolectric.buildActivity(SleepMusicListActivity::class.java, intent).setup().visible().get()
        fun page() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SleepMusicListFragment>().firstOrNull { it.musicCategory == MusicCategory.NOISE }
        assertTrue(waitUntil { (page()?.binding?.recyclerView?.adapter?.itemCount ?: 0) == 2 })

        // The row tap, through the list adapter's item click listener.
        val list = page()!!.binding!!.recyclerView
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 1)

        val playerIntent = shadowOf(activity).nextStartedActivity
        assertEquals(SleepMusicPlayerActivity::class.java.name, playerIntent.component!!.className)
        assertEquals(listOf("White Noise", "Brown Noise"), AppConfig.controller.playlist.list.map { it.title })
        assertEquals("Brown Noise", AppConfig.currentMusic()?.title)
        assertEquals(PlayerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(waitUntil { PlayerController.isMediaPlaying() })

        // The notification's buttons (MusicNotification) broadcast these actions.
        PlayerReceiver().onReceive(app, Intent("pure_music.sample.pause"))
        assertFalse(PlayerController.isMediaPlaying())
        PlayerReceiver().onReceive(app, Intent("pure_music.sample.play"))
        assertTrue(waitUntil { PlayerController.isMediaPlaying() })

        // The player's timer label opens the timer sheet; its 15-minute row is stored and shown. With
        // the music started 16 minutes ago, the next progress tick pauses it.
        val player = Robolectric.buildActivity(SleepMusicPlayerActivity::class.java, playerIntent).setup().get()
        player.binding.tvTimePause.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = player.supportFragmentManager.fragments.filterIsInstance<MusicTimerBottomDialog>().single()
        sheet.binding!!.item15.root.performClick()
        assertEquals("MIN15", SettingsCache.musicTimerType)
        assertEquals(player.getString(R.string.blood_pressure_Sleep_Content58, "15"), player.binding.tvTimePause.text.toString())
        SettingsCache.musicStartTime = System.currentTimeMillis() - 16 * 60_000L
        assertTrue(waitUntil { !PlayerController.isMediaPlaying() })
        assertEquals("CANCEL", SettingsCache.musicTimerType)
    }

    /** The timer sheet, and the time and frequency sheets, open while the screen is re-created (a rotation) come back. */
    @Test
    fun bottomSheetsAreRestoredWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val sheets = listOf(MusicTimerBottomDialog(MusicTimerMode.MIN30) {}, PickTimeBottomDialog(null, {}, null),
            SleepPickTimeBottomDialog(0L), MedicineFrequencyBottomDialog(Frequency.WEEKEND) {})
        sheets.forEach { it.showDialog(controller.get().supportFragmentManager) }
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(sheets.map { it.javaClass }, controller.get().supportFragmentManager.fragments.map { it.javaClass })
    }

    /** Asking the player for fullscreen hides the system bars; leaving it shows them again. */
    @Test
    fun fullscreenHidesTheSystemBars() {
        val decor = View(RuntimeEnvironment.getApplication())
        PlayerUtils.setFullscreen(decor, true)
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
        PlayerUtils.setFullscreen(decor, false)
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.systemUiVisibility)
    }
}
