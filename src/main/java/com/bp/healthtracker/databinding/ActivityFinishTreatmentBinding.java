/*
 * Wraps the finish-treatment layout, whose only required child is an included placeholder layout,
 * bound here to its own binding type. inflate builds the tree and passes its root to bind, which
 * finds view_ad and delegates to LayoutNative1PlaceholderBinding.bind for the views inside it.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivityFinishTreatmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included placeholder; its own fields give access to the views inside
   * the include.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  public ActivityFinishTreatmentBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutNative1PlaceholderBinding viewAd) {
    this.rootView = rootView;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, and addView attaches it only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_finish_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishTreatmentBinding bind(@NonNull View rootView) {
    int id;
    // If view_ad is absent, the break leaves id as R.id.view_ad for the message; if it is present
    // but incomplete, the nested bind call throws its own exception instead.
    missingId: {
      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      // Requires the layout root to be a ConstraintLayout; another type throws ClassCastException.
      return new ActivityFinishTreatmentBinding((ConstraintLayout) rootView, binding_viewAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
