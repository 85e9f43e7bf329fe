/*
 * Holds the suspended state of NoticeGuideDialog's companion checkShowGuideOne: the activity, two
 * callbacks, the last result and a state label kept across suspensions.
 */
package com.bp.healthtracker.ui.dialog;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NoticeGuideCheckContinuation extends ContinuationImpl {

    public Activity activity;

    public Function1 callback;

    public Function0 onFailure;

    public Object result;

    public int label;

    public final NoticeGuideDialog.Companion guideCompanion;

    public NoticeGuideCheckContinuation(NoticeGuideDialog.Companion companion, Continuation continuation) {
        super(continuation);
        this.guideCompanion = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of the label marks this object as a resumed frame, so
        // checkShowGuideOne takes it as its own state and not as a new caller's continuation.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are only placeholders; on resume the function gets its state from
        // this object.
        return this.guideCompanion.checkShowGuideOne(null, null, null, this);
    }
}
