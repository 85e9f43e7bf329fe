/*
 * Shows pushed content as a banner at the top of the screen, inside a shared frame that can be
 * swiped away. onCreate inflates the base layout, inserts the subclass's content binding, sizes
 * the window and removes the tray notification named by the push type extra. It then wires the
 * swipe listener, fades the content in and calls setupContent. Exit goes through
 * dismissWithAnimation, which the back key, run() and a missing extra all reach. onStop reports
 * onDismissed(false) unless dismissOnStop has been cleared.
 */
package app.push

import android.app.Activity
import android.app.NotificationManager
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityBasePushNormalBinding
import com.bp.healthtracker.model.PushType
import com.project.baseres.util.AnimUtils
import app.common.action.SwitchAnimatorListener
import ads.callback.AdCallbackHub
import app.common.toast.GsonHolder
import loading.AppCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BasePushActivity<VB : ViewBinding> : Activity(), Runnable {
    lateinit var rootViewBind: ActivityBasePushNormalBinding

    /**
     * When this is true, onStop calls onDismissed(false). A subclass can set it to false to skip
     * that report.
     */
    var dismissOnStop = true

    abstract fun getContentBinding(): VB

    abstract fun onDismissed(byUser: Boolean)

    abstract fun setupContent()

    fun dismissWithAnimation() {
        // Any pending post of this Runnable is cancelled first, so a scheduled auto-dismiss cannot
        // start a second exit animation over this one.
        rootViewBind.root.removeCallbacks(this)
        val animUtils = AnimUtils.Companion
        animUtils.alphaAnim(rootViewBind.root, 330L, null, 0f)
        // The root slides from 0 to minus its own height, ending fully above its top edge. For a
        // 200 px root it ends at -200 while its alpha fades to 0 over the same 330 ms.
        animUtils.translationY(
            rootViewBind.root,
            330L,
            SwitchAnimatorListener(this, 1),
            0f,
            -rootViewBind.root.height.toFloat()
        )
    }

    override fun onBackPressed() {
        dismissWithAnimation()
    }

    /**
     * onCreate is final, so subclasses take part only through getContentBinding, which is called
     * once after the base layout is set, and setupContent, which runs last.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootViewBind = ActivityBasePushNormalBinding.inflate(layoutInflater)
        setContentView(rootViewBind.root)
        val contentView = getContentBinding().root
        rootViewBind.flyContent.addView(contentView)
        com.bumptech.glide.f.p("==BasePushActivity==", "PressureLog")
        rootViewBind.flyContent.setBackgroundResource(R.drawable.bg_radius16_c1)
        val params = window.attributes
        params.gravity = Gravity.TOP
        params.width = com.bumptech.glide.e.l(this)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.attributes = params
        window.setFlags(0x00000020, 0x00000020)
        val pushTypeStr = intent.getStringExtra("key_push_type")
        // With no push type extra the exit animation starts and the method returns. In that case
        // setupContent never runs and the swipe view stays unconfigured.
        if (pushTypeStr == null) {
            dismissWithAnimation()
            return
        }
        // The extra holds PushType as JSON. Its notifyId picks the tray notification to cancel
        // while the banner shows.
        val pushType = GsonHolder.getGson().fromJson(pushTypeStr, PushType::class.java)
        rootViewBind.swipeBack.swipeBackListener = AdCallbackHub(this, 5)
        rootViewBind.swipeBack.setChangeAlpha(false)
        rootViewBind.swipeBack.setFinishHeightProportion(0.65f)
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel((pushType as PushType).notifyId)
        // The content starts transparent. After the 300 ms delay it fades in over 500 ms, so it is
        // fully opaque about 800 ms after creation.
        rootViewBind.flyContent.alpha = 0f
        // fade the content in on the main thread after a short delay
        AppCoroutineScope.scope.launch {
            delay(300)
            withContext(Dispatchers.Main) {
                AnimUtils.alphaAnim(rootViewBind.flyContent, 500L, null, 0f, 1f)
            }
        }
        setupContent()
    }

    final override fun onPause() {
        super.onPause()
    }

    final override fun onStop() {
        super.onStop()
        if (dismissOnStop) {
            onDismissed(false)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Running this activity as a Runnable dismisses it, so posting it on the root view schedules
     * an automatic exit.
     */
    final override fun run() {
        dismissWithAnimation()
    }
}
