/*
 * Wraps an inflated activity_torvi_mex_chat layout, whose root is a FrameLayout, and keeps eight
 * of its descendant views in final fields so callers do not repeat findViewById lookups. Both
 * inflate overloads end in bind. bind resolves each id in turn and builds the instance only when
 * every view is found; otherwise it throws, naming the first id that was not found.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.torvimex.BottomRecyclerView;
import com.bp.healthtracker.ui.widget.torvimex.TorviMexInputPanel;

public final class ActivityTorviMexChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final BottomRecyclerView rvChat;

  @NonNull
  public final TorviMexInputPanel inputPanel;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityTorviMexChatBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llyContent, @NonNull LinearLayout toolbar, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull ImageView ivMore, @NonNull BottomRecyclerView rvChat,
      @NonNull TorviMexInputPanel inputPanel, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.llyContent = llyContent;
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivMore = ivMore;
    this.rvChat = rvChat;
    this.inputPanel = inputPanel;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTorviMexChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTorviMexChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent, while adding the view is left to the step below.
    View root = inflater.inflate(R.layout.activity_torvi_mex_chat, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTorviMexChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found,
    // which the code after the block reports.
    missingId: {
      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      BottomRecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.input_panel;
      TorviMexInputPanel inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityTorviMexChatBinding((FrameLayout) rootView, llyContent, toolbar, ivBack,
          tvTitle, ivMore, rvChat, inputPanel, pbLoading);
    }
    // Converts the int id into its resource name for the message. For example, if rv_chat were
    // absent, the five lookups before it pass and the exception names rv_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
