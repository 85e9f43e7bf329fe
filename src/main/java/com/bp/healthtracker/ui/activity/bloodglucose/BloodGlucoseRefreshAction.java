/*
 * Runs a callback when the ad listener's onAdTimer fires, but only while the given activity is
 * still alive.
 */
package com.bp.healthtracker.ui.activity.bloodglucose;

import androidx.appcompat.app.AppCompatActivity;

import ads.listener.AdListenerAdapter;

import kotlin.jvm.functions.Function0;

public final class BloodGlucoseRefreshAction extends AdListenerAdapter {
    public final AppCompatActivity activity;
    public final Function0 callback;

    public BloodGlucoseRefreshAction(AppCompatActivity activity, Function0 function0) {
        this.activity = activity;
        this.callback = function0;
    }

    @Override
    public final void onAdTimer(long time, double progress) {
        AppCompatActivity appCompatActivity = this.activity;
        // A null, destroyed or finishing activity means the screen is gone, so the callback is
        // skipped; time and progress are not used.
        if (appCompatActivity == null || appCompatActivity.isDestroyed() || appCompatActivity.isFinishing()) {
            return;
        }
        this.callback.invoke();
    }
}
