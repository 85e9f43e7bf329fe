/*
 * Holds typed references to the exit dialog layout: cancel and exit text views plus two nested
 * bindings for the ad placeholder containers. bind looks up each child by id in order; the two ad
 * containers are found as plain views and wrapped by their own binding types' bind methods, so
 * callers get typed sub-bindings rather than raw views.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnExit;

  @NonNull
  public final LayoutNative1PlaceholderBinding nativeAd;

  @NonNull
  public final LayoutNative1PlaceholderBgC2Binding nativeAdContent;

  private DialogExitAppBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnExit, @NonNull LayoutNative1PlaceholderBinding nativeAd, @NonNull LayoutNative1PlaceholderBgC2Binding nativeAdContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.nativeAd = nativeAd;
    this.nativeAdContent = nativeAdContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the root is attached below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      AppCompatTextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // The ad container is fetched as a plain View and typed only by the nested bind call; this
      // null check covers its own id, not the views inside it.
      id = R.id.native_ad;
      View nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      // Any lookups inside the nested layout run in LayoutNative1PlaceholderBinding.bind, before
      // the next id here is tried.
      LayoutNative1PlaceholderBinding nativeAd = LayoutNative1PlaceholderBinding.bind(nativeAdView);

      id = R.id.native_ad_content;
      View nativeAdContentView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContentView == null) {
        break missingId;
      }
      // The second ad container follows the same pattern but is wrapped by a different binding
      // type than native_ad.
      LayoutNative1PlaceholderBgC2Binding nativeAdContent = LayoutNative1PlaceholderBgC2Binding.bind(nativeAdContentView);

      return new DialogExitAppBinding((ConstraintLayout) rootView, btnCancel, btnExit, nativeAd, nativeAdContent);
    }
    // getResourceName turns the last id tried into a readable name, so the message identifies
    // which of the four children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
