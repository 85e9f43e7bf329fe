/*
 * Watches the activity's content view to decide whether the soft keyboard is showing, and tells
 * registered KeyboardListener objects when that changes. Every layout change of the content view
 * leads to updateKeyboardState, and on API 34 and later a global layout callback is also
 * registered. That method compares the root view height against the visible display frame.
 * Listeners hear only transitions between shown and hidden, along with the measured height gap.
 * The owning lifecycle's onDestroy detaches both view callbacks.
 */
package com.bp.healthtracker.ui.widget.torvimex

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.torvimex.ui.GlobalLayoutListener
import app.torvimex.ui.KeyboardListener
import com.bp.healthtracker.util.lifecycle.BaseSimpleLifecycleObserver
import com.bumptech.glide.f
import com.facebook.appevents.h
import com.frame.mvvm.base.Ktx
import app.anim.WindowInsetsHelper

class KeyboardStateHelper(fragmentActivity: FragmentActivity) :
    BaseSimpleLifecycleObserver(fragmentActivity), View.OnLayoutChangeListener {

    private val contentView: View
    private var keyboardVisible = false // 記錄上次的鍵盤狀態
    private var cachedNavBarInset = 0 // 缓存NavBarInset
    // 最小可见差异阈值，增加阈值，过滤掉非键盘导致的高度变化
    private val visibilityThreshold = h.f(50f)
    /**
     * Despite its name, this holds the status bar height, which is subtracted from the root height
     * below.
     */
    private val screenHeight: Int
    /**
     * Computed once when the helper is built, and used only on API 34 and later.
     */
    private val navigationBarHeight = getNavigationBarHeight()

    /**
     * A HashSet, so listeners are called in no fixed order, and adding the same one twice has no
     * effect.
     */
    val listeners: HashSet<KeyboardListener>

    /**
     * Kept so that onDestroy can unregister the same object that was added.
     */
    private var globalLayoutListener: GlobalLayoutListener? = null

    init {
        contentView = fragmentActivity.findViewById<View>(android.R.id.content)!!
        screenHeight = WindowInsetsHelper.getStatusBarHeight(fragmentActivity)
        listeners = HashSet()
        contentView.addOnLayoutChangeListener(this)
        if (Build.VERSION.SDK_INT >= 34) {
            contentView.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(this).also { globalLayoutListener = it }
            )
        }
    }

    fun updateKeyboardState() {
        // 获取View的inset
        if (cachedNavBarInset == 0) {
            // The bottom stable inset is read once through the private mAttachInfo field. While it
            // is still 0, because there is no attach info yet or the lookup failed, the read is
            // retried on every call.
            try {
                val mAttachInfoField = View::class.java.getDeclaredField("mAttachInfo")
                mAttachInfoField.isAccessible = true
                val mAttachInfo = mAttachInfoField.get(contentView)
                if (mAttachInfo != null) {
                    val mStableInsetsField = mAttachInfo.javaClass.getDeclaredField("mStableInsets")
                    mStableInsetsField.isAccessible = true
                    val insets = mStableInsetsField.get(mAttachInfo) as Rect
                    cachedNavBarInset = insets.bottom
                }
            } catch (e: NoSuchFieldException) {
                f.p("field reflection error when measuring view inset", "PressureLog")
            } catch (e: IllegalAccessException) {
                f.p("access reflection error when measuring view inset", "PressureLog")
            }
        }

        // Example: root height 2400, status bar 80, no navigation bar term, inset 0 and a visible
        // frame of 1320 give 2400 - 80 - 0 - 1320 = 1000, which is above the threshold, so the
        // keyboard counts as shown.
        val heightDiff = (if (Build.VERSION.SDK_INT >= 34) {
            contentView.rootView.height - screenHeight - navigationBarHeight
        } else {
            contentView.rootView.height - screenHeight
        }) - cachedNavBarInset - Rect().let { visibleFrame ->
            contentView.getWindowVisibleDisplayFrame(visibleFrame)
            visibleFrame.bottom - visibleFrame.top
        }
        // Only a change of state notifies listeners; repeated layouts on the same side of the
        // threshold are ignored.
        if (heightDiff > visibilityThreshold) {
            // 键盘显示，高度变化可能是由键盘引起的
            if (!keyboardVisible) {
                keyboardVisible = true
                for (listener in listeners) {
                    listener.onKeyboardVisibilityChanged(heightDiff, true)
                }
            }
        } else {
            // 键盘隐藏，只有当之前是显示状态时才触发隐藏事件
            if (keyboardVisible) {
                keyboardVisible = false
                for (listener in listeners) {
                    listener.onKeyboardVisibilityChanged(heightDiff, false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        contentView.removeOnLayoutChangeListener(this)
        globalLayoutListener?.let { contentView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
    }


    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        updateKeyboardState()
    }

    companion object {
        /**
         * Returns 0 when no navigation bar is detected, when the system dimen is absent, or when
         * reading it throws.
         */
        fun getNavigationBarHeight(): Int {
            val context = Ktx.appContext.applicationContext
            var result = 0
            if (hasNavigationBar(context)) {
                try {
                    val key = "navigation_bar_height"
                    val resources = Ktx.appContext.resources
                    val resourceId = resources.getIdentifier(
                        key,
                        "dimen",
                        "android"
                    )
                    if (resourceId > 0) {
                        result = resources.getDimensionPixelSize(resourceId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return result
        }

        private fun hasNavigationBar(context: Context): Boolean {
            // A difference between the app's display metrics height and the real display height is
            // taken to mean a navigation bar takes up space.
            return getScreenHeight(context) != getScreenHeight3(context)
        }


        private fun getScreenHeight3(context: Context): Int {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getRealSize(point)
            return point.y
        }

        private fun getScreenHeight(context: Context): Int {
            val dm = context.resources.displayMetrics
            return dm.heightPixels
        }
    }
}
