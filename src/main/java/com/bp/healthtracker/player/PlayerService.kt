/*
 * Keeps a music notification in step with PlayerHelper's controller. onCreate registers observers
 * on playback LiveData and starts a coroutine that collects cover bitmaps, and each change
 * rebuilds the notification and posts it in the foreground under id 8000. onStartCommand stops the
 * service when there is no current item. onDestroy removes the same observers and cancels the
 * coroutine, so any registration added in onCreate needs a matching removal there.
 */
package com.bp.healthtracker.player

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.Observer
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bp.healthtracker.model.PushObject
import loading.AppCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import music.PlayerHelper
import app.notification.NotificationHelper2
import app.notification2.MusicNotification
import app.ads.tracking.Agent

class PlayerService : Service() {
    private var job: Job? = null
    private var playing = false
    private var currentMusicId: String? = null
    private var cover: Bitmap? = null
    private val playModeObserver = Observer<Any?> { }
    /**
     * One instance observes four sources, so onDestroy must remove this same object from each of
     * them.
     */
    private val notificationObserver = Observer<Any?> { showMusicNotification(null) }

    companion object {
        const val NO_FLAGS = 0
    }

    private fun showMusicNotification(action: String?) {
        // Logs the event when the previous state was not playing, which includes the first call
        // because playing starts false.
        if (!playing) {
            Agent.logFirebaseEvent("Sum_SleepPush_Show")
        }
        val controller = PlayerHelper.controller
        playing = controller.isMediaPlaying()
        val currentItem = controller.getCurrentItem()

        // the cached cover belongs to another track
        if (currentItem?.songId != currentMusicId) {
            // The cover is set again when collectCover emits a bitmap for the new track id.
            cover = null
        }


        // The channel id "100000" must match the one passed to buildNotification below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper2.createDefaultChannel(
                this, 32,
                "100000", "Health Tracker"
            )
        }
        val notification = MusicNotification(this, currentItem, cover, action)
            .buildNotification(PushObject.MUSIC, false, "100000")
            .second

        try {
            val notificationManager = NotificationManagerCompat.from(this)
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Without permission, neither notify nor startForeground runs, so the service
                // stays in the background.
                return
            }

            notificationManager.notify(8000, notification)
            // Reuses id 8000, so the notification just posted becomes the foreground notification.
            startForeground(8000, notification)
        } catch (e: Exception) {
            Log.e("PlayerService", "Failed to show music notification", e)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val controller = PlayerHelper.controller
        controller.playModeResult.observeForever(playModeObserver)
        controller.changeMusicResult.observeForever(notificationObserver)
        PlayerHelper.isPlayingLiveData().observeForever(notificationObserver)
        PlayerHelper.durationLiveData().observeForever(notificationObserver)

        // Runs on the app-wide scope, not the service's lifetime, so onDestroy must cancel it or
        // cover updates would keep calling showMusicNotification.
        job = AppCoroutineScope.scope.launch {
            PlayerHelper.collectCover { musicId, bitmap ->
                currentMusicId = musicId
                cover = bitmap
                showMusicNotification(null)
            }
        }

    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // With no current item, the service stops, and START_NOT_STICKY keeps the system from
        // restarting it.
        if (PlayerHelper.controller.getCurrentItem() == null) {
            stopSelf()
            return START_NOT_STICKY
        }

        showMusicNotification(null)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        val controller = PlayerHelper.controller
        controller.playModeResult.removeObserver(playModeObserver)
        controller.changeMusicResult.removeObserver(notificationObserver)
        PlayerHelper.isPlayingLiveData().removeObserver(notificationObserver)
        PlayerHelper.durationLiveData().removeObserver(notificationObserver)
        job?.cancel()
        job = null
        super.onDestroy()
    }

}
