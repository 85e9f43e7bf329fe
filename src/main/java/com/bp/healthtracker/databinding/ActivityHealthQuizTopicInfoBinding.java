/*
 * Binds the quiz topic info layout, a LinearLayout root with ten children: a FrameLayout toolbar,
 * three images and six text views. The inflate overloads inflate detached, optionally attach, and
 * delegate to bind. bind looks up each child in order and returns a fully populated instance.
 * Otherwise it throws a NullPointerException with the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

/**
 * All view fields are final and set once in the private constructor, so a binding always refers to
 * the one tree it was made from.
 */
public final class ActivityHealthQuizTopicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This layout's toolbar id must hold a FrameLayout. The quiz result bindings expect a
   * LinearLayout at the same id name, so each layout has to keep its own class there.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView contentDesc;

  @NonNull
  public final TextView moduleTime;

  @NonNull
  public final TextView moduleQuestionNumber;

  @NonNull
  public final TextView tvLookResult;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, so callers get instances only through bind or inflate.
   */
  private ActivityHealthQuizTopicInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout toolbar, @NonNull ImageView ivToolbarBack, @NonNull ImageView ivSource, @NonNull ImageView avatar, @NonNull TextView contentTitle, @NonNull TextView contentDesc, @NonNull TextView moduleTime, @NonNull TextView moduleQuestionNumber, @NonNull TextView tvLookResult, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivToolbarBack = ivToolbarBack;
    this.ivSource = ivSource;
    this.avatar = avatar;
    this.contentTitle = contentTitle;
    this.contentDesc = contentDesc;
    this.moduleTime = moduleTime;
    this.moduleQuestionNumber = moduleQuestionNumber;
    this.tvLookResult = tvLookResult;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthQuizTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthQuizTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here. When attachToParent is true the root is added
    // afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_health_quiz_topic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthQuizTopicInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. The ids
    // are tried from toolbar through tv_start, and later ones are skipped once one is missing.
    missingId: {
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

      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.avatar;
      // Typed assignments also check classes. A non-ImageView at avatar throws ClassCastException
      // here instead of reporting a missing id.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.content_desc;
      TextView contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.module_time;
      TextView moduleTime = ViewBindings.findChildViewById(rootView, id);
      if (moduleTime == null) {
        break missingId;
      }

      id = R.id.module_question_number;
      TextView moduleQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (moduleQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tv_look_result;
      TextView tvLookResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLookResult == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws if the layout's root is another type, even when all
      // ten children were found.
      return new ActivityHealthQuizTopicInfoBinding((LinearLayout) rootView, toolbar, ivToolbarBack, ivSource, avatar, contentTitle, contentDesc, moduleTime, moduleQuestionNumber, tvLookResult, tvStart);
    }
    // Reached only by a break. For example, a layout lacking module_time but having every earlier
    // id stops there, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
