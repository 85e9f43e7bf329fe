/*
 * Connects the activity_sleep_welcome layout to typed view references. inflate creates the view
 * tree and always ends in bind. bind looks up each required child id below the root and hands the
 * ones kept as fields to the constructor. An instance exists only if every id in bind resolves;
 * otherwise a NullPointerException names the first absent id. The included ad placeholder is
 * wrapped in its own LayoutNative1PlaceholderBinding rather than exposed as a plain View.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivitySleepWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  /**
   * Holds the binding of the included placeholder layout, not a View; its getRoot returns the view
   * that bind found under the layout_ad_placeholder id.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding layoutAdPlaceholder;

  @NonNull
  public final LinearLayout llBar;

  public ActivitySleepWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull LayoutNative1PlaceholderBinding layoutAdPlaceholder,
      @NonNull LinearLayout llBar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.layoutAdPlaceholder = layoutAdPlaceholder;
    this.llBar = llBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no LayoutParams from a container and stays
    // unattached until the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, while
    // attachment happens separately below; attachToParent true with a null parent therefore fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sleep_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. Lookups run in alphabetical id order: if iv_icon_2 and tv_title_3 were both absent,
    // the error would name iv_icon_2.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Views like this one must exist in the layout even though the constructor never receives
      // them; if one is absent, binding stops the same way.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_1;
      AppCompatImageView ivIcon_1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon_1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      AppCompatImageView ivIcon_2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon_2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      AppCompatImageView ivIcon_3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon_3 == null) {
        break missingId;
      }

      id = R.id.layout_ad_placeholder;
      View layoutAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs only after the include root is found, and it may throw on its own for
      // ids missing inside the included layout.
      LayoutNative1PlaceholderBinding binding_layoutAdPlaceholder = LayoutNative1PlaceholderBinding.bind(layoutAdPlaceholder);

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent_2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent_2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent_3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent_3 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle_1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle_1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle_2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle_2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle_3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle_3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySleepWelcomeBinding((ConstraintLayout) rootView, btnContinue,
          binding_layoutAdPlaceholder, llBar);
    }
    // getResourceName returns the form package:type/entry, so the message reads like Missing
    // required view with ID: com.bp.healthtracker:id/btn_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
