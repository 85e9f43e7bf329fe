/*
 * Binds fragment_dream: a FrameLayout root with a content container, a DreamView and a
 * ProgressBar. inflate creates the tree and delegates to bind. bind looks up the three ids in
 * order and returns an instance only when all of them exist.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.dream.DreamView;

public final class FragmentDreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate container below the root; rootView and contentView are both FrameLayouts but refer
   * to different views, since the lookup searches only beneath rootView.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final DreamView dreamView;

  @NonNull
  public final ProgressBar progressView;

  private FragmentDreamBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView, @NonNull DreamView dreamView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dreamView = dreamView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by addView, so bind always gets the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_dream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDreamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dream_view;
      // The result is cast on assignment, so a view of another class under dream_view fails here
      // with ClassCastException.
      DreamView dreamView = ViewBindings.findChildViewById(rootView, id);
      if (dreamView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new FragmentDreamBinding((FrameLayout) rootView, contentView, dreamView, progressView);
    }
    // Reached after any lookup returns null; id still holds that lookup's value, for example
    // R.id.progress_view if only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
