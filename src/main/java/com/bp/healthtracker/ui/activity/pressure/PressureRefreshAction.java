/*
 * Passes each onAdTimer call on to the stored callback, with no lifecycle check and with the timer
 * arguments unused.
 */
package com.bp.healthtracker.ui.activity.pressure;

import kotlin.jvm.functions.Function0;

import ads.listener.AdListenerAdapter;

public final class PressureRefreshAction extends AdListenerAdapter {
    public final Function0 callback;

    public PressureRefreshAction(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onAdTimer(long time, double progress) {
        this.callback.invoke();
    }
}
