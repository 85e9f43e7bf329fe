/*
 * Binds an activity_torvi_mex_home layout, rooted in a LinearLayout, to ten views: a head section
 * with a toolbar and two icons, a NestedScrollView, two RecyclerViews, two TextViews and a
 * FrameLayout. Callers get an instance from an inflate overload, or from bind on a view that is
 * already inflated. bind checks the ids in declaration order and either returns a fully populated
 * binding or throws for the first id not found. The fields never change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class ActivityTorviMexHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type follows the cast in bind, which fails with ClassCastException
   * for any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyHead;

  /**
   * R.id.toolbar is also looked up in ActivityTorviMexChatBinding, where it is typed LinearLayout;
   * the FrameLayout type here matches only this layout.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarHistory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final TextView tvQaMore;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final FrameLayout flyTop;

  /**
   * Private; bind is the only caller, and argument order must match the field order it passes.
   */
  private ActivityTorviMexHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llyHead, @NonNull FrameLayout toolbar, @NonNull ImageView ivToolbarBack, @NonNull ImageView ivToolbarHistory, @NonNull NestedScrollView scrollView, @NonNull RecyclerView rvFaq, @NonNull TextView tvQaMore, @NonNull RecyclerView rvConversation, @NonNull TextView tvConsult, @NonNull FrameLayout flyTop) {
    this.rootView = rootView;
    this.llyHead = llyHead;
    this.toolbar = toolbar;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarHistory = ivToolbarHistory;
    this.scrollView = scrollView;
    this.rvFaq = rvFaq;
    this.tvQaMore = tvQaMore;
    this.rvConversation = rvConversation;
    this.tvConsult = tvConsult;
    this.flyTop = flyTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTorviMexHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing the
    // root, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTorviMexHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root LayoutParams generated by
    // parent, without adding it yet.
    View root = inflater.inflate(R.layout.activity_torvi_mex_home, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTorviMexHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id set to the lookup that failed, so the exception below names exactly
    // that view.
    missingId: {
      id = R.id.lly_head;
      LinearLayout llyHead = ViewBindings.findChildViewById(rootView, id);
      if (llyHead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_history;
      ImageView ivToolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarHistory == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.tv_qa_more;
      TextView tvQaMore = ViewBindings.findChildViewById(rootView, id);
      if (tvQaMore == null) {
        break missingId;
      }

      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.fly_top;
      FrameLayout flyTop = ViewBindings.findChildViewById(rootView, id);
      if (flyTop == null) {
        break missingId;
      }

      // Ten views are passed positionally. Two RecyclerViews and two TextViews share types, so
      // swapping rvFaq and rvConversation, for example, would still compile but bind the wrong
      // views.
      return new ActivityTorviMexHomeBinding((LinearLayout) rootView, llyHead, toolbar, ivToolbarBack, ivToolbarHistory, scrollView, rvFaq, tvQaMore, rvConversation, tvConsult, flyTop);
    }
    // For example, if tv_consult were absent, the eight lookups before it pass and the message
    // names tv_consult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
