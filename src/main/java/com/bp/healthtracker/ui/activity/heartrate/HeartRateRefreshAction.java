/*
 * Calls the stored callback every time onAdTimer fires.
 */
package com.bp.healthtracker.ui.activity.heartrate;

import ads.listener.AdListenerAdapter;

import kotlin.jvm.functions.Function0;

public final class HeartRateRefreshAction extends AdListenerAdapter {
    public final Function0 callback;

    public HeartRateRefreshAction(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onAdTimer(long time, double progress) {
        // No activity state is checked first, and time and progress are ignored.
        this.callback.invoke();
    }
}
