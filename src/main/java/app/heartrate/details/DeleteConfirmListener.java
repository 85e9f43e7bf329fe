/*
 * Callback with two modes for deleting a heart rate record. Mode 0 calls ToolbarActivity
 * navigateToPlace with the "HeartRate_Delete" place and hands it a mode 1 copy of itself. Mode 1
 * asks the activity's view model to delete the record with the stored id. Both modes return Unit.
 */
package app.heartrate.details;


import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity;
import com.bp.healthtracker.ui.base.ToolbarActivity;
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordDetailsModel;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DeleteConfirmListener implements Function0 {

    public final HeartRateRecordDetailsActivity activity;
    public final long recordId;
    /**
     * 0 selects the navigation step; any other value deletes.
     */
    public final int mode;

    public DeleteConfirmListener(HeartRateRecordDetailsActivity heartRateRecordDetailsActivity, long recordId, int mode) {
        this.mode = mode;
        this.activity = heartRateRecordDetailsActivity;
        this.recordId = recordId;
    }

    @Override
    public final Object invoke() {
        long recordId = this.recordId;
        switch (mode) {
            case 0:
                final HeartRateRecordDetailsActivity heartRateRecordDetailsActivity = this.activity;
                HeartRateRecordDetailsActivity.Companion companion = HeartRateRecordDetailsActivity.Companion;
                heartRateRecordDetailsActivity.getClass();
                // The copy keeps the same activity and record id, so only the mode changes.
                ToolbarActivity.Companion.navigateToPlace(heartRateRecordDetailsActivity, "HeartRate_Delete", new DeleteConfirmListener(heartRateRecordDetailsActivity, recordId, 1));
                return Unit.INSTANCE;
            default:
                final HeartRateRecordDetailsActivity heartRateRecordDetailsActivity2 = this.activity;
                // Assumes the activity's view model is a HeartRateRecordDetailsModel; any other
                // type makes the cast throw.
                final HeartRateRecordDetailsModel me = (HeartRateRecordDetailsModel) heartRateRecordDetailsActivity2.getViewModel();
                me.deleteRecord(recordId);
                return Unit.INSTANCE;
        }
    }
}
