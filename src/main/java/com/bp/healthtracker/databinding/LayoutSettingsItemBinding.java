/*
 * Gives typed access to the six child views of R.layout.layout_settings_item under a
 * ConstraintLayout root: two image views, a plain View, a SwitchCompat and two text views. Both
 * inflate overloads end in bind, which looks the six ids up in a fixed order. It either builds the
 * holder or throws, naming the first id it could not find.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class LayoutSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFooterIcon;

  @NonNull
  public final AppCompatImageView ivHeadIcon;

  /**
   * Typed as a plain View, so a view of any class with id iv_red satisfies the lookup.
   */
  @NonNull
  public final View ivRed;

  /**
   * Found by id switch_view. The assignment expects a SwitchCompat, so a view of another type with
   * that id fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private LayoutSettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivFooterIcon, @NonNull AppCompatImageView ivHeadIcon, @NonNull View ivRed, @NonNull SwitchCompat switchView, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivFooterIcon = ivFooterIcon;
    this.ivHeadIcon = ivHeadIcon;
    this.ivRed = ivRed;
    this.switchView = switchView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added to parent in the next
    // step.
    View root = inflater.inflate(R.layout.layout_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_footer_icon, iv_head_icon, iv_red, switch_view, tv_content, tv_title. Each
    // failed lookup breaks with id still set, so a row missing both iv_red and tv_title reports
    // iv_red.
    missingId: {
      id = R.id.iv_footer_icon;
      AppCompatImageView ivFooterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFooterIcon == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      AppCompatImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_red;
      View ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSettingsItemBinding((ConstraintLayout) rootView, ivFooterIcon, ivHeadIcon, ivRed, switchView, tvContent, tvTitle);
    }
    // A missing tv_title, for instance, gives a message whose resource name ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
