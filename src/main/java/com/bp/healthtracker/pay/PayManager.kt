package com.bp.healthtracker.pay

import android.content.Context
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeSource

/** Entry to the subscription page. */
object PayManager {

    /** Opens the subscription page, from a dialog or from the home top bar. */
    @JvmStatic
    fun contributionInfo(context: Context, fromDialog: Boolean) {
        SubscribeActivity.start(context, if (fromDialog) SubscribeSource.Dialog else SubscribeSource.Home)
    }
}
