/*
 * Binds R.layout.dialog_torvi_mex_evaluate, whose root is a LinearLayout, to an AppCompatEditText
 * and two TextViews. inflate builds the tree and passes it to bind. bind finds the three children
 * in order and either constructs the binding or throws naming the first missing id.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class DialogTorviMexEvaluateBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike most of the other dialog bindings, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so every instance has passed bind's three non-null checks.
   */
  private DialogTorviMexEvaluateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etInput,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTorviMexEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTorviMexEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the next step, never by the inflater.
    View root = inflater.inflate(R.layout.dialog_torvi_mex_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTorviMexEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is et_input, tv_cancel, tv_ok. If et_input is absent, neither button is looked up and
    // the error names id/et_input.
    missingId: {
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new DialogTorviMexEvaluateBinding((LinearLayout) rootView, etInput, tvCancel, tvOk);
    }
    // The message is "Missing required view with ID: " followed by the full resource name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
