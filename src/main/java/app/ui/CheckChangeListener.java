/*
 * Routes a CompoundButton check change to a target chosen by kind. Kind 0 uses a nullable
 * Function1, kind 1 a Function1, and any other kind a Chip.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bp.healthtracker.ui.view.CheckItemView;
import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function1;

import reflect.PropertyReference;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Object target = this.target;
        switch (kind) {
            case 0:
                PropertyReference[] bindings = CheckItemView.properties;
                Function1 callback = (Function1) target;
                // Kind 0 accepts a null target and then ignores the change.
                if (callback != null) {
                    callback.invoke(isChecked);
                }
                return;
            case 1:
                // Kind 1 expects a non-null Function1 and passes it the boxed state.
                Boolean checked = isChecked;
                ((Function1) target).invoke(checked);
                return;
            default:
                // Other kinds pass the chip, the button and the state to Chip.a.
                Chip.a((Chip) target, button, isChecked);
                return;
        }
    }
}
