/*
 * Binds the fragment_tracker layout to typed fields: a MainTopView header, a MagicIndicator, a
 * ViewPager2 and a plain top view under a ConstraintLayout root. Root and constructor are private,
 * so an instance can only come from inflate or bind. inflate builds the tree and passes the root
 * to bind. bind resolves the four children in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.view.MainTopView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is cast to MainTopView, so another view class with this id throws
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final MainTopView layoutMainTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as plain View, so any widget class with view_top satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private, so every instance holds views that bind actually found.
   */
  private FragmentTrackerBinding(@NonNull ConstraintLayout rootView, @NonNull MainTopView layoutMainTop, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager, @NonNull View viewTop) {
    this.rootView = rootView;
    this.layoutMainTop = layoutMainTop;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; addView below attaches it only
    // on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the exception names the first absent child in the order
    // layout_main_top, magic_indicator, view_pager, view_top.
    missingId: {
      id = R.id.layout_main_top;
      MainTopView layoutMainTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainTop == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all four children are found.
      return new FragmentTrackerBinding((ConstraintLayout) rootView, layoutMainTop, magicIndicator, viewPager, viewTop);
    }
    // getResourceName turns the id into a name such as package:id/view_pager for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
