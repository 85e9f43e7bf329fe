/*
 * Holds the open and cancel text views of the activity_ht_notice_guide layout along with its
 * ConstraintLayout root. Instances come either from bind, called directly or through inflate, or
 * from the public constructor, which takes the three views as given.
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

/**
 * Typed view holder for R.layout.activity_ht_notice_guide: the full-screen notification guide with its open and cancel buttons.
 */
public final class ActivityHtNoticeGuideBinding implements ViewBinding {
  /**
   * The root is a public field, so callers can read it directly as well as through getRoot; both
   * yield the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Because this constructor is public, code can build a holder without going through bind. The
   * non-null guarantee on the fields then rests on the caller passing real views.
   */
  public ActivityHtNoticeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvOpen, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.tvOpen = tvOpen;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtNoticeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtNoticeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ht_notice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtNoticeGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // tv_open is checked before tv_cancel, so when both are absent the exception names tv_open.
      id = R.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivityHtNoticeGuideBinding((ConstraintLayout) rootView, tvOpen, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
