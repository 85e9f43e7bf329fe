/*
 * Binds the activity_health_quiz layout, whose root is a LinearLayout holding an included toolbar
 * layout and a RecyclerView. bind finds the toolbar's root and binds it with
 * LayoutBaseToolbarBinding, nesting that binding here. It then finds the list and returns the
 * pair.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class ActivityHealthQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBaseToolbarBinding toolbarLayout;

  @NonNull
  public final RecyclerView contentView;

  /**
   * Private, so instances come only from bind or the inflate overloads that call it.
   */
  private ActivityHealthQuizBinding(@NonNull LinearLayout rootView, @NonNull LayoutBaseToolbarBinding toolbarLayout, @NonNull RecyclerView contentView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // attachToParent true with a null parent fails at addView before bind runs.
    return bind(root);
  }

  @NonNull
  public static ActivityHealthQuizBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The included view is handed to LayoutBaseToolbarBinding.bind. Any exception that call
      // raises propagates out of this method unchanged rather than through the missingId path
      // below.
      LayoutBaseToolbarBinding toolbarLayout = LayoutBaseToolbarBinding.bind(toolbarLayoutView);

      id = R.id.content_view;
      RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityHealthQuizBinding((LinearLayout) rootView, toolbarLayout, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
