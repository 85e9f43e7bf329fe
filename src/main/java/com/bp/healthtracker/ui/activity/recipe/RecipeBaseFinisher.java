/*
 * Closes a recipe detail screen when the ad timer fires, choosing a transition-aware or plain
 * finish from a flag on the activity's companion.
 */
package com.bp.healthtracker.ui.activity.recipe;

import ads.listener.AdListenerAdapter;

public final class RecipeBaseFinisher extends AdListenerAdapter {

    public final RecipeBaseDetailActivity activity;

    public RecipeBaseFinisher(RecipeBaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdTimer(long time, double progress) {
        // finishAfterTransition lets the activity's exit transition play before it closes, while
        // finish closes it without one.
        if (RecipeBaseDetailActivity.Companion.isTransition()) {
            this.activity.finishAfterTransition();
        } else {
            this.activity.finish();
        }
    }
}
