/*
 * Binds the add-pressure screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_add_pressure and passes its root to bind. bind finds each required child by
 * id: contractView, diastoleView and pulseView, then the hand image, the attribute view, the save
 * text and the banner ad frame. It returns a binding holding them, and getRoot hands back the
 * LinearLayout root. If any child is absent, bind throws a NullPointerException naming the first
 * missing id, so a binding never holds a null view.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.view.MeasureAttrView;
import com.bp.healthtracker.ui.widget.MeasureValueView;

public final class ActivityAddPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MeasureValueView contractView;

  @NonNull
  public final MeasureValueView diastoleView;

  @NonNull
  public final MeasureValueView pulseView;

  @NonNull
  public final AppCompatImageView ivHand;

  @NonNull
  public final MeasureAttrView measureAttrView;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final FrameLayout bannerAd;

  /**
   * Private, so a binding comes only from bind, after all seven children have been found.
   */
  private ActivityAddPressureBinding(@NonNull LinearLayout rootView, @NonNull MeasureValueView contractView, @NonNull MeasureValueView diastoleView, @NonNull MeasureValueView pulseView, @NonNull AppCompatImageView ivHand, @NonNull MeasureAttrView measureAttrView, @NonNull AppCompatTextView tvSave, @NonNull FrameLayout bannerAd) {
    this.rootView = rootView;
    this.contractView = contractView;
    this.diastoleView = diastoleView;
    this.pulseView = pulseView;
    this.ivHand = ivHand;
    this.measureAttrView = measureAttrView;
    this.tvSave = tvSave;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_add_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPressureBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was not found.
    int id;
    // The lookups run in a fixed order, and the first null breaks out of this labelled block. The
    // constructor call at its end is reached only when every lookup succeeded.
    missingId: {
      id = R.id.contract_view;
      MeasureValueView contractView = ViewBindings.findChildViewById(rootView, id);
      if (contractView == null) {
        break missingId;
      }

      id = R.id.diastole_view;
      MeasureValueView diastoleView = ViewBindings.findChildViewById(rootView, id);
      if (diastoleView == null) {
        break missingId;
      }

      id = R.id.pulse_view;
      MeasureValueView pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.measure_attr_view;
      MeasureAttrView measureAttrView = ViewBindings.findChildViewById(rootView, id);
      if (measureAttrView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root fails
      // here with a ClassCastException.
      return new ActivityAddPressureBinding((LinearLayout) rootView, contractView, diastoleView, pulseView, ivHand, measureAttrView, tvSave, bannerAd);
    }
    // getResourceName turns the numeric id into its resource name, such as one ending in
    // id/tv_save, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
