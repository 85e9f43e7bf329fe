/*
 * Gives typed access to the story details screen: app bar, image views, title, author and content
 * text, a chapter RecyclerView, and two nested bindings for the mcl_control and player_bar views.
 * inflate inflates activity_story_details and calls bind, which looks up sixteen ids in a fixed
 * order. For mcl_control and player_bar, bind finds a plain view and passes it to that class's own
 * bind, so this binding holds those binding objects rather than raw views. The first null lookup
 * aborts with a NullPointerException naming that id. Otherwise the root, cast to
 * CoordinatorLayout, and every found view go to the private constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.AlignModeLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityStoryDetailsBinding implements ViewBinding {
  /**
   * Private, so the root is exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgCapture;

  @NonNull
  public final ImageView ivBaseView;

  @NonNull
  public final ImageView ivHeadTool;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView mtvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final AlignModeLayout mctContentBottom;

  @NonNull
  public final FrameLayout bottomControl;

  /**
   * A binding object, not a view. The views inside are reached through its own fields, and its
   * root is the view found under mcl_control.
   */
  @NonNull
  public final LayoutStoryControlBinding mclControl;

  @NonNull
  public final LayoutStoryPlayerBarBinding playerBar;

  @NonNull
  public final RecyclerView rvChapter;

  /**
   * Private, so every instance comes from bind after all sixteen lookups succeed.
   */
  private ActivityStoryDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout ablToolbar, @NonNull ImageView ivBg, @NonNull ImageView ivBgCapture, @NonNull ImageView ivBaseView, @NonNull ImageView ivHeadTool, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvTitleTop, @NonNull TextView tvAuthor, @NonNull TextView mtvContent, @NonNull TextView tvMore, @NonNull AlignModeLayout mctContentBottom, @NonNull FrameLayout bottomControl, @NonNull LayoutStoryControlBinding mclControl, @NonNull LayoutStoryPlayerBarBinding playerBar, @NonNull RecyclerView rvChapter) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.ivBg = ivBg;
    this.ivBgCapture = ivBgCapture;
    this.ivBaseView = ivBaseView;
    this.ivHeadTool = ivHeadTool;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvTitleTop = tvTitleTop;
    this.tvAuthor = tvAuthor;
    this.mtvContent = mtvContent;
    this.tvMore = tvMore;
    this.mctContentBottom = mctContentBottom;
    this.bottomControl = bottomControl;
    this.mclControl = mclControl;
    this.playerBar = playerBar;
    this.rvChapter = rvChapter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root and not parent. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_story_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before looking it up, so after a break id names the missing view.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_capture;
      ImageView ivBgCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCapture == null) {
        break missingId;
      }

      id = R.id.iv_base_view;
      ImageView ivBaseView = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseView == null) {
        break missingId;
      }

      id = R.id.iv_head_tool;
      ImageView ivHeadTool = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadTool == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.mtv_content;
      TextView mtvContent = ViewBindings.findChildViewById(rootView, id);
      if (mtvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.mct_content_bottom;
      AlignModeLayout mctContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (mctContentBottom == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      FrameLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.mcl_control;
      // Typed as a plain View, because only the nested bind below needs it and the field holds a
      // binding.
      View mclControlView = ViewBindings.findChildViewById(rootView, id);
      if (mclControlView == null) {
        break missingId;
      }
      // Runs only after the null check passes. If this call throws, the exception passes straight
      // out of this method and the missing-id message below is not built.
      LayoutStoryControlBinding mclControl = LayoutStoryControlBinding.bind(mclControlView);

      id = R.id.player_bar;
      View playerBarView = ViewBindings.findChildViewById(rootView, id);
      if (playerBarView == null) {
        break missingId;
      }
      // The same pattern as mclControl: the nested bind sees the view only after it has been
      // found, and any exception it raises passes straight out.
      LayoutStoryPlayerBarBinding playerBar = LayoutStoryPlayerBarBinding.bind(playerBarView);

      id = R.id.rv_chapter;
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root, else a ClassCastException is thrown.
      return new ActivityStoryDetailsBinding((CoordinatorLayout) rootView, ablToolbar, ivBg, ivBgCapture, ivBaseView, ivHeadTool, ivBack, tvTitle, tvTitleTop, tvAuthor, mtvContent, tvMore, mctContentBottom, bottomControl, mclControl, playerBar, rvChapter);
    }
    // For example, if player_bar is absent, fourteen lookups succeed first, including the
    // mcl_control nested bind, and id equals R.id.player_bar. The message then ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
