/*
 * Binds the views of R.layout.layout_empty_medication_reminder: inflate builds the
 * ConstraintLayout tree, and bind finds the create button and the layout_ad include by ID. bind
 * then wraps that include with LayoutNative1PlaceholderBinding, so its inner views are reached
 * through layoutAd. Unlike the other holders here, the root field and the constructor are public,
 * so a holder can also be built directly without any ID checks.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class LayoutEmptyMedicationReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreate;

  @NonNull
  public final LayoutNative1PlaceholderBinding layoutAd;

  /**
   * Stores the arguments as given; nothing here checks them or the root's type.
   */
  public LayoutEmptyMedicationReminderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnCreate, @NonNull LayoutNative1PlaceholderBinding layoutAd) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.layoutAd = layoutAd;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMedicationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMedicationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.layout_empty_medication_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMedicationReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_create;
      AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      View layoutAdView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdView == null) {
        break missingId;
      }
      // The include's root is bound as its own holder; a view missing inside it throws from that
      // bind, before this holder exists.
      LayoutNative1PlaceholderBinding binding_layoutAd = LayoutNative1PlaceholderBinding.bind(layoutAdView);

      return new LayoutEmptyMedicationReminderBinding((ConstraintLayout) rootView, btnCreate, binding_layoutAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
