/*
 * Binds R.layout.notify_news_weather_normal, whose LinearLayout root holds 22 child views. They
 * are a close control, a weather group (icon, value, unit, location), an unnumbered title and
 * image, and three numbered news rows. Each news row has a RelativeLayout container, a title, an
 * image and a media icon. inflate builds the hierarchy and passes its root to bind, and bind can
 * also wrap a hierarchy that already exists. bind finds the children in a fixed order and stops at
 * the first missing one, raising a NullPointerException with that view's resource name. The object
 * only stores references and reads or writes no view state itself.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

/**
 * Typed view holder for R.layout.notify_news_weather_normal: morning news and today's weather, shared with the notification of the same layout.
 */
public final class NotifyNewsWeatherNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Inner container found by R.id.root_content; it is a different object from rootView, which is
   * the layout's top-level LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final LinearLayout llIcon;

  /**
   * Looked up by R.id.iv_close, the same id the other notification bindings here use; each lookup
   * is scoped to its own root, so they do not clash.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final ImageView ivWeather;

  /**
   * tvWeather and tvUnit are separate views, so a value and its unit can be set on their own.
   */
  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvLocation;

  /**
   * tvTitle and ivImage (ids tv_title and iv_image) are unnumbered and are distinct from the three
   * numbered news rows below.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivImage;

  /**
   * First of three news rows. rlNewsN, tvTitleN, ivImageN and ivMediaN follow one pattern, with
   * the container id lacking the underscore that the other ids have (rl_news1 versus tv_title_1,
   * iv_image_1, iv_media_1).
   */
  @NonNull
  public final RelativeLayout rlNews1;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivMedia1;

  @NonNull
  public final RelativeLayout rlNews2;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivMedia2;

  @NonNull
  public final RelativeLayout rlNews3;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivMedia3;

  /**
   * Stores references only. The arguments must come in the same order bind passes them, and many
   * neighbouring parameters share a type, so a swapped pair would still compile; adding a view
   * means changing the field, this parameter list and the bind call together.
   */
  public NotifyNewsWeatherNormalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContent, @NonNull LinearLayout llIcon, @NonNull ImageView ivClose, @NonNull LinearLayout llWeather, @NonNull ImageView ivWeather, @NonNull TextView tvWeather, @NonNull TextView tvUnit, @NonNull TextView tvLocation, @NonNull TextView tvTitle, @NonNull ImageView ivImage, @NonNull RelativeLayout rlNews1, @NonNull TextView tvTitle1, @NonNull ImageView ivImage1, @NonNull ImageView ivMedia1, @NonNull RelativeLayout rlNews2, @NonNull TextView tvTitle2, @NonNull ImageView ivImage2, @NonNull ImageView ivMedia2, @NonNull RelativeLayout rlNews3, @NonNull TextView tvTitle3, @NonNull ImageView ivImage3, @NonNull ImageView ivMedia3) {
    this.rootView = rootView;
    this.rootContent = rootContent;
    this.llIcon = llIcon;
    this.ivClose = ivClose;
    this.llWeather = llWeather;
    this.ivWeather = ivWeather;
    this.tvWeather = tvWeather;
    this.tvUnit = tvUnit;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.ivImage = ivImage;
    this.rlNews1 = rlNews1;
    this.tvTitle1 = tvTitle1;
    this.ivImage1 = ivImage1;
    this.ivMedia1 = ivMedia1;
    this.rlNews2 = rlNews2;
    this.tvTitle2 = tvTitle2;
    this.ivImage2 = ivImage2;
    this.ivMedia2 = ivMedia2;
    this.rlNews3 = rlNews3;
    this.tvTitle3 = tvTitle3;
    this.ivImage3 = ivImage3;
    this.ivMedia3 = ivMedia3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static NotifyNewsWeatherNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyNewsWeatherNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params; attaching is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_news_weather_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNewsWeatherNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id is reassigned before each one so that after a break it
    // holds the id of the first missing view; if rl_news2 is missing, the message names rl_news2
    // and the later views are never checked.
    missingId: {
      id = R.id.root_content;
      LinearLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // News rows are checked in index order; a hierarchy without row three still fails, but only
      // after rows one and two have been found.
      id = R.id.rl_news1;
      RelativeLayout rlNews1 = ViewBindings.findChildViewById(rootView, id);
      if (rlNews1 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.iv_image_1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_media_1;
      ImageView ivMedia1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia1 == null) {
        break missingId;
      }

      id = R.id.rl_news2;
      RelativeLayout rlNews2 = ViewBindings.findChildViewById(rootView, id);
      if (rlNews2 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.iv_image_2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_media_2;
      ImageView ivMedia2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia2 == null) {
        break missingId;
      }

      id = R.id.rl_news3;
      RelativeLayout rlNews3 = ViewBindings.findChildViewById(rootView, id);
      if (rlNews3 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.iv_image_3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_media_3;
      ImageView ivMedia3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia3 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new NotifyNewsWeatherNormalBinding((LinearLayout) rootView, rootContent, llIcon, ivClose, llWeather, ivWeather, tvWeather, tvUnit, tvLocation, tvTitle, ivImage, rlNews1, tvTitle1, ivImage1, ivMedia1, rlNews2, tvTitle2, ivImage2, ivMedia2, rlNews3, tvTitle3, ivImage3, ivMedia3);
    }
    // getResourceName returns the package:type/entry form, so the message points to the exact id
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
