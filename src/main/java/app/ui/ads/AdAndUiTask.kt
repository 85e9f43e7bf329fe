package app.ui.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvator.ads.optActualAd.ad.ActualAdBanner
import com.jalvator.ads.optActualAd.ad.ActualAdNative
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum
import nativead.NativeAdContainer

/**
 * Main-thread UI step, picked by kind:
 * 1 shows a loaded banner in its container, 2 shows a loaded native ad in its container (index
 * is the native template layout),
 * 0 keeps a view clear of the bottom bar (index is the bar height in px).
 */
class AdAndUiTask(
    private val target: Any?,
    private val host: Any?,
    private val index: Int,
    private val kind: Int
) : Runnable {

    constructor(view: View, fragment: Fragment, barHeight: Int) : this(view, fragment, barHeight, 0)

    override fun run() {
        when (kind) {
            1 -> {
                val ad = target as ActualAdBanner
                val container = host as ViewGroup
                if (ad.bannerAd?.show(container) != true) {
                    val error = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR
                    ad.onShowFailed(error.code, 0, error.msg)
                }
            }
            2 -> {
                val ad = target as ActualAdNative
                // index is the template layout: its NativeAdContainer replaces the slot's content.
                val container = host as? NativeAdContainer ?: (host as? ViewGroup)?.let { slot ->
                    (LayoutInflater.from(slot.context).inflate(index, slot, false) as? NativeAdContainer)
                        ?.also { slot.removeAllViews(); slot.addView(it) }
                }
                if (container == null || ad.nativeAd?.show(container) != true) {
                    val error = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR
                    ad.onShowFailed(error.code, 0, error.msg)
                }
            }
            else -> {
                val view = target as View
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, index)
            }
        }
    }
}
