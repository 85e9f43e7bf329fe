/*
 * Runs a deferred removal of one list row, with type choosing the screen and the list. Type 0
 * removes a medication time from the treatment screen, and 1 removes a medicine from it. Any other
 * type removes a water reminder time and then saves the remaining list. Each branch casts the
 * activity to the screen it expects, so type and activity must agree. The call returns Unit so it
 * fits Kotlin's no-argument function interface.
 */
package app.healthtracker.callbacks;

import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity;
import com.bp.healthtracker.ui.activity.water.WaterSetActivity;
import com.bp.healthtracker.ui.base.BaseActivity;
import com.bp.healthtracker.ui.viewmodel.WaterSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityLambda implements Function0 {
    public final int type;
    public final int index;
    public final BaseActivity activity;

    /**
     * The arguments come as index, activity, type, unlike the field order, and callers must pass
     * them in that order.
     */
    public ActivityLambda(int index, BaseActivity baseActivity, int type) {
        this.type = type;
        this.index = index;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity = this.activity;
        int index = this.index;
        // A wrong pairing fails at the cast with ClassCastException. An example is type 2 with a
        // treatment screen.
        switch (this.type) {
            case 0:
                // A negative index removes nothing, and the adapter is left untouched.
                if (index >= 0) {
                    ((CreateTreatmentActivity) baseActivity).medicationTimeAdapter.removeAt(index);
                } else {
                    CreateTreatmentActivity.Companion companion = CreateTreatmentActivity.Companion;
                }
                return Unit.INSTANCE;
            case 1:
                if (index >= 0) {
                    // The cast is done once so both the removal and the end-time recalculation act
                    // on the same activity.
                    CreateTreatmentActivity treatmentActivity = (CreateTreatmentActivity) baseActivity;
                    treatmentActivity.medicationInfoAdapter.removeAt(index);
                    // Only removing the first medicine changes the end date.
                    if (index == 0) {
                        treatmentActivity.recalculateEndTime();
                    }
                } else {
                    CreateTreatmentActivity.Companion companion = CreateTreatmentActivity.Companion;
                }
                return Unit.INSTANCE;
            default:
                if (index >= 0) {
                    WaterSetActivity waterSetActivity = (WaterSetActivity) baseActivity;
                    waterSetActivity.adapter.removeAt(index);
                    WaterSetViewModel viewModel = (WaterSetViewModel) waterSetActivity.getViewModel();
                    // Saves the adapter data after the removal, so the stored water
                    // times match the list shown.
                    WaterSetViewModel.saveWaterTimes(waterSetActivity.adapter.getData());
                } else {
                    int defaultIndex = WaterSetActivity.DEFAULT_VALUE;
                }
                return Unit.INSTANCE;
        }
    }
}
