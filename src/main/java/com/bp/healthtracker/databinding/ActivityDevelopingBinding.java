/*
 * Binds the two required child views of the developing-screen layout, a text view and a
 * LinearLayout, to typed fields under a ConstraintLayout root. inflate builds the layout and
 * passes the root to bind, which checks tv_content first and then ll_reward. If either is missing,
 * bind throws an exception naming the first one not found.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivityDevelopingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final LinearLayout llReward;

  /**
   * Public, and it stores the arguments unchecked; only bind guarantees they come from one
   * inflated tree.
   */
  public ActivityDevelopingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvContent, @NonNull LinearLayout llReward) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.llReward = llReward;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevelopingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevelopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach false takes layout params from the parent, and addView
    // below needs that parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_developing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevelopingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tv_content is missing, the break happens with id still R.id.tv_content, so ll_reward is
    // never looked up and the message names tv_content.
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDevelopingBinding((ConstraintLayout) rootView, tvContent, llReward);
    }
    // getResourceName turns the last assigned id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
