/*
 * Deferred action that simulates a click on the wrapped TextView. Both type values do the same
 * thing.
 */
package app.healthtracker.callbacks;

import android.view.View;
import android.widget.TextView;

import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextClickLambda implements Function0 {
    public final int type;
    public final TextView view;

    public TextClickLambda(TextView textView, int type) {
        this.type = type;
        this.view = textView;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.type) {
            case 0: {
                int text = TreatmentListActivity.RvAdapter.TEXT;
                // performClick runs the view's attached click listener, if any, and sends the
                // matching accessibility event.
                view.performClick();
                return Unit.INSTANCE;
            }
            default: {
                int text = TreatmentListActivity.RvAdapter.TEXT;
                view.performClick();
                return Unit.INSTANCE;
            }
        }
    }
}
