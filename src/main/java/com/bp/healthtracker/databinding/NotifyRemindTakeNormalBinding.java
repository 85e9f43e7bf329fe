/*
 * Binds R.layout.notify_remind_take_normal, whose FrameLayout root holds ll_root, rl_top, iv_close
 * and tv_count. inflate creates the hierarchy and passes it to bind. bind looks up the four
 * children in that order and throws a NullPointerException naming the first one absent, so an
 * instance it returns has all fields set.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

/**
 * Typed view holder for R.layout.notify_remind_take_normal: the medicine count popup, shared with the notification of the same layout.
 */
public final class NotifyRemindTakeNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by R.id.ll_root; despite its id it is a child of the FrameLayout root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCount;

  /**
   * The argument order must match the call in bind, and every field is final, so the references
   * cannot be replaced later.
   */
  public NotifyRemindTakeNormalBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlTop, @NonNull ImageView ivClose, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rlTop = rlTop;
    this.ivClose = ivClose;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received.
    return rootView;
  }

  @NonNull
  public static NotifyRemindTakeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRemindTakeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_remind_take_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRemindTakeNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so after a break the message names the first missing child; if
    // rl_top is missing, iv_close and tv_count are never searched.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new NotifyRemindTakeNormalBinding((FrameLayout) rootView, llRoot, rlTop, ivClose, tvCount);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
