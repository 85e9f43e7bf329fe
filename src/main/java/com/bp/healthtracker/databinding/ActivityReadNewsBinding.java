/*
 * Inflates or binds a ConstraintLayout-rooted layout with a constraint Group, a RecyclerView and a
 * text view, and exposes all three as public fields. bind looks them up in order, group_empty,
 * recycler_view, then tv_view, and throws naming the first one missing. The constructor is public,
 * so bind's null checks hold only for instances built through bind or inflate.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivityReadNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which must be found under the root like a normal view for bind to
   * succeed.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvView;

  public ActivityReadNewsBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupEmpty, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvView) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.recyclerView = recyclerView;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding the root to parent happens below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_read_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_view;
      AppCompatTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new ActivityReadNewsBinding((ConstraintLayout) rootView, groupEmpty, recyclerView, tvView);
    }
    // id still holds the id of the failed lookup; for example, a missing tv_view gives a message
    // ending in id/tv_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
