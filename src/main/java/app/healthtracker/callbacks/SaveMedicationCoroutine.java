/*
 * Coroutine body bound to one create-treatment activity. When run, it asks the ad helper to show
 * an interstitial under the "MR_Edit_Save" placement name and passes it a callback built from the
 * same activity. It finishes in one invokeSuspend call and never suspends.
 */
package app.healthtracker.callbacks;

import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity;
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentCallback;

import app.evtevex.AdHelper;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SaveMedicationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateTreatmentActivity activity;

    public SaveMedicationCoroutine(CreateTreatmentActivity createTreatmentActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = createTreatmentActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance that holds the same activity, so the coroutine can be
        // started more than once.
        return new SaveMedicationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance for the given continuation and runs it at once, with Unit as
        // the resume value.
        return ((SaveMedicationCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before the ad is requested.
        ResultKt.throwOnFailure(result);
        CreateTreatmentActivity activity = this.activity;
        AdHelper.showInterstitial(activity, "MR_Edit_Save", new CreateTreatmentCallback(activity));
        return Unit.INSTANCE;
    }
}
