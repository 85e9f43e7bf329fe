/*
 * Holds typed references to the views of the fragment_heart_rate_main layout so callers reach them
 * as fields instead of searching by id. An instance comes from inflate, which builds the view tree
 * and passes its root to bind, or from calling bind directly on a tree that already exists. bind
 * looks up each required child in a fixed order and wraps the included no-data layout in its own
 * binding. It throws on the first id it cannot find, so an instance returned by bind has every
 * field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class FragmentHeartRateMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout clHeart;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final AppCompatTextView tvRecordTitle;

  @NonNull
  public final LinearLayout llRecord;

  /**
   * This is a binding for the included no-data layout rather than a plain view; the views inside
   * that include are reached through its own fields.
   */
  @NonNull
  public final ItemHeartRateRecordNoDataBinding layoutNoData;

  @NonNull
  public final FrameLayout layoutChart;

  @NonNull
  public final RecyclerView heartRateList;

  /**
   * The constructor is public and assigns its arguments without checks, so only bind guarantees
   * that the fields point at views found in the layout.
   */
  public FragmentHeartRateMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout clHeart, @NonNull AppCompatImageView ivScan, @NonNull AppCompatImageView ivTip, @NonNull AppCompatTextView tvRecordTitle, @NonNull LinearLayout llRecord, @NonNull ItemHeartRateRecordNoDataBinding layoutNoData, @NonNull FrameLayout layoutChart, @NonNull RecyclerView heartRateList) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.clHeart = clHeart;
    this.ivScan = ivScan;
    this.ivTip = ivTip;
    this.tvRecordTitle = tvRecordTitle;
    this.llRecord = llRecord;
    this.layoutNoData = layoutNoData;
    this.layoutChart = layoutChart;
    this.heartRateList = heartRateList;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Returns the same view that bind received, which is the top of the tree all fields belong to.
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params; attaching
    // through addView below keeps the inflated root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_heart_rate_main, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the first
    // missing view; for example, if iv_scan and iv_tip are both absent, only iv_scan is reported.
    missingId: {
      id = R.id.tv_title;
      // The lookup searches the descendants of rootView, and the result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.cl_heart;
      ConstraintLayout clHeart = ViewBindings.findChildViewById(rootView, id);
      if (clHeart == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      AppCompatTextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      View layoutNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataView == null) {
        break missingId;
      }
      // The include's view is handed to its own binding's bind, and that call runs before
      // layout_chart is looked up.
      ItemHeartRateRecordNoDataBinding binding_layoutNoData = ItemHeartRateRecordNoDataBinding.bind(layoutNoDataView);

      id = R.id.layout_chart;
      FrameLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.heart_rate_list;
      RecyclerView heartRateList = ViewBindings.findChildViewById(rootView, id);
      if (heartRateList == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-id message.
      return new FragmentHeartRateMainBinding((ConstraintLayout) rootView, tvTitle, clHeart, ivScan, ivTip, tvRecordTitle, llRecord, binding_layoutNoData, layoutChart, heartRateList);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/tv_title, so the
    // exception names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
