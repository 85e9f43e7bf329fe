/*
 * Binds the sleep FAQ detail layout, rooted in a ConstraintLayout, to a SwipeRefreshLayout, a
 * RecyclerView, a banner FrameLayout and two nested bindings for included layouts. bind resolves
 * five ids in order. It passes the views under layout_empty and layout_no_network to
 * LayoutNoDataBinding.bind and ActivityNotNetBinding.bind, so this object holds their bindings
 * rather than the raw views. A missing id at any step ends in one NullPointerException that names
 * it.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivitySleepFaqDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutNoDataBinding layoutEmpty;

  /**
   * Typed as ActivityNotNetBinding, so the no-network view is reached through that binding's
   * fields, built from the view under layout_no_network.
   */
  @NonNull
  public final ActivityNotNetBinding layoutNoNetwork;

  @NonNull
  public final FrameLayout bannerAd;

  /**
   * Public, so instances can be built directly; only bind checks that each view was found under
   * the root.
   */
  public ActivitySleepFaqDetailBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LayoutNoDataBinding layoutEmpty, @NonNull ActivityNotNetBinding layoutNoNetwork, @NonNull FrameLayout bannerAd) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoNetwork = layoutNoNetwork;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent. The parent is
    // added to separately and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sleep_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepFaqDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id first, so when a lookup breaks out of the block, id still names
    // that view for the error message.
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

      id = R.id.layout_empty;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested bind runs before banner_ad is checked, so a missing banner_ad is reported only
      // after both included layouts were bound.
      LayoutNoDataBinding binding_layoutEmpty = LayoutNoDataBinding.bind(layoutEmptyView);

      id = R.id.layout_no_network;
      View layoutNoNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetworkView == null) {
        break missingId;
      }
      ActivityNotNetBinding binding_layoutNoNetwork = ActivityNotNetBinding.bind(layoutNoNetworkView);

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivitySleepFaqDetailBinding((ConstraintLayout) rootView, refreshLayout, recyclerView, binding_layoutEmpty, binding_layoutNoNetwork, bannerAd);
    }
    // getResourceName yields the package:type/entry form of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
