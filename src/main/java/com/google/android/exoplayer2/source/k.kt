package com.google.android.exoplayer2.source

import android.view.View
import android.widget.TextView
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.ui.activity.sleep.SleepFaqDetailActivity
import news.NewsRepository

/**
 * Runs once the article text has been laid out in [textView] ([kind] 11, the sleep article detail):
 * splits the text into paragraph rows after the header rows in [list], removes the measuring
 * [view] and posts the finished list to the screen's view model.
 */
class k(
    private val activity: SleepFaqDetailActivity,
    private val view: View,
    private val list: ArrayList<InfoDetailBean<*>>,
    private val textView: TextView,
    private val kind: Int,
) : Runnable {
    override fun run() {
        NewsRepository.splitTextIntoDetails(
            textView, list, activity.article,
            "SleepArticles_Detail_12lines", "SleepArticles_Detail_30lines_", true, DataType.AD4_1
        )
        activity.binding.root.removeView(view)
        activity.binding.refreshLayout.isRefreshing = false
        activity.viewModel.stateData.value = list
    }
}
