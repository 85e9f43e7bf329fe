package com.google.firebase.messaging

import ad.callback.AdHelper
import billing.pay.GooglePayStateManager
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.result.MeasureResultActivity
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.out.MBRewardVideoHandler

/**
 * A posted task: [kind] says what it does with [target].
 * 5: after a pressure reading was saved (AddPressureHandler kind 0), opens its result and closes
 * the add screen.
 * 6, 18: after a list was set, checks the ad rows now on screen.
 * 7, 8, 9: starts loading the Mintegral interstitial, interstitial video or rewarded handler.
 * 16: starts the pay layer's billing connection again (a scheduled retry).
 * 22: runs the reward wait task the ad manager holds.
 * 29: moves the splash on to its next page.
 */
class g0_2(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                val activity = target as AddPressureActivity
                activity.entity?.let { MeasureResultActivity.start(activity, it) }
                activity.finish()
            }
            6, 18 -> (target as BaseDataAdapter<*, *>).adVisibilityChecker?.check()
            7 -> (target as MBNewInterstitialHandler).load()
            8 -> (target as MBInterstitialVideoHandler).load()
            9 -> (target as MBRewardVideoHandler).load()
            16 -> (target as GooglePayStateManager).startConnection()
            22 -> (target as AdHelper).adManager?.run()
            29 -> SplashSecondBaseActivity.toNextPage(target as SplashSecondBaseActivity)
        }
    }
}
