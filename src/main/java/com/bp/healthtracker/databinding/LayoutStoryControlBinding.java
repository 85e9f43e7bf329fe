/*
 * Holds typed references to the views of the layout_story_control layout: a LinearLayout root with
 * seven required views below it, namely one ConstraintLayout, two text views and four image views.
 * The inflate overloads build the tree from that layout and hand its root to bind. bind looks up
 * the seven ids in declaration order and returns a new instance only when all are found; otherwise
 * it throws a NullPointerException naming the first missing id. Every field is final, so an
 * instance never changes after bind returns it.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class LayoutStoryControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ImageView mivChapterListIcon;

  @NonNull
  public final TextView mtvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivClose;

  private LayoutStoryControlBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clControl, @NonNull ImageView mivChapterListIcon, @NonNull TextView mtvSubTitle, @NonNull TextView tvTitle, @NonNull ImageView ivStatus, @NonNull ImageView ivList, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.clControl = clControl;
    this.mivChapterListIcon = mivChapterListIcon;
    this.mtvSubTitle = mtvSubTitle;
    this.tvTitle = tvTitle;
    this.ivStatus = ivStatus;
    this.ivList = ivList;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_story_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id names the
    // view that was not found. For example, if cl_control and miv_chapter_list_icon resolve but
    // mtv_sub_title does not, the message ends with the resource name of mtv_sub_title.
    missingId: {
      id = R.id.cl_control;
      ConstraintLayout clControl = ViewBindings.findChildViewById(rootView, id);
      if (clControl == null) {
        break missingId;
      }

      id = R.id.miv_chapter_list_icon;
      ImageView mivChapterListIcon = ViewBindings.findChildViewById(rootView, id);
      if (mivChapterListIcon == null) {
        break missingId;
      }

      id = R.id.mtv_sub_title;
      TextView mtvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, which is what backs the NonNull
      // annotations on the fields.
      return new LayoutStoryControlBinding((LinearLayout) rootView, clControl, mivChapterListIcon, mtvSubTitle, tvTitle, ivStatus, ivList, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
