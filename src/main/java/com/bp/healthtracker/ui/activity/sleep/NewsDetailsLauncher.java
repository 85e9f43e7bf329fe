/*
 * Starts the news details screen after an ad callback fires. The activity, launch options and
 * intent are captured when the listener is built. When the timer fires, a debug line is logged and
 * the activity is checked. The start itself is then handed to DelayedActivityStarter on a new
 * coroutine scope.
 */
package com.bp.healthtracker.ui.activity.sleep;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import ads.listener.AdListenerAdapter;

import app.log.AdPreferenceCodec;

import coroutines.CoroutineLauncher;

public final class NewsDetailsLauncher extends AdListenerAdapter {

    public final AppCompatActivity activity;

    public final ActivityOptionsCompat options;

    public final Intent intent;

    public NewsDetailsLauncher(AppCompatActivity activity, ActivityOptionsCompat activityOptionsCompat, Intent intent) {
        this.activity = activity;
        this.options = activityOptionsCompat;
        this.intent = intent;
    }

    @Override
    public final void onAdTimer(long time, double progress) {
        AdPreferenceCodec.Companion.logDebug("===NewsDetailsActivity===", "PressureLog");
        AppCompatActivity appCompatActivity = this.activity;
        // No coroutine is launched once the host activity is destroyed or finishing, so a screen
        // that is gone or closing is not used to start another.
        if (appCompatActivity == null || appCompatActivity.isDestroyed() || this.activity.isFinishing()) {
            return;
        }
        // The options, activity and intent stored at construction are passed to the starter here.
        CoroutineLauncher.launch(CoroutineLauncher.newScope(), new DelayedActivityStarter(this.options, this.activity, this.intent));
    }
}
