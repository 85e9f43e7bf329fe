package app.bridge

import android.media.MediaPlayer
import app.analytics3.SettingsCache
import app.dialog.MusicTimerMode
import app.media.player.PlayerController
import engine.AudioEngineHolder
import billing.pay.GooglePayStateManager
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import payment.ProductRequest
import app.medication.LoadingListener
import app.medication.SwipeBackListener
import app.push.BasePushLockActivity
import bid.AdLossReason
import bid.BidCallback
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import com.bumptech.glide.d_2
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.jalvator.ads.ad.data.OptAdInfoInner
import kotlinx.coroutines.CancellationException
import permission.PermissionCallback
import sg.bigo.ads.api.Ad
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Hands callbacks of several kinds on to [delegate]; [kind] says what the delegate is:
 * - 1: a Bigo banner ad, told how its bid ended
 * - 2: the news-original page binding, told the page's loading progress
 * - 6: a lock-screen push popup, finished when swiped away
 * - 10: the Pangle native ad renderer, told of show, click and dismiss
 * - 12: the pay layer's billing connection (GooglePayStateManager), told how the setup ended
 * - 13: the sleep music player, as the audio engine's progress listener
 * - 17: the sleep welcome screen, told the activity-recognition permission result
 * A continuation as delegate receives the result of a task run elsewhere (deliverResult,
 * deliverCancellation, deliverError).
 */
class DelegatingCallback<T>(@JvmField val delegate: T, @JvmField val kind: Int) :
    BidCallback, LoadingListener, SwipeBackListener, PAGNativeAdInteractionListener, PermissionCallback,
    BillingClientStateListener {

    /**
     * Kind 12: the connection is up on code 0 and the queued product queries run; otherwise a
     * retry is scheduled, at most three in a row (retryConnection starts a new round).
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val manager = delegate as GooglePayStateManager
        manager.connecting = false
        if (billingResult.responseCode == 0) {
            manager.connected = true
            manager.retryCount = 0
            val queued = ArrayList<Any?>(manager.queuedActions)
            manager.queuedActions.clear()
            for (request in queued) {
                manager.queryProductDetails(request as ProductRequest)
            }
        } else {
            scheduleBillingRetry(manager)
        }
    }

    override fun onBillingServiceDisconnected() {
        val manager = delegate as GooglePayStateManager
        manager.connected = false
        manager.connecting = false
        scheduleBillingRetry(manager)
    }

    private fun scheduleBillingRetry(manager: GooglePayStateManager) {
        if (manager.retryCount < 3) {
            manager.retryCount++
            manager.owner.mainHandler.postDelayed(manager.retryRunnable, 1000L * manager.retryCount)
        }
    }

    override fun notifyWin(winner: OptAdInfoInner?, loser: OptAdInfoInner?) {
        val bid = (delegate as Ad).bid ?: return
        // Without a loser, the win is reported at price 0.0 with an empty platform name.
        if (loser != null) {
            bid.notifyWin(loser.getRealEcpm(), d_2.g(loser.getPlatformId()))
        } else {
            bid.notifyWin(0.0, "")
        }
    }

    override fun notifyLoss(winner: OptAdInfoInner?, loser: OptAdInfoInner?, reason: AdLossReason?) {
        val code = when (reason) {
            AdLossReason.BID_WIN_NOT_SHOW -> 2
            AdLossReason.AD_LOAD_FAIL, AdLossReason.TIMEOUT -> 1
            else -> 102
        }
        val bid = (delegate as Ad).bid ?: return
        if (loser != null) {
            bid.notifyLoss(loser.getRealEcpm(), d_2.g(loser.getPlatformId()), code)
        } else {
            bid.notifyLoss(0.0, "", code)
        }
    }

    /** The news-original page has no progress view; the page itself shows as it loads. */
    override fun isReady() {
    }

    /**
     * Kind 13: the playing track's position goes to the player screens; the sleep timer pauses the
     * music once its minutes since the music started have passed, and is then off.
     */
    override fun setProgress(value: Int) {
        if (kind != 13) return
        val controller = delegate as PlayerController
        val mp = AudioEngineHolder.getEngine().playerHolder.mediaPlayer as MediaPlayer
        controller.playbackInfo.apply {
            progress = mp.currentPosition
            maxProgress = mp.duration
            currentTime = PlayerController.formatTime(controller, mp.currentPosition / 1000)
            totalTime = PlayerController.formatTime(controller, mp.duration / 1000)
        }
        controller.playerStateLiveData.postValue(controller.playbackInfo)
        val minutes = when (SettingsCache.musicTimerType) {
            MusicTimerMode.MIN15.name -> 15
            MusicTimerMode.MIN30.name -> 30
            MusicTimerMode.MIN60.name -> 60
            else -> return
        }
        if (System.currentTimeMillis() - SettingsCache.musicStartTime >= minutes * 60_000L) {
            SettingsCache.setMusicTimerType(MusicTimerMode.CANCEL.name)
            controller.pause()
        }
    }

    override fun onClose(horizontal: Boolean) {
        (delegate as BasePushLockActivity<*>).finish()
    }

    override fun onReset() {
    }

    override fun onAdShowed() {
        (delegate as ad.pangle.PangleNativeRenderer).onAdShowed()
    }

    override fun onAdClicked() {
        (delegate as ad.pangle.PangleNativeRenderer).onAdClicked()
    }

    override fun onAdDismissed() {
        (delegate as ad.pangle.PangleNativeRenderer).onAdDismissed()
    }

    override fun onPermissionGranted(permissions: ArrayList<String>, allGranted: Boolean) {
        (delegate as SleepWelcomeActivity).initData()
    }

    override fun onPermissionDenied(permissions: ArrayList<String>, doNotAskAgain: Boolean) {
        // Remembered so the next request goes to the settings page instead.
        SettingsCache.setNeverDeniedStepPermission(doNotAskAgain)
    }

    @Suppress("UNCHECKED_CAST")
    fun deliverResult(value: Any?) {
        (delegate as Continuation<Any?>).resume(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun deliverCancellation() {
        (delegate as Continuation<Any?>).resumeWithException(CancellationException("task cancelled"))
    }

    @Suppress("UNCHECKED_CAST")
    fun deliverError(e: Throwable) {
        (delegate as Continuation<Any?>).resumeWithException(e)
    }
}
