/*
 * Binds the fragment_recipe layout to typed fields: a SwipeRefreshLayout, a RecyclerView and an
 * included no-network layout wrapped in its own binding. inflate builds the tree and passes the
 * root to bind. bind looks up the three children in a fixed order, binds the include as soon as it
 * is found, and constructs the object only when everything is present. A missing id ends in a
 * NullPointerException that names it.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class FragmentRecipeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout normalSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is the include's own binding, so the views of the no-network layout are reached
   * through it rather than directly.
   */
  @NonNull
  public final LayoutCommonNoNetworkBinding networkErrorView;

  /**
   * Public and unchecked, so an instance built here directly carries no guarantee that its views
   * belong to one tree; bind gives that guarantee.
   */
  public FragmentRecipeBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout normalSwipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull LayoutCommonNoNetworkBinding networkErrorView) {
    this.rootView = rootView;
    this.normalSwipeRefreshLayout = normalSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.networkErrorView = networkErrorView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout's own root is kept; when attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before every lookup, so when the block is left early it holds the first child
    // that was not found, in the order swipe refresh, recycler, network error.
    missingId: {
      id = R.id.normal_swipe_refresh_layout;
      SwipeRefreshLayout normalSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      View networkErrorViewView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorViewView == null) {
        break missingId;
      }
      // The found include view is passed to the include's own bind, which resolves the views
      // inside it.
      LayoutCommonNoNetworkBinding binding_networkErrorView = LayoutCommonNoNetworkBinding.bind(networkErrorViewView);

      // The root is cast to ConstraintLayout only once every child is found, so a different root
      // type throws ClassCastException at this point.
      return new FragmentRecipeBinding((ConstraintLayout) rootView, normalSwipeRefreshLayout, recyclerView, binding_networkErrorView);
    }
    // The numeric id becomes a readable name such as package:id/recycler_view for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
