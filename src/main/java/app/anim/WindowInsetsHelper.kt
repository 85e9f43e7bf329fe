/*
 * Sets top padding, top margin or bottom margin on views from the system bar heights, and hides an
 * activity's system bars. Each apply method acts at once when the view is attached, and otherwise
 * registers an attach-state listener so the work happens later. Bar heights come from the root
 * window insets of the activity found by unwrapping the context. When insets are unavailable they
 * come from system dimension resources instead. Once a height is positive it stays in the object's
 * fields and is reused for later calls, whatever context is passed.
 */
package app.anim

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.e

object WindowInsetsHelper {

    // Cached bar heights, 0 until resolved
    private var statusBarHeight = 0
    private var navigationBarHeight = 0

    var enabled = true

    fun applyTopPadding(viewGroup: ViewGroup, extraedp: Int) {
        if (ViewCompat.isAttachedToWindow(viewGroup)) {
            val statusH = getStatusBarHeight(viewGroup.context)
            // The status bar height plus the value e.d returns for extraedp becomes the top
            // padding, and the left, right and bottom padding keep their current values.
            val padding = statusH + e.d(viewGroup.context, extraedp)
            viewGroup.setPadding(viewGroup.paddingLeft, padding, viewGroup.paddingRight, viewGroup.paddingBottom)
        } else {
            // Root insets are not readable before attachment, so InsetAttachListener is registered
            // with the same view as both of its first two arguments and 0 as the last.
            viewGroup.addOnAttachStateChangeListener(InsetAttachListener(viewGroup, viewGroup, extraedp, 0))
        }
    }
    fun applyTopMargin(view: View, extraedp: Int) {
        // Views whose layout params carry no margins are left unchanged, whether attached or not.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            if (ViewCompat.isAttachedToWindow(view)) {
                val statusH = getStatusBarHeight(view.context)
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = statusH + e.d(view.context, extraedp)
                view.layoutParams = params
            } else {
                view.addOnAttachStateChangeListener(InsetAttachListener(view, view, extraedp, 1))
            }
        }
    }
    fun applyBottomMargin(view: View) {
        val activity = getActivity(view.context)
        // Without an activity in the context chain the method does nothing, not even after
        // attachment.
        if (activity != null) {
            if (ViewCompat.isAttachedToWindow(view)) {
                // A missing insets object counts as no visible navigation bar, so the margin is
                // left alone.
                val visibleNavigation = ViewCompat.getRootWindowInsets(activity.window.decorView)
                    ?.isVisible(WindowInsetsCompat.Type.navigationBars())
                    ?: false
                if (visibleNavigation && view.layoutParams is ViewGroup.MarginLayoutParams) {
                    val navigationH = getNavigationBarHeight(view.context)
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = navigationH + e.d(view.context, 0)
                    view.layoutParams = params
                }
            } else {
                view.addOnAttachStateChangeListener(NavBarPaddingListener(view, activity, view, 0))
            }
        }
    }


    fun getStatusBarHeight(context: Context): Int {
        // Once a positive height is cached, it is returned for any context without reading insets
        // again.
        if (statusBarHeight > 0) {
            return statusBarHeight
        }
        
        val activity = getActivity(context)
        if (activity != null) {
            try {
                if (statusBarHeight == 0) {
                    val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
                    if (insets != null) {
                        statusBarHeight = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars()).top
                    } else {
                        // The resource value is returned without being cached, so later calls try
                        // the insets again.
                        return getStatusBarHeightFromResources(context)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            return getStatusBarHeightFromResources(context)
        }
        
        // This is also reached after an exception, and it returns whatever was cached, which can
        // still be 0. A zero top inset is stored as 0, so the next call looks it up again.
        return statusBarHeight
    }
    
    fun getNavigationBarHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val realSize = Point()
        val size = Point()
        defaultDisplay.getSize(size)
        defaultDisplay.getRealSize(realSize)
        // No navigation bar takes space when the usable size equals the real size
        if (realSize.y == size.y && realSize.x == size.x) {
            return 0
        }
        // The display check runs before the cache, so a cached height is ignored while the usable
        // and real sizes match.
        if (navigationBarHeight > 0) {
            return navigationBarHeight
        }
        val activity = getActivity(context)
        if (activity != null) {
            try {
                if (navigationBarHeight == 0) {
                    val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
                    if (insets != null) {
                        // Only the bottom inset is read, so a navigation bar placed at a side edge
                        // gives 0 here.
                        navigationBarHeight = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom
                    } else {
                        return getNavigationBarHeightFromResources(context)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            return getNavigationBarHeightFromResources(context)
        }
        
        return navigationBarHeight
    }
    
    private fun getStatusBarHeightFromResources(context: Context): Int {
        return try {
            // getIdentifier yields 0 when the name is unknown, which makes getDimensionPixelSize
            // throw, and the catch turns that into 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            context.resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
    
    private fun getNavigationBarHeightFromResources(context: Context): Int {
        return try {
            val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            context.resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
    
    private fun getActivity(context: Context): Activity? {
        var currentContext = context
        // Walks the baseContext links. For example, a ContextThemeWrapper around an activity
        // returns that activity, while an application context or any non-wrapper ends with null.
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }
        return null
    }

    fun hideSystemBars(activity: Activity) {
        val decorView = activity.window.decorView
        val uiOptions = decorView.systemUiVisibility

        // The new flags are ORed into the current ones, so any visibility flags already set stay
        // set.
        val newUiOptions = uiOptions or
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = newUiOptions

        activity.window.statusBarColor = Color.TRANSPARENT
        val actionBar = activity.actionBar
        if (actionBar != null) {
            actionBar.hide()
        }
    }
}
