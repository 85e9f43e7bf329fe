/*
 * Binds the in-progress quiz layout: a progress bar, a ViewPager2, and two included layouts. bind
 * resolves the bar and pager, then binds each include's root with ActivityNotNetBinding, so this
 * binding nests two instances of that one binding class. The inflate overloads create the tree and
 * call bind. A missing id aborts with a NullPointerException naming it.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bp.healthtracker.R;

public final class ActivityHealthQuizingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * notNetLayout and errorLayout share the binding class ActivityNotNetBinding but are separate
   * instances over separate views, told apart only by the ids not_net_layout and error_layout.
   */
  @NonNull
  public final ActivityNotNetBinding notNetLayout;

  @NonNull
  public final ActivityNotNetBinding errorLayout;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityHealthQuizingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewPager, @NonNull ActivityNotNetBinding notNetLayout, @NonNull ActivityNotNetBinding errorLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.notNetLayout = notNetLayout;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthQuizingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthQuizingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can shape layout params. The root is added by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_quizing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthQuizingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.not_net_layout;
      View notNetLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (notNetLayoutView == null) {
        break missingId;
      }
      // Exceptions raised inside ActivityNotNetBinding.bind propagate out unchanged. They do not
      // go through the missingId path below.
      ActivityNotNetBinding notNetLayout = ActivityNotNetBinding.bind(notNetLayoutView);

      id = R.id.error_layout;
      View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      // The same binding class is applied to a second include. Dropping either id from the layout
      // breaks binding at that lookup.
      ActivityNotNetBinding errorLayout = ActivityNotNetBinding.bind(errorLayoutView);

      // The cast requires a LinearLayout root.
      return new ActivityHealthQuizingBinding((LinearLayout) rootView, progressBar, viewPager, notNetLayout, errorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
