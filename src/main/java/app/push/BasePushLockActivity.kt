/*
 * Shows pushed content full-screen over the lock screen and briefly keeps the screen on to do so.
 * onCreate holds a timed wake lock, makes the bars transparent and lets the window show when
 * locked. Like the banner variant, it inserts the subclass content and cancels the tray
 * notification named by the push type extra. It also fills in today's date and enables vertical
 * swipe. Exits go through fadeOutAndFinish, whose end listener finishes the activity. unlockThen
 * runs a step once the keyguard allows it, and unlockAndFinish chains the two.
 */
package app.push

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bp.healthtracker.databinding.ActivityBasePushLockBinding
import com.bp.healthtracker.model.PushType
import com.project.baseres.util.AnimUtils
import app.codec.Closeables
import app.dispatch.TaskDispatcher
import app.bridge.DelegatingCallback
import app.medication.SwipeDirection
import app.util.setLightStatusBar
import app.log.AdPreferenceCodec
import analytics2.TimeUtils
import app.anim.DateUtils
import app.common.toast.GsonHolder

abstract class BasePushLockActivity<VB : ViewBinding> : Activity() {
    lateinit var rootViewBind: ActivityBasePushLockBinding

    var dismissOnStop = true
    val handler = Handler(Looper.getMainLooper())
    /**
     * At the start of unlockThen, dismissTask is removed from the main-looper handler. This
     * cancels any pending post of it before the unlock path goes on.
     */
    val dismissTask = TaskDispatcher(this, 6)

    abstract fun getContentBinding(): VB

    /**
     * By default this does nothing. It is called from onStop while dismissOnStop is true.
     */
    open fun onDismissed() {}

    abstract fun setupContent()

    /**
     * The whole root fades to 0 over 300 ms. In mode 0, AnimEndListener then finishes this
     * activity and invokes onFinish if it is not null.
     */
    fun fadeOutAndFinish(onFinish: (() -> Unit)?) {
        AnimUtils.alphaAnim(
            rootViewBind.root,
            300L,
            AnimEndListener(
                this,
                onFinish,
                0
            ),
            0f
        )
    }

    fun unlockAndFinish() {
        unlockThen {
            fadeOutAndFinish(null)
        }
    }

    fun unlockThen(doNext: () -> Unit) {
        handler.removeCallbacks(dismissTask)
        // If no KeyguardManager is returned, the method exits and doNext never runs.
        val keyguardManager = getSystemService("keyguard") as? KeyguardManager ?: return
        if (Build.VERSION.SDK_INT >= 26) {
            // OPPO ROM versions 0..6 continue without dismissing the keyguard
            if ((Closeables.brand().startsWith("oppo", false)
                    && Closeables.romVersion() <= 6 && Closeables.romVersion() >= 0)
            ) {
                doNext()
                return
            }
            // An unlocked device runs the step at once. Otherwise doNext is only handed to
            // SuspendingEntitiesBlock, the callback given to requestDismissKeyguard, and is not
            // run here.
            if (!keyguardManager.isKeyguardLocked) {
                doNext()
            } else {
                keyguardManager.requestDismissKeyguard(
                    this,
                    SuspendingEntitiesBlock(
                        this,
                        doNext
                    )
                )
            }
        } else {
            // Below API 26 the window flags are added only while the keyguard restricts input, and
            // doNext runs right after in both cases.
            if (keyguardManager.inKeyguardRestrictedInputMode()) {
                window.run {
                    addFlags(4194304)
                    addFlags(524288)
                    addFlags(2097152)
                }
            }
            doNext()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootViewBind = ActivityBasePushLockBinding.inflate(layoutInflater)
        val powerManager = getSystemService("power") as PowerManager
        val wakeLock = powerManager.newWakeLock(268435466, "MyApp:WakelockTag")
        // The wake lock is acquired with a 3000 ms timeout, so the system releases it after 3
        // seconds without an explicit release.
        wakeLock.acquire(3000)
        setLightStatusBar(false)
        AdPreferenceCodec.setTransparentStatusBar(this)
        window.decorView.apply {
            systemUiVisibility = systemUiVisibility or 0x1002
        }
        window.navigationBarColor = 0
        actionBar?.hide()
        // API 27 and above use setShowWhenLocked, while older versions add window flags instead.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
        } else {
            window.run {
                addFlags(524288)
                addFlags(4194304)
            }
        }
        window.addFlags(128)
        window.addFlags(1048576)
        setContentView(rootViewBind.root)
        val contentView = getContentBinding().root
        rootViewBind.flyContent.addView(contentView)
        val params = window.attributes
        params.gravity = 48
        params.width = com.bumptech.glide.e.l(this)
        params.height = Resources.getSystem().displayMetrics.heightPixels
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.attributes = params
        window.setFlags(0x00000020, 0x00000020)
        val pushTypeStr = intent.getStringExtra("key_push_type")
        // With no push type extra the screen fades out and finishes. setupContent, the date text
        // and the swipe setup are all skipped.
        if (pushTypeStr == null) {
            fadeOutAndFinish(null)
            return
        }
        val pushType = GsonHolder.getGson().fromJson(pushTypeStr, PushType::class.java)
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel((pushType as PushType).notifyId)
        rootViewBind.flyContent.alpha = 0f
        // Unlike BasePushActivity, the fade-in starts at once with no delay.
        AnimUtils.alphaAnim(rootViewBind.flyContent, 500L, null, 0f, 1f)
        setupContent()
        // The date line shows the current time in the pattern year/month/day followed by the full
        // weekday name.
        rootViewBind.dateText.text = DateUtils.formatMillisWith(TimeUtils.now(), "yyyy/MM/dd EEEE")

        // The finish proportion is 0.25 here against 0.65 in BasePushActivity, and swipes run
        // vertically.
        rootViewBind.swipeBack.setFinishHeightProportion(0.25f)
        rootViewBind.swipeBack.setOrientation(SwipeDirection.VERTICAL)
        rootViewBind.swipeBack.swipeBackListener = DelegatingCallback(this, 6)
    }

    final override fun onPause() {
        super.onPause()
    }

    final override fun onStop() {
        super.onStop()
        // Clearing dismissOnStop lets the activity stop without calling onDismissed.
        if (dismissOnStop) {
            onDismissed()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

}
