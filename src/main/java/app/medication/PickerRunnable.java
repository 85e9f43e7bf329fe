/*
 * Runnable with three behaviours chosen by mode. Modes 0 and 2 step a number picker by one,
 * passing value, and then repost themselves after the picker's update interval, repeating until
 * the task is removed from the view's message queue. Mode 1 pushes value into a ToggleHost's state
 * and notifies its listener only when the flag actually changes.
 */
package app.medication;

import android.widget.LinearLayout;

import midanor.ToggleHost;
import midanor.ToggleListener;
import com.bp.healthtracker.ui.widget.NumberPicker;
import com.google.firebase.messaging.n_2;
import util.CharConstants;

public final class PickerRunnable implements Runnable {
    /**
     * Starts false and is not set by the LinearLayout constructor, so modes 0 and 2 use false
     * unless this public field is assigned after construction.
     */
    public boolean value = false;
    public final int mode;
    public final Object target;

    /**
     * target must actually be the matching NumberPicker type for mode 0 or 2, since run casts it;
     * any other view throws ClassCastException there.
     */
    public PickerRunnable(LinearLayout target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public PickerRunnable(ToggleHost host, boolean value) {
        mode = 1;
        this.target = host;
        this.value = value;
    }

    @Override
    public final void run() {
        Object obj = target;
        switch (mode) {
            case 0: {
                boolean bool = this.value;
                ZeroPaddedFormatter formatter = NumberPicker.TWO_DIGIT_FORMATTER;
                NumberPicker x = (NumberPicker) obj;
                x.changeValueByOne(bool);
                x.postDelayed(this, x.longPressUpdateInterval);
                return;
            }
            case 1: {
                ToggleHost host = (ToggleHost) obj;
                host.getClass();
                CharConstants.check();
                n_2 state = host.state;
                // The old flag is kept so onToggled on c_3 fires only on a real change, e.g.
                // writing true over true notifies nobody.
                boolean prev = state.b;
                state.b = this.value;
                if (prev != state.b) {
                    ((ToggleListener) state.c_3).onToggled(state.b);
                }
                return;
            }
            default: {
                boolean bool2 = this.value;
                ZeroPaddedFormatter formatter2 = com.loper7.date_time_picker.number_picker
                        .NumberPicker.h1;
                com.loper7.date_time_picker.number_picker.NumberPicker x2 =
                        (com.loper7.date_time_picker.number_picker.NumberPicker) obj;
                x2.a(bool2);
                x2.postDelayed(this, x2.c0);
                return;
            }
        }
    }
}
