/*
 * Maps the fragment_heart_rate_record layout to typed fields: a record list, an included add-guide
 * layout, a MeasureAddView and a floating add button. Both the constructor and the root field are
 * private, so an instance can only come from inflate or bind, and bind supplies every field after
 * finding it. inflate builds the tree and delegates to bind. bind resolves the children in order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.view.MeasureAddView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentHeartRateRecordBinding implements ViewBinding {
  /**
   * The root is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recordList;

  /**
   * This wraps the included add-guide layout in its own binding, so its inner views are reached
   * through that object.
   */
  @NonNull
  public final LayoutAddGuideBinding layoutAddGuide;

  @NonNull
  public final MeasureAddView viewMeasureAdd;

  @NonNull
  public final FloatingActionButton ivAdd;

  /**
   * Because the constructor is private, bind is the only way to obtain an instance, and it passes
   * only views it has found.
   */
  private FragmentHeartRateRecordBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recordList, @NonNull LayoutAddGuideBinding layoutAddGuide, @NonNull MeasureAddView viewMeasureAdd, @NonNull FloatingActionButton ivAdd) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.layoutAddGuide = layoutAddGuide;
    this.viewMeasureAdd = viewMeasureAdd;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so the inflated root rather than parent
    // reaches bind; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.fragment_heart_rate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that was not found, and
    // the first absent view in this order is the one reported.
    missingId: {
      id = R.id.record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.layout_add_guide;
      View layoutAddGuideView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddGuideView == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before view_measure_add and iv_add are
      // checked.
      LayoutAddGuideBinding layoutAddGuide = LayoutAddGuideBinding.bind(layoutAddGuideView);

      id = R.id.view_measure_add;
      MeasureAddView viewMeasureAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasureAdd == null) {
        break missingId;
      }

      id = R.id.iv_add;
      FloatingActionButton ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child is found, so a wrong root type surfaces
      // as ClassCastException.
      return new FragmentHeartRateRecordBinding((ConstraintLayout) rootView, recordList, layoutAddGuide, viewMeasureAdd, ivAdd);
    }
    // The numeric id is turned into its resource name so the message reads like
    // package:id/record_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
