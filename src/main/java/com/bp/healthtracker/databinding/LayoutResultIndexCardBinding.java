/*
 * Gives typed access to the views of R.layout.layout_result_index_card: an IndexBarView plus seven
 * AppCompatTextViews under a LinearLayout root. inflate builds the tree and hands the root to
 * bind, which looks up the eight ids in a fixed order and throws naming the first one that is
 * absent. LayoutResultIndexBinding also binds an included copy of this layout through bind.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.IndexBarView;

public final class LayoutResultIndexCardBinding implements ViewBinding {
  /**
   * Private. Callers get the root through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id index_bar. It is the first lookup in bind, so a layout missing it fails before any
   * text view is checked.
   */
  @NonNull
  public final IndexBarView indexBar;

  @NonNull
  public final AppCompatTextView tvAllCount;

  @NonNull
  public final AppCompatTextView tvHigh;

  @NonNull
  public final AppCompatTextView tvHighCount;

  @NonNull
  public final AppCompatTextView tvLow;

  @NonNull
  public final AppCompatTextView tvLowCount;

  @NonNull
  public final AppCompatTextView tvNormal;

  @NonNull
  public final AppCompatTextView tvNormalCount;

  /**
   * Private, so every instance comes from bind with all eight children already found.
   */
  private LayoutResultIndexCardBinding(@NonNull LinearLayout rootView, @NonNull IndexBarView indexBar, @NonNull AppCompatTextView tvAllCount, @NonNull AppCompatTextView tvHigh, @NonNull AppCompatTextView tvHighCount, @NonNull AppCompatTextView tvLow, @NonNull AppCompatTextView tvLowCount, @NonNull AppCompatTextView tvNormal, @NonNull AppCompatTextView tvNormalCount) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.tvAllCount = tvAllCount;
    this.tvHigh = tvHigh;
    this.tvHighCount = tvHighCount;
    this.tvLow = tvLow;
    this.tvLowCount = tvLowCount;
    this.tvNormal = tvNormal;
    this.tvNormalCount = tvNormalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultIndexCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultIndexCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached. parent, if non-null, only shapes its layout
    // params until addView adds it.
    View root = inflater.inflate(R.layout.layout_result_index_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultIndexCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order index_bar, tv_all_count, tv_high, tv_high_count, tv_low,
    // tv_low_count, tv_normal, tv_normal_count. The first null breaks out with id still naming
    // that view, so a layout missing both tv_high and tv_normal reports only tv_high.
    missingId: {
      id = R.id.index_bar;
      IndexBarView indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      AppCompatTextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_high;
      AppCompatTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_high_count;
      AppCompatTextView tvHighCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHighCount == null) {
        break missingId;
      }

      id = R.id.tv_low;
      AppCompatTextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_low_count;
      AppCompatTextView tvLowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLowCount == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      AppCompatTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_normal_count;
      AppCompatTextView tvNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCount == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's root element must be a LinearLayout or
      // this throws ClassCastException.
      return new LayoutResultIndexCardBinding((LinearLayout) rootView, indexBar, tvAllCount, tvHigh, tvHighCount, tvLow, tvLowCount, tvNormal, tvNormalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
