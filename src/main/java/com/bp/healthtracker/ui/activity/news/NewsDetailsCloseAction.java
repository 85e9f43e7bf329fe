/*
 * Closes the news details screen when onAdTimer fires.
 */
package com.bp.healthtracker.ui.activity.news;

import ads.listener.AdListenerAdapter;
import android.app.Activity;

public final class NewsDetailsCloseAction extends AdListenerAdapter {
    public final NewsDetailsActivity activity;

    public NewsDetailsCloseAction(NewsDetailsActivity newsDetailsActivity) {
        this.activity = newsDetailsActivity;
    }

    @Override
    public final void onAdTimer(long time, double progress) {
        NewsDetailsActivity newsDetailsActivity = this.activity;
        // When the companion reports a transition, finishAfterTransition plays the exit transition
        // and no result is set; otherwise RESULT_OK is set before finish so that the caller
        // receives it.
        if (NewsDetailsActivity.Companion.isTransition()) {
            newsDetailsActivity.finishAfterTransition();
            return;
        }
        newsDetailsActivity.setResult(Activity.RESULT_OK);
        newsDetailsActivity.finish();
    }
}
