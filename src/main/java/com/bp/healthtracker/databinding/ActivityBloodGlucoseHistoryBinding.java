/*
 * Holds the root LinearLayout of R.layout.activity_blood_glucose_history together with a status
 * row, its text view and a RecyclerView. The inflate overloads inflate that layout and pass the
 * root to bind. bind must find all three children before it builds an instance, and the
 * constructor is private, so bind is the only way in.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class ActivityBloodGlucoseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final RecyclerView viewRecent;

  private ActivityBloodGlucoseHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStatus, @NonNull AppCompatTextView tvStatus, @NonNull RecyclerView viewRecent) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.tvStatus = tvStatus;
    this.viewRecent = viewRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is not attached, and the layout_ params on the root
    // tag are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blood_glucose_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ll_status, tv_status, view_recent. id is overwritten before each
      // one, so the throw below reports exactly the view that broke the chain, and later IDs are
      // left untried.
      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_recent;
      RecyclerView viewRecent = ViewBindings.findChildViewById(rootView, id);
      if (viewRecent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, for example
      // when bind is handed a child view instead of the layout's top element.
      return new ActivityBloodGlucoseHistoryBinding((LinearLayout) rootView, llStatus, tvStatus, viewRecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
