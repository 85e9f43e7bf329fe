/*
 * Gives typed access to the views of the fragment_realtime_info layout: a MagicIndicator tab bar,
 * a ViewPager2, two constraint Groups, a FrameLayout container, an image view and a plain view.
 * inflate builds the tree and hands the root to bind. bind finds each child by id in a fixed order
 * and builds the binding only when all seven are present. Otherwise it throws a
 * NullPointerException carrying the name of the first missing id. The public constructor stores
 * whatever it receives, so only bind ties the fields to the layout.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bp.healthtracker.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentRealtimeInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final ViewPager2 navHostContainer;

  /**
   * A ConstraintLayout Group sets visibility for the views it references as a unit, so toggling
   * this field affects several views at once.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final Group groupCommon;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivAd;

  /**
   * Held as a plain View, so any widget class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View redDot;

  /**
   * The arguments are stored unchecked; bind is the path that guarantees each one was found under
   * rootView.
   */
  public FragmentRealtimeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator topBar, @NonNull ViewPager2 navHostContainer, @NonNull Group groupView, @NonNull Group groupCommon, @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView ivAd, @NonNull View redDot) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.navHostContainer = navHostContainer;
    this.groupView = groupView;
    this.groupCommon = groupCommon;
    this.fragmentContainer = fragmentContainer;
    this.ivAd = ivAd;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealtimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealtimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent's layout params while
    // keeping it detached; addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_realtime_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealtimeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup id is overwritten, so after a break it names the first missing child; for
    // example, a layout lacking group_view and red_dot reports group_view only.
    missingId: {
      id = R.id.top_bar;
      // The found view is cast to MagicIndicator through the lookup's generic return type, so a
      // view of another class here throws ClassCastException rather than being reported as
      // missing.
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      ViewPager2 navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.group_view;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.group_common;
      Group groupCommon = ViewBindings.findChildViewById(rootView, id);
      if (groupCommon == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.red_dot;
      // Because redDot is typed View, this lookup can fail only when the id is absent, never
      // because of its class.
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all seven lookups have passed.
      return new FragmentRealtimeInfoBinding((ConstraintLayout) rootView, topBar, navHostContainer, groupView, groupCommon, fragmentContainer, ivAd, redDot);
    }
    // getResourceName produces a name like package:id/top_bar, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
