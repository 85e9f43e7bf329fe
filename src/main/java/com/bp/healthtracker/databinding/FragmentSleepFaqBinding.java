/*
 * Provides typed fields for the fragment_sleep_faq layout: a RecyclerView and an included
 * no-network layout held as its own binding. inflate builds the tree and calls bind, or bind can
 * be called on an existing tree. bind finds the list first, then the include, which it binds
 * straight away. It throws a NullPointerException naming the first id that is absent, so an
 * instance returned by bind has both fields set.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class FragmentSleepFaqBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a binding object for the included layout rather than a view; its fields lead to the
   * views inside the include.
   */
  @NonNull
  public final ActivityNotNetBinding layoutNoNetwork;

  public FragmentSleepFaqBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ActivityNotNetBinding layoutNoNetwork) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.layoutNoNetwork = layoutNoNetwork;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is kept; when attachToParent is true, parent must
    // not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sleep_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves the first missing id in it; if both
    // children are absent, recycler_view is reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_no_network;
      View layoutNoNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetworkView == null) {
        break missingId;
      }
      // The include view is passed to its binding's bind as soon as it is found, before the root
      // cast below.
      ActivityNotNetBinding binding_layoutNoNetwork = ActivityNotNetBinding.bind(layoutNoNetworkView);

      // rootView must be a FrameLayout; the cast runs only after both children are found.
      return new FragmentSleepFaqBinding((FrameLayout) rootView, recyclerView, binding_layoutNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
