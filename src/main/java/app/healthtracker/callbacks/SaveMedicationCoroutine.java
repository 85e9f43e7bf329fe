package app.healthtracker.callbacks;

import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity;
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentCallback;

import app.evtevex.AdHelper;

import async.TaskScope;
import coroutine.SuspendBlock;
import intrinsics.SuspendMarker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SaveMedicationCoroutine extends SuspendBlock implements Function2 {
    public final CreateTreatmentActivity activity;

    public SaveMedicationCoroutine(CreateTreatmentActivity createTreatmentActivity, Continuation continuation) {
        // Arity 2: the task scope and the continuation.
        super(2, continuation);
        this.activity = createTreatmentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance bound to the same activity.
        return new SaveMedicationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveMedicationCoroutine) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        AdHelper adHelper = AdHelper.instance;
        CreateTreatmentActivity activity = this.activity;
        // Shows an interstitial tagged "MR_Edit_Save" and passes a callback built on the same
        // activity. The body never suspends and returns Unit directly.
        AdHelper.showInterstitial(adHelper, activity, "MR_Edit_Save", new CreateTreatmentCallback(activity));
        return Unit.INSTANCE;
    }
}
