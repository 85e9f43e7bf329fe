/*
 * Ad listener tied to a NewsDetailsActivity that opens the article's original link in
 * NewsOriginalActivity when the ad timer fires or the ad fails to load. In both cases this happens
 * only while the activity is neither destroyed nor finishing.
 */
package com.bp.healthtracker.ui.activity.news

import ads.listener.AdListenerAdapter
import com.ads.base.model.Platform
import com.ads.base.model.ShowType

class NewsDetailsAdCallback(private val activity: NewsDetailsActivity) : AdListenerAdapter() {

    override fun onAdLoadFailed(
        platform: Platform,
        showType: ShowType,
        code: Int,
        message: String
    ) {
        // On a load failure the original article opens with the same destroyed/finishing check that
        // onAdTimer makes.
        super.onAdLoadFailed(platform, showType, code, message)
        if (!activity.isDestroyed && !activity.isFinishing) {
            // A missing news item or missing link passes an empty string.
            val linkUrl = activity.news?.linkUrl ?: ""
            NewsOriginalActivity.start(activity, linkUrl)
        }
    }

    override fun onAdTimer(time: Long, progress: Double) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            val linkUrl = activity.news?.linkUrl ?: ""
            NewsOriginalActivity.start(activity, linkUrl)
        }
    }
}
