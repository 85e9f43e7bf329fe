/*
 * Binds R.layout.notify_ver_update_normal, whose FrameLayout root holds ll_root, iv_avatar,
 * tv_type_name, iv_close, iv_icon and tv_confirm. Either inflate overload creates the hierarchy
 * and passes its root to bind, which can also wrap a hierarchy that already exists. bind searches
 * for the six children in that order and fails on the first missing one with a
 * NullPointerException naming its resource. An instance it returns therefore has no null field.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

/**
 * Typed view holder for R.layout.notify_ver_update_normal: the version update popup.
 */
public final class NotifyVerUpdateNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Child LinearLayout found by R.id.ll_root; it is a different object from rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Three ImageView and two TextView parameters sit side by side, so a swapped pair would still
   * compile; the order must match the call in bind.
   */
  public NotifyVerUpdateNormalBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llRoot, @NonNull ImageView ivAvatar, @NonNull TextView tvTypeName, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.ivAvatar = ivAvatar;
    this.tvTypeName = tvTypeName;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received.
    return rootView;
  }

  @NonNull
  public static NotifyVerUpdateNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyVerUpdateNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_ver_update_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyVerUpdateNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // After a break, id holds the first id not found; if iv_icon is missing, five lookups run and
    // tv_confirm is never checked.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new NotifyVerUpdateNormalBinding((FrameLayout) rootView, llRoot, ivAvatar, tvTypeName, ivClose, ivIcon, tvConfirm);
    }
    // The resource name makes the message point to the id in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
