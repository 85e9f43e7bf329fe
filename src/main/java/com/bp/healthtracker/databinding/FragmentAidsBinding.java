/*
 * Binds fragment_aids, whose root is a CoordinatorLayout holding a collapsing header, a
 * MagicIndicator, a PlayControlView banner and a ViewPager2. inflate builds the tree and delegates
 * to bind. bind checks each of the four ids in turn and returns a populated instance or throws,
 * naming the absent one.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.fragment.home.view.PlayControlView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAidsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingHeader;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final PlayControlView pageBanner;

  @NonNull
  public final ViewPager2 vp;

  private FragmentAidsBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout collapsingHeader, @NonNull MagicIndicator magicIndicator, @NonNull PlayControlView pageBanner, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.collapsingHeader = collapsingHeader;
    this.magicIndicator = magicIndicator;
    this.pageBanner = pageBanner;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout because bind casts the root to that class; it is the same object
    // bind received.
    return rootView;
  }

  @NonNull
  public static FragmentAidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; with attachToParent true it is added afterward, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_aids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAidsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapsing_header;
      CollapsingToolbarLayout collapsingHeader = ViewBindings.findChildViewById(rootView, id);
      if (collapsingHeader == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.page_banner;
      // The lookup relies only on the id; the generic result is cast on assignment, so a view of
      // another type under page_banner fails here with ClassCastException.
      PlayControlView pageBanner = ViewBindings.findChildViewById(rootView, id);
      if (pageBanner == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws.
      return new FragmentAidsBinding((CoordinatorLayout) rootView, collapsingHeader, magicIndicator, pageBanner, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only vp is missing, id still holds R.id.vp and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
