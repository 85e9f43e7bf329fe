/*
 * Binds a LinearLayout root holding a ConstraintLayout, two further LinearLayouts, two image views
 * and two text views. Both inflate overloads end in bind, which resolves seven children by id,
 * reuses the root itself as llRoot, and throws naming the first missing id; callers reach every
 * view through the public fields.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class LayoutBaseToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRightMenu;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * llRoot always refers to the same object as rootView, which bind passes in twice; it makes the
   * root reachable through a public field as well as through getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvRightMenu;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order differs from the field declaration order, with toolbarContainer before
   * tvRightMenu, so the call in bind must follow this signature rather than the field list.
   */
  private LayoutBaseToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRightMenu,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llRoot, @NonNull ConstraintLayout toolbar,
      @NonNull LinearLayout toolbarContainer, @NonNull AppCompatTextView tvRightMenu,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRightMenu = ivRightMenu;
    this.llMenu = llMenu;
    this.llRoot = llRoot;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvRightMenu = tvRightMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Seven id lookups plus the root cast run in a fixed order, and the first null leaves the
    // block with id naming that view, so a layout missing both iv_back and tv_title reports only
    // iv_back.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right_menu;
      AppCompatImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      // There is no id lookup for llRoot: findChildViewById searches only beneath the given root,
      // so the root's own id would never be found. The root is cast directly instead, and a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_right_menu;
      AppCompatTextView tvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBaseToolbarBinding((LinearLayout) rootView, ivBack, ivRightMenu, llMenu, llRoot,
          toolbar, toolbarContainer, tvRightMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
