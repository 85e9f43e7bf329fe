/*
 * Binds a LinearLayout root with two required TextViews. Either inflate overload builds the
 * hierarchy and calls bind, which looks each child up by id and returns a binding only when both
 * were found, otherwise throwing a NullPointerException with the missing id's resource name.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class LayoutCommonNoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoNetwork;

  /**
   * Declared as plain TextView, so any TextView subclass placed under this id satisfies the
   * lookup.
   */
  @NonNull
  public final TextView tvRetry;

  private LayoutCommonNoNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoNetwork, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.tvNoNetwork = tvNoNetwork;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_no_network is checked before tv_retry; if both are absent the exception reports
    // tv_no_network only, because the block is left at the first null while id still holds that
    // value.
    missingId: {
      id = R.id.tv_no_network;
      TextView tvNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetwork == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a different root type throws
      // ClassCastException even after both lookups succeed.
      return new LayoutCommonNoNetworkBinding((LinearLayout) rootView, tvNoNetwork, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
