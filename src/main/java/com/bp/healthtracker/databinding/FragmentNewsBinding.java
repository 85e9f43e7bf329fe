/*
 * Binds the fragment_news layout: a FloatingActionButton, a RecyclerView, a SwipeRefreshLayout, a
 * TextView and two included layouts. inflate builds the tree and bind resolves each child in
 * order. bind wraps the two included views in their own nested bindings and throws with the first
 * missing ID's name.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton ivTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvRefreshTips;

  /**
   * Holds the nested binding that LayoutCommonNoContentBinding.bind builds from the view_no_data
   * view, not the View itself.
   */
  @NonNull
  public final LayoutCommonNoContentBinding viewNoData;

  /**
   * Holds the nested binding built from the view_no_network view.
   */
  @NonNull
  public final LayoutCommonNoNetworkBinding viewNoNetwork;

  public FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton ivTop, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvRefreshTips,
      @NonNull LayoutCommonNoContentBinding viewNoData,
      @NonNull LayoutCommonNoNetworkBinding viewNoNetwork) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvRefreshTips = tvRefreshTips;
    this.viewNoData = viewNoData;
    this.viewNoNetwork = viewNoNetwork;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own ConstraintLayout, not parent.
    // Attaching is done below, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_top;
      // The assignment casts to FloatingActionButton, so a view with this ID but another class
      // throws ClassCastException.
      FloatingActionButton ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_refresh_tips;
      TextView tvRefreshTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTips == null) {
        break missingId;
      }

      id = R.id.view_no_data;
      // Looked up as a plain View because typed access comes from the nested binding created next.
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      // The nested bind runs before view_no_network is looked up, so if it throws, the later ID is
      // never checked.
      LayoutCommonNoContentBinding bindingViewNoData = LayoutCommonNoContentBinding.bind(viewNoData);

      id = R.id.view_no_network;
      View viewNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewNoNetwork == null) {
        break missingId;
      }
      LayoutCommonNoNetworkBinding bindingViewNoNetwork = LayoutCommonNoNetworkBinding.bind(viewNoNetwork);

      // The cast requires a ConstraintLayout root. The two stored bindings are the nested ones,
      // not the raw views.
      return new FragmentNewsBinding((ConstraintLayout) rootView, ivTop, recyclerView, swipeRefresh,
          tvRefreshTips, bindingViewNoData, bindingViewNoNetwork);
    }
    // A missing recycler_view is reported with a name of the form package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
