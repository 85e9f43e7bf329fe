/*
 * Coroutine body that fills the water-settings screen's list. It reads the user's water times from
 * the static SettingsCache.userWaterTimes field and gives them to the activity's adapter. The body
 * has no suspension points, so it runs to completion in one invokeSuspend call.
 */
package com.bp.healthtracker.ui.activity.water;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.bp.healthtracker.ui.viewmodel.WaterSetViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.analytics3.SettingsCache;


import kotlinx.coroutines.CoroutineScope;

public final class WaterSetLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WaterSetActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance bound to the caller's continuation and starts it
        // with Unit, so no state is carried over from an earlier run.
        return ((WaterSetLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If this coroutine was resumed with a failure, the exception is rethrown here before any
        // UI is touched.
        ResultKt.throwOnFailure(result);
        WaterSetActivity waterSetActivity = this.activity;
        WaterSetViewModel waterSetViewModel = (WaterSetViewModel) this.activity.getViewModel();
        // The list comes straight from the shared cache field rather than from the view model.
        List waterTimes = SettingsCache.userWaterTimes;
        waterSetActivity.adapter.setList(waterTimes);
        return Unit.INSTANCE;
    }

    public WaterSetLoadCoroutine(WaterSetActivity waterSetActivity, Continuation continuation) {
        // The arity of 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.activity = waterSetActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and only the captured activity is carried into the new
        // instance.
        return new WaterSetLoadCoroutine(this.activity, continuation);
    }

}
