/*
 * Holds typed references to the views of the layout_torvi_mex_chat_input_panel layout: a
 * LinearLayout root with two LinearLayouts, an edit text, a send image and a FrameLayout below it.
 * The inflate overloads create the tree and call bind, which resolves lly_faq, lly_evaluate,
 * et_input, iv_send and fly_keybord in that order. If any lookup returns null, bind stops at that
 * one and throws a NullPointerException naming it, so later views are not searched.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class LayoutTorviMexChatInputPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyFaq;

  @NonNull
  public final LinearLayout llyEvaluate;

  /**
   * Typed as AppCompatEditText, so the view with et_input must be that class or a subclass;
   * otherwise bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final FrameLayout flyKeybord;

  private LayoutTorviMexChatInputPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llyFaq, @NonNull LinearLayout llyEvaluate, @NonNull AppCompatEditText etInput, @NonNull ImageView ivSend, @NonNull FrameLayout flyKeybord) {
    this.rootView = rootView;
    this.llyFaq = llyFaq;
    this.llyEvaluate = llyEvaluate;
    this.etInput = etInput;
    this.ivSend = ivSend;
    this.flyKeybord = flyKeybord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorviMexChatInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorviMexChatInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout parameters. The
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_torvi_mex_chat_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorviMexChatInputPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if lly_faq and lly_evaluate resolve but et_input does not, id equals
    // R.id.et_input at the break and the exception message ends with its resource name.
    missingId: {
      id = R.id.lly_faq;
      LinearLayout llyFaq = ViewBindings.findChildViewById(rootView, id);
      if (llyFaq == null) {
        break missingId;
      }

      id = R.id.lly_evaluate;
      LinearLayout llyEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llyEvaluate == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.fly_keybord;
      FrameLayout flyKeybord = ViewBindings.findChildViewById(rootView, id);
      if (flyKeybord == null) {
        break missingId;
      }

      return new LayoutTorviMexChatInputPanelBinding((LinearLayout) rootView, llyFaq, llyEvaluate, etInput, ivSend, flyKeybord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
