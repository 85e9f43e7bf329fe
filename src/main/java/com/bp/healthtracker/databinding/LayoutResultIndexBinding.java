/*
 * Binds R.layout.layout_result_index: a lock container, a Group, an included index card and a
 * chart text view under a ConstraintLayout root. inflate creates the tree and calls bind, which
 * resolves cl_lock, group_mask, layout_index and tv_view_chart in that order and stops at the
 * first missing one. The layout_index view is passed to LayoutResultIndexCardBinding.bind, so the
 * card's own eight children are also checked inside this call.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class LayoutResultIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLock;

  /**
   * A ConstraintLayout Group, looked up by id like the other children, so it too must be present
   * for bind to succeed.
   */
  @NonNull
  public final Group groupMask;

  /**
   * Nested binding whose fields give direct access to the card's IndexBarView and text views.
   */
  @NonNull
  public final LayoutResultIndexCardBinding layoutIndex;

  @NonNull
  public final AppCompatTextView tvViewChart;

  private LayoutResultIndexBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLock, @NonNull Group groupMask, @NonNull LayoutResultIndexCardBinding layoutIndex, @NonNull AppCompatTextView tvViewChart) {
    this.rootView = rootView;
    this.clLock = clLock;
    this.groupMask = groupMask;
    this.layoutIndex = layoutIndex;
    this.tvViewChart = tvViewChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_result_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_lock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.group_mask;
      Group groupMask = ViewBindings.findChildViewById(rootView, id);
      if (groupMask == null) {
        break missingId;
      }

      id = R.id.layout_index;
      View layoutIndexView = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndexView == null) {
        break missingId;
      }
      // If the card lacks one of its own views, the NullPointerException comes from the card's
      // bind and names that inner id, such as tv_low_count. In that case tv_view_chart is never
      // checked.
      LayoutResultIndexCardBinding layoutIndex = LayoutResultIndexCardBinding.bind(layoutIndexView);

      id = R.id.tv_view_chart;
      AppCompatTextView tvViewChart = ViewBindings.findChildViewById(rootView, id);
      if (tvViewChart == null) {
        break missingId;
      }

      // Reached only after all four lookups and the nested bind have succeeded.
      return new LayoutResultIndexBinding((ConstraintLayout) rootView, clLock, groupMask, layoutIndex, tvViewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
