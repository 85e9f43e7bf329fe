/*
 * Gives typed access to the views of the science-description layout: a SwipeRefreshLayout, a
 * RecyclerView, a content FrameLayout, two nested bindings for included layouts, and a banner
 * FrameLayout. inflate produces the root and hands it to bind. bind looks up six ids in a fixed
 * order and throws a NullPointerException naming the first one missing.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class ActivityScienceDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * This field and layoutNoNetwork are bindings of included layouts. Each is built by its own bind
   * from the view found under empty_layout or layout_no_network.
   */
  @NonNull
  public final LayoutCommonNoContentBinding emptyLayout;

  @NonNull
  public final LayoutCommonNoNetworkBinding layoutNoNetwork;

  @NonNull
  public final FrameLayout bannerAd;

  /**
   * Private, so every instance comes through bind, after all six lookups have succeeded.
   */
  private ActivityScienceDescBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull FrameLayout contentLayout, @NonNull LayoutCommonNoContentBinding emptyLayout, @NonNull LayoutCommonNoNetworkBinding layoutNoNetwork, @NonNull FrameLayout bannerAd) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.layoutNoNetwork = layoutNoNetwork;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScienceDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScienceDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root that bind casts. Attaching
    // happens separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_science_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScienceDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declared field order, and id is overwritten before each one. After a break,
    // id holds the failed id, which the code after the block reports.
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // The nested bind runs before banner_ad is checked, so the included layout is already bound
      // by the time a missing banner_ad is reported.
      LayoutCommonNoContentBinding emptyLayout = LayoutCommonNoContentBinding.bind(emptyLayoutView);

      id = R.id.layout_no_network;
      View layoutNoNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetworkView == null) {
        break missingId;
      }
      LayoutCommonNoNetworkBinding layoutNoNetwork = LayoutCommonNoNetworkBinding.bind(layoutNoNetworkView);

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityScienceDescBinding((LinearLayout) rootView, refreshLayout, recyclerView, contentLayout, emptyLayout, layoutNoNetwork, bannerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
