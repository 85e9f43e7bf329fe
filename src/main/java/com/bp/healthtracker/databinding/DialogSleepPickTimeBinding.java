/*
 * Maps R.layout.dialog_sleep_pick_time to typed fields: a DateTimePicker, a LinearLayout row, a
 * SwitchCompat, and continue and use text views under a ConstraintLayout root. inflate builds the
 * tree and passes it to bind, which finds each child or throws on the first one missing. The
 * constructor and the root field are public, so the root can be reached both through rootView and
 * through getRoot.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.loper7.date_time_picker.DateTimePicker;

public final class DialogSleepPickTimeBinding implements ViewBinding {
  /**
   * Public here, so code can read the root directly. It holds the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DateTimePicker picker;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final SwitchCompat cbSwitch;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatTextView use;

  /**
   * Public, so a binding can also be assembled without bind. In that case nothing checks that the
   * views belong together or are non-null.
   */
  public DialogSleepPickTimeBinding(@NonNull ConstraintLayout rootView, @NonNull DateTimePicker picker, @NonNull LinearLayout llSwitch, @NonNull SwitchCompat cbSwitch, @NonNull AppCompatTextView btnContinue, @NonNull AppCompatTextView use) {
    this.rootView = rootView;
    this.picker = picker;
    this.llSwitch = llSwitch;
    this.cbSwitch = cbSwitch;
    this.btnContinue = btnContinue;
    this.use = use;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepPickTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepPickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching happens only in the next step.
    View root = inflater.inflate(R.layout.dialog_sleep_pick_time, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepPickTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is picker, ll_switch, cb_switch, btn_continue, use. id tracks the current
    // lookup, so the error path always names the first view that was not found.
    missingId: {
      id = R.id.picker;
      // The DateTimePicker type is taken from the assignment. A view with id picker of another
      // class throws ClassCastException instead of returning null.
      DateTimePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.cb_switch;
      SwitchCompat cbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbSwitch == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.use;
      AppCompatTextView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      // Runs only when all five children were found. It throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogSleepPickTimeBinding((ConstraintLayout) rootView, picker, llSwitch, cbSwitch, btnContinue, use);
    }
    // For example, if cb_switch is missing, the message ends in id/cb_switch, and btn_continue and
    // use are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
