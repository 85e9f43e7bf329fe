package util

import android.view.View
import loading.ViewLoadingHelper

/** Pulses the ad placeholder while the native ad loads. */
fun setupAdPlaceholder(view: View) {
    ViewLoadingHelper.startPulse(view)
}
