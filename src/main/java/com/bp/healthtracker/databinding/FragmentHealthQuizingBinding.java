/*
 * Binds fragment_health_quizing, a LinearLayout screen with a page index, question text, an
 * options RecyclerView, a previous-button LinearLayout, a submit FrameLayout and a submit
 * TextView. inflate builds the tree and calls bind. bind looks up the six ids in order and returns
 * a fully populated instance or throws, naming the first absent one.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class FragmentHealthQuizingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageIndex;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final LinearLayout llyPrevious;

  @NonNull
  public final FrameLayout flySubmit;

  @NonNull
  public final TextView tvSubmit;

  private FragmentHealthQuizingBinding(@NonNull LinearLayout rootView, @NonNull TextView pageIndex, @NonNull TextView questionText, @NonNull RecyclerView rvOptions, @NonNull LinearLayout llyPrevious, @NonNull FrameLayout flySubmit, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.pageIndex = pageIndex;
    this.questionText = questionText;
    this.rvOptions = rvOptions;
    this.llyPrevious = llyPrevious;
    this.flySubmit = flySubmit;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout because bind casts the root to that class; it is the same view bind
    // received.
    return rootView;
  }

  @NonNull
  public static FragmentHealthQuizingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthQuizingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; addView does, so bind always receives the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_health_quizing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthQuizingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.page_index;
      TextView pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // A view whose class extends LinearLayout still matches this field, while an unrelated view
      // type fails with ClassCastException on assignment.
      id = R.id.lly_previous;
      LinearLayout llyPrevious = ViewBindings.findChildViewById(rootView, id);
      if (llyPrevious == null) {
        break missingId;
      }

      id = R.id.fly_submit;
      FrameLayout flySubmit = ViewBindings.findChildViewById(rootView, id);
      if (flySubmit == null) {
        break missingId;
      }

      // tv_submit is found from rootView like every other view, so it is found whether or not it
      // sits inside fly_submit.
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentHealthQuizingBinding((LinearLayout) rootView, pageIndex, questionText, rvOptions, llyPrevious, flySubmit, tvSubmit);
    }
    // Example: if rv_options is missing, id still equals R.id.rv_options and the
    // NullPointerException message names it; the remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
