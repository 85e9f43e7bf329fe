/*
 * Coroutine body that puts a story list into the story details screen's player adapter. The list
 * and activity are captured at construction, and each invocation copies them into a fresh
 * instance. The body does not suspend.
 */
package com.bp.healthtracker.ui.story;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

public final class StoryListLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List list;

    public final StoryDetailsActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is created per call and started with Unit as its initial result.
        return ((StoryListLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List list = this.list;
        // A null list leaves the adapter's current contents untouched, and no exception is raised.
        if (list != null) {
            this.activity.getPlayerAdapter().setList(list);
        }
        return Unit.INSTANCE;
    }

    public StoryListLoadCoroutine(List list, StoryDetailsActivity storyDetailsActivity, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.activity = storyDetailsActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the captured list and activity carry over; the value argument is not used.
        return new StoryListLoadCoroutine(this.list, this.activity, continuation);
    }
}
