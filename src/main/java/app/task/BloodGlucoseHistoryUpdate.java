/*
 * Coroutine body that bundles a flag, a sorted set and a list into one ViewData2 and sets it as
 * the blood glucose history model's history value. The constructor captures the four inputs,
 * create passes them to a new instance on a new continuation, and invoke chains create and
 * invokeSuspend.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

import com.bp.healthtracker.ui.viewmodel.BloodGlucoseHistoryModel;

import java.util.ArrayList;
import java.util.TreeSet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BloodGlucoseHistoryUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final BloodGlucoseHistoryModel model;
    public final boolean flag;
    public final TreeSet set;
    public final ArrayList list;

    public BloodGlucoseHistoryUpdate(BloodGlucoseHistoryModel model, boolean z, TreeSet set, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.flag = z;
        this.set = set;
        this.list = list;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new BloodGlucoseHistoryUpdate(model, flag, set, list, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BloodGlucoseHistoryUpdate) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before anything is emitted.
        ResultKt.throwOnFailure(result);
        MutableLiveData historyData = model.historyData;
        TreeSet set = this.set;
        ArrayList list = this.list;
        boolean flag = this.flag;
        // One setValue carries all three values together, so observers receive them as a single
        // update; setValue requires the main thread.
        historyData.setValue(new ViewData2(flag, set, list));
        return Unit.INSTANCE;
    }
}
