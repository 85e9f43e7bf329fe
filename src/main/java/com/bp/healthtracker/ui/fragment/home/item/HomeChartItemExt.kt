package com.bp.healthtracker.ui.fragment.home.item

import android.view.View
import app.api.UserSession
import app.evtevex.AdHelper
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeSource
import com.bp.healthtracker.ui.base.BaseFragment

// Small helpers the home chart items (ItemPressure/HeartRate/SugarChartFragment) call.

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Runs [onDone] after the chart's interstitial (at once when none is shown), on the placement of
 * the chart's records (the tracker's Trend_Tracker_BP/HR/BS).
 */
fun BaseFragment<*, *>.showAd(onDone: () -> Unit) {
    val placement = when (this) {
        is ItemPressureChartFragment -> "Trend_Tracker_BP"
        is ItemHeartRateChartFragment -> "Trend_Tracker_HR"
        else -> "Trend_Tracker_BS"
    }
    AdHelper.showInterstitial(mActivity, placement, onDone)
}

/** Runs [block] for a valid VIP; anyone else is taken to the subscription screen. */
fun BaseFragment<*, *>.checkVip(block: () -> Unit) {
    if (UserSession.isVipValid()) block() else SubscribeActivity.start(requireContext(), SubscribeSource.Home)
}
