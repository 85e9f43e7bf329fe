/*
 * Validates and wraps the layout_news_comment_user2 layout: bind requires five ImageViews, iv_1 to
 * iv_5, and five CharAvatarViews, tv_1 to tv_5, and throws if any is absent. Only the
 * ConstraintLayout root is kept on the binding. The inflate methods funnel into bind, so every
 * construction path performs the same check.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.CharAvatarView;

public final class LayoutNewsCommentUser2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNewsCommentUser2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCommentUser2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCommentUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_comment_user2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCommentUser2Binding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so that after a break the error path can name the
    // view that was missing.
    int id;
    // In this labeled block, each failed lookup breaks out past the return and falls through to
    // the throw; the constructor is reached only when all ten views are found.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      // findChildViewById casts its result to the declared type, so a view with this ID that is
      // not a CharAvatarView fails with ClassCastException instead of returning null.
      CharAvatarView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      CharAvatarView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      CharAvatarView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      CharAvatarView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      CharAvatarView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // The binding exposes only the root; the ten lookups above act solely as a presence check on
      // the inflated layout.
      return new LayoutNewsCommentUser2Binding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric ID back into its resource name. For example, if iv_1 and
    // iv_2 are found but iv_3 is not, id still holds R.id.iv_3, so the message names iv_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
