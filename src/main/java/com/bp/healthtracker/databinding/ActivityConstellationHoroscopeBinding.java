/*
 * Holds typed references to the views of the constellation horoscope screen, so callers can skip
 * findViewById lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required view by id in a fixed order and wraps the two included sub-layouts in
 * their own bindings. All references are final and set once in the private constructor, so a
 * binding stays tied to the one view tree it was built from. A missing view stops bind with an
 * exception naming that view's id instead of returning a partly filled binding.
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

public final class ActivityConstellationHoroscopeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private here, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llyConstellationChoose;

  /**
   * Binding for the included horoscope sub-layout, built by that type's own bind from the view
   * found under include_horoscope.
   */
  @NonNull
  public final LayoutConstellationHoroscopeBinding includeHoroscope;

  /**
   * Binding for the included no-network layout, wrapped the same way as includeHoroscope from the
   * view found under layout_error.
   */
  @NonNull
  public final ActivityNotNetBinding layoutError;

  @NonNull
  public final ImageView ivConstellation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSource;

  /**
   * Private, so instances come only from bind, which ensures every argument was found in the same
   * view tree.
   */
  private ActivityConstellationHoroscopeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout toolbar, @NonNull ImageView ivToolbarBack, @NonNull LinearLayout llyConstellationChoose, @NonNull LayoutConstellationHoroscopeBinding includeHoroscope, @NonNull ActivityNotNetBinding layoutError, @NonNull ImageView ivConstellation, @NonNull TextView tvTitle, @NonNull TextView tvName, @NonNull TextView tvSectionTitle, @NonNull TextView tvContent, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivToolbarBack = ivToolbarBack;
    this.llyConstellationChoose = llyConstellationChoose;
    this.includeHoroscope = includeHoroscope;
    this.layoutError = layoutError;
    this.ivConstellation = ivConstellation;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.tvSectionTitle = tvSectionTitle;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching, so the inflated
    // root itself, not the parent, goes to bind; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_constellation_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first view not
    // found, and the code after the block reports exactly that view. For example, if tv_name is
    // absent, id is R.id.tv_name, the lookups for tv_section_title and later are never run, and
    // the message ends with a name such as com.bp.healthtracker:id/tv_name.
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

      id = R.id.lly_constellation_choose;
      LinearLayout llyConstellationChoose = ViewBindings.findChildViewById(rootView, id);
      if (llyConstellationChoose == null) {
        break missingId;
      }

      id = R.id.include_horoscope;
      View includeHoroscopeView = ViewBindings.findChildViewById(rootView, id);
      if (includeHoroscopeView == null) {
        break missingId;
      }
      // Binding the include can itself throw here if a view inside the included layout is missing,
      // before the remaining outer lookups run.
      LayoutConstellationHoroscopeBinding includeHoroscope = LayoutConstellationHoroscopeBinding.bind(includeHoroscopeView);

      id = R.id.layout_error;
      View layoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorView == null) {
        break missingId;
      }
      ActivityNotNetBinding layoutError = ActivityNotNetBinding.bind(layoutErrorView);

      id = R.id.iv_constellation;
      ImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type would raise
      // ClassCastException here.
      return new ActivityConstellationHoroscopeBinding((LinearLayout) rootView, toolbar, ivToolbarBack, llyConstellationChoose, includeHoroscope, layoutError, ivConstellation, tvTitle, tvName, tvSectionTitle, tvContent, tvSource);
    }
    // Reached only through a break; getResourceName turns the numeric id into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
