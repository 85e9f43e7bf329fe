/*
 * Touch listener that turns a short tap into a callback. On press it stores the coordinates in two
 * adapter fields. On release it calls onClick if the finger moved at most 5 pixels on each axis.
 * Every listener on the same adapter shares those fields.
 */
package app.healthtracker.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity;

import kotlin.jvm.functions.Function0;

public final class TapListener implements View.OnTouchListener {
    public final TreatmentListActivity.RvAdapter adapter;
    public final Function0 onClick;

    public TapListener(TreatmentListActivity.RvAdapter rvAdapter, Function0 function0) {
        this.adapter = rvAdapter;
        this.onClick = function0;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int text = TreatmentListActivity.RvAdapter.TEXT;
        int action = event.getAction();
        TreatmentListActivity.RvAdapter rvAdapter = this.adapter;
        // Action 0 is ACTION_DOWN. The int cast truncates, so a press at x 10.7 is stored as 10,
        // and a release at 15.5 then differs by 5.5 and is not a click.
        if (action == 0) {
            rvAdapter.lastPosition = (int) event.getX();
            rvAdapter.selectedCount = (int) event.getY();
        }
        // Treat a release close to the press point as a click.
        if (event.getAction() == 1 && view.getId() != 0) {
            if (Math.abs(rvAdapter.lastPosition - event.getX()) <= 5.0f && Math.abs(rvAdapter.selectedCount - event.getY()) <= 5.0f) {
                this.onClick.invoke();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
