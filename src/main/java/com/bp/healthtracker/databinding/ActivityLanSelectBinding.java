/*
 * Binds the activity_lan_select layout: a ConstraintLayout root holding an included placeholder
 * layout, a RecyclerView and a confirm text view. bind locates each child in order and wraps the
 * included layout's root in its own LayoutNative1PlaceholderBinding. It returns a holder only when
 * all three children are present.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class ActivityLanSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holder for the sub-tree under the layout_ad view, built from that view by
   * LayoutNative1PlaceholderBinding.bind.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding layoutAd;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private ActivityLanSelectBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutNative1PlaceholderBinding layoutAd, @NonNull RecyclerView rvLanguage, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.layoutAd = layoutAd;
    this.rvLanguage = rvLanguage;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lan_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_ad;
      // Found as a plain View because only its presence is checked here; the typed wrapping
      // happens on the next step.
      View layoutAdView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdView == null) {
        break missingId;
      }
      // This nested bind runs before rv_language and tv_confirm are searched. A failure inside it
      // surfaces from that call with its own message, not through the missingId path of this
      // method.
      LayoutNative1PlaceholderBinding layoutAd = LayoutNative1PlaceholderBinding.bind(layoutAdView);

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityLanSelectBinding((ConstraintLayout) rootView, layoutAd, rvLanguage, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
