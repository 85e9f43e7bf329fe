/*
 * Binds the layout_torvi_mex_chat_pop layout, a ConstraintLayout root with two text views,
 * tv_delete_chat and tv_export. Both inflate overloads build the tree and pass its root to bind.
 * bind resolves tv_delete_chat before tv_export and throws a NullPointerException naming the first
 * one missing.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class LayoutTorviMexChatPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDeleteChat;

  @NonNull
  public final AppCompatTextView tvExport;

  /**
   * Public, so callers can also build an instance directly from views they already hold, bypassing
   * the id checks in bind.
   */
  public LayoutTorviMexChatPopBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvDeleteChat, @NonNull AppCompatTextView tvExport) {
    this.rootView = rootView;
    this.tvDeleteChat = tvDeleteChat;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorviMexChatPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorviMexChatPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only supplies layout parameters. When attachToParent
    // is true, the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_torvi_mex_chat_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorviMexChatPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_delete_chat;
      AppCompatTextView tvDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteChat == null) {
        break missingId;
      }

      id = R.id.tv_export;
      AppCompatTextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutTorviMexChatPopBinding((ConstraintLayout) rootView, tvDeleteChat, tvExport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
