/*
 * Two-mode back action for the record details screen. Mode 0 calls ToolbarActivity navigateToPlace
 * with the "HeartRate_Back" place and passes a mode 1 copy of itself; mode 1 calls
 * backPressFromDialog on the activity. Both return Unit.
 */
package app.heartrate.details;

import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity;
import com.bp.healthtracker.ui.base.ToolbarActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeartRateRecordBackAction implements Function0 {

    public final HeartRateRecordDetailsActivity activity;
    public final int mode;

    public HeartRateRecordBackAction(HeartRateRecordDetailsActivity heartRateRecordDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = heartRateRecordDetailsActivity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                final HeartRateRecordDetailsActivity heartRateRecordDetailsActivity = this.activity;
                // The copy keeps the same activity; only the mode changes.
                ToolbarActivity.Companion.navigateToPlace(heartRateRecordDetailsActivity, "HeartRate_Back", new HeartRateRecordBackAction(heartRateRecordDetailsActivity, 1));
                return Unit.INSTANCE;
            default:
                final HeartRateRecordDetailsActivity heartRateRecordDetailsActivity2 = this.activity;
                // Any mode other than 0 lands here.
                heartRateRecordDetailsActivity2.backPressFromDialog();
                return Unit.INSTANCE;
        }
    }
}
