/*
 * Binds R.layout.notify_news_weather_normal_evening, whose LinearLayout root holds 42 child views.
 * They are a close control, four rows of week label, weather icon and temperature, and three
 * numbered news rows. An unnumbered title and image follow, then a present-time slot and three
 * next slots, each with a time, an icon and a temperature. inflate builds this hierarchy and
 * passes its root to bind, and bind can also wrap a hierarchy that already exists. bind looks up
 * the children in declaration order and fails on the first missing id with a NullPointerException
 * naming it, so an instance it returns has every field set.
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
 * Typed view holder for R.layout.notify_news_weather_normal_evening: evening news and four-day weather, shared with the notification of the same layout.
 */
public final class NotifyNewsWeatherNormalEveningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Inner LinearLayout found by R.id.root_content; it is a different object from rootView, which
   * is the top-level view itself.
   */
  @NonNull
  public final LinearLayout rootContent;

  /**
   * llIcon, ivClose and llWeather use the same ids (ll_icon, iv_close, ll_weather) as
   * NotifyNewsWeatherNormalBinding; the lookups stay separate because each is scoped to its own
   * root.
   */
  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llWeather;

  /**
   * First of four week, icon and temperature triples; index n pairs tv_weekN, iv_weatherN and
   * tv_tempN, with no underscore before the index, unlike the news ids.
   */
  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final ImageView ivWeather1;

  @NonNull
  public final TextView tvTemp1;

  /**
   * Second triple, found through tv_week2, iv_weather2 and tv_temp2.
   */
  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final ImageView ivWeather2;

  @NonNull
  public final TextView tvTemp2;

  /**
   * Third triple, found through tv_week3, iv_weather3 and tv_temp3.
   */
  @NonNull
  public final TextView tvWeek3;

  @NonNull
  public final ImageView ivWeather3;

  @NonNull
  public final TextView tvTemp3;

  /**
   * Fourth and last triple; there are no lookups for a fifth index.
   */
  @NonNull
  public final TextView tvWeek4;

  @NonNull
  public final ImageView ivWeather4;

  @NonNull
  public final TextView tvTemp4;

  /**
   * First news row. The container id has no underscore (rl_news1) while the others do (tv_title_1,
   * iv_image_1, iv_media_1), so renaming must keep both forms in step with the layout.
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
   * Here tvTitle and ivImage come after the news rows, while NotifyNewsWeatherNormalBinding has
   * them before; the order only changes which missing view is reported first.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivImage;

  /**
   * Present slot, found through tv_present_time, img_present and tv_present_temperature; its icon
   * uses the img prefix rather than iv.
   */
  @NonNull
  public final TextView tvPresentTime;

  @NonNull
  public final ImageView imgPresent;

  @NonNull
  public final TextView tvPresentTemperature;

  /**
   * First of three next slots; index n pairs tv_time_nextN, img_nextN and tv_nextN_temperature,
   * with the index in a different place in each id.
   */
  @NonNull
  public final TextView tvTimeNext1;

  @NonNull
  public final ImageView imgNext1;

  @NonNull
  public final TextView tvNext1Temperature;

  @NonNull
  public final TextView tvTimeNext2;

  @NonNull
  public final ImageView imgNext2;

  @NonNull
  public final TextView tvNext2Temperature;

  @NonNull
  public final TextView tvTimeNext3;

  @NonNull
  public final ImageView imgNext3;

  @NonNull
  public final TextView tvNext3Temperature;

  /**
   * Fields are final and set only here. The argument order must match the call at the end of bind,
   * because many neighbouring parameters share a type and a swapped pair would still compile.
   */
  public NotifyNewsWeatherNormalEveningBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContent, @NonNull LinearLayout llIcon, @NonNull ImageView ivClose, @NonNull LinearLayout llWeather, @NonNull TextView tvWeek1, @NonNull ImageView ivWeather1, @NonNull TextView tvTemp1, @NonNull TextView tvWeek2, @NonNull ImageView ivWeather2, @NonNull TextView tvTemp2, @NonNull TextView tvWeek3, @NonNull ImageView ivWeather3, @NonNull TextView tvTemp3, @NonNull TextView tvWeek4, @NonNull ImageView ivWeather4, @NonNull TextView tvTemp4, @NonNull RelativeLayout rlNews1, @NonNull TextView tvTitle1, @NonNull ImageView ivImage1, @NonNull ImageView ivMedia1, @NonNull RelativeLayout rlNews2, @NonNull TextView tvTitle2, @NonNull ImageView ivImage2, @NonNull ImageView ivMedia2, @NonNull RelativeLayout rlNews3, @NonNull TextView tvTitle3, @NonNull ImageView ivImage3, @NonNull ImageView ivMedia3, @NonNull TextView tvTitle, @NonNull ImageView ivImage, @NonNull TextView tvPresentTime, @NonNull ImageView imgPresent, @NonNull TextView tvPresentTemperature, @NonNull TextView tvTimeNext1, @NonNull ImageView imgNext1, @NonNull TextView tvNext1Temperature, @NonNull TextView tvTimeNext2, @NonNull ImageView imgNext2, @NonNull TextView tvNext2Temperature, @NonNull TextView tvTimeNext3, @NonNull ImageView imgNext3, @NonNull TextView tvNext3Temperature) {
    this.rootView = rootView;
    this.rootContent = rootContent;
    this.llIcon = llIcon;
    this.ivClose = ivClose;
    this.llWeather = llWeather;
    this.tvWeek1 = tvWeek1;
    this.ivWeather1 = ivWeather1;
    this.tvTemp1 = tvTemp1;
    this.tvWeek2 = tvWeek2;
    this.ivWeather2 = ivWeather2;
    this.tvTemp2 = tvTemp2;
    this.tvWeek3 = tvWeek3;
    this.ivWeather3 = ivWeather3;
    this.tvTemp3 = tvTemp3;
    this.tvWeek4 = tvWeek4;
    this.ivWeather4 = ivWeather4;
    this.tvTemp4 = tvTemp4;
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
    this.tvTitle = tvTitle;
    this.ivImage = ivImage;
    this.tvPresentTime = tvPresentTime;
    this.imgPresent = imgPresent;
    this.tvPresentTemperature = tvPresentTemperature;
    this.tvTimeNext1 = tvTimeNext1;
    this.imgNext1 = imgNext1;
    this.tvNext1Temperature = tvNext1Temperature;
    this.tvTimeNext2 = tvTimeNext2;
    this.imgNext2 = imgNext2;
    this.tvNext2Temperature = tvNext2Temperature;
    this.tvTimeNext3 = tvTimeNext3;
    this.imgNext3 = imgNext3;
    this.tvNext3Temperature = tvNext3Temperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static NotifyNewsWeatherNormalEveningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root stays detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyNewsWeatherNormalEveningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_news_weather_normal_evening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNewsWeatherNormalEveningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so after a break it still names the one that failed;
    // if only img_next2 is missing, 37 lookups succeed and the message names img_next2.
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

      // Week rows are checked from 1 to 4, each as label, then icon, then temperature.
      id = R.id.tv_week1;
      TextView tvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = R.id.iv_weather1;
      ImageView ivWeather1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather1 == null) {
        break missingId;
      }

      id = R.id.tv_temp1;
      TextView tvTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_week2;
      TextView tvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = R.id.iv_weather2;
      ImageView ivWeather2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather2 == null) {
        break missingId;
      }

      id = R.id.tv_temp2;
      TextView tvTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp2 == null) {
        break missingId;
      }

      id = R.id.tv_week3;
      TextView tvWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek3 == null) {
        break missingId;
      }

      id = R.id.iv_weather3;
      ImageView ivWeather3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather3 == null) {
        break missingId;
      }

      id = R.id.tv_temp3;
      TextView tvTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp3 == null) {
        break missingId;
      }

      id = R.id.tv_week4;
      TextView tvWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek4 == null) {
        break missingId;
      }

      id = R.id.iv_weather4;
      ImageView ivWeather4 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather4 == null) {
        break missingId;
      }

      id = R.id.tv_temp4;
      TextView tvTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp4 == null) {
        break missingId;
      }

      // News rows follow the week rows, each checked as container, title, image, then media icon.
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

      // The unnumbered title and image are checked after the news rows, matching their place in
      // the constructor.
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

      // The remaining lookups cover the present slot, then next slots 1 to 3.
      id = R.id.tv_present_time;
      TextView tvPresentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentTime == null) {
        break missingId;
      }

      id = R.id.img_present;
      ImageView imgPresent = ViewBindings.findChildViewById(rootView, id);
      if (imgPresent == null) {
        break missingId;
      }

      id = R.id.tv_present_temperature;
      TextView tvPresentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentTemperature == null) {
        break missingId;
      }

      id = R.id.tv_time_next1;
      TextView tvTimeNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext1 == null) {
        break missingId;
      }

      id = R.id.img_next1;
      ImageView imgNext1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext1 == null) {
        break missingId;
      }

      id = R.id.tv_next1_temperature;
      TextView tvNext1Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNext1Temperature == null) {
        break missingId;
      }

      id = R.id.tv_time_next2;
      TextView tvTimeNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext2 == null) {
        break missingId;
      }

      id = R.id.img_next2;
      ImageView imgNext2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext2 == null) {
        break missingId;
      }

      id = R.id.tv_next2_temperature;
      TextView tvNext2Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2Temperature == null) {
        break missingId;
      }

      id = R.id.tv_time_next3;
      TextView tvTimeNext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext3 == null) {
        break missingId;
      }

      id = R.id.img_next3;
      ImageView imgNext3 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext3 == null) {
        break missingId;
      }

      id = R.id.tv_next3_temperature;
      TextView tvNext3Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNext3Temperature == null) {
        break missingId;
      }

      // Reached only after all 42 children are found; the cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new NotifyNewsWeatherNormalEveningBinding((LinearLayout) rootView, rootContent, llIcon, ivClose, llWeather, tvWeek1, ivWeather1, tvTemp1, tvWeek2, ivWeather2, tvTemp2, tvWeek3, ivWeather3, tvTemp3, tvWeek4, ivWeather4, tvTemp4, rlNews1, tvTitle1, ivImage1, ivMedia1, rlNews2, tvTitle2, ivImage2, ivMedia2, rlNews3, tvTitle3, ivImage3, ivMedia3, tvTitle, ivImage, tvPresentTime, imgPresent, tvPresentTemperature, tvTimeNext1, imgNext1, tvNext1Temperature, tvTimeNext2, imgNext2, tvNext2Temperature, tvTimeNext3, imgNext3, tvNext3Temperature);
    }
    // The message uses the resource name, not the numeric id, so the missing view can be found in
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
