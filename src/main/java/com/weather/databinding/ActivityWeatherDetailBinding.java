/*
 * Connects the weather detail screen's layout to typed fields: each view the screen uses is found
 * by its resource id once and kept in a final field, so callers need no further lookups. The two
 * inflate methods build the view tree from R.layout.activity_weather_detail and pass it to bind.
 * bind looks up every child in a fixed order and either returns a complete object or throws,
 * naming the first id it could not find. The constructor is private, so inflate and bind are the
 * only ways to get an instance.
 */
package com.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.weather.ui.widget.DayWeatherView;
import com.weather.ui.widget.WeekWeatherView;

/**
 * Every field is set once in the constructor and is non-null after bind succeeds. A layout missing
 * any of the 35 child views fails in bind rather than leaving a null field.
 */
public final class ActivityWeatherDetailBinding implements ViewBinding {
  /**
   * The layout's top view, private and reached through getRoot; bind receives it as a plain View
   * and casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The constructor's parameters and the call in bind list these views in one order. Many of them
   * share a type, so swapping two of the same type still compiles but binds the wrong view to the
   * field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionLocation;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView todayTemp;

  @NonNull
  public final TextView tvCurTempUnit;

  @NonNull
  public final TextView tempUnit;

  @NonNull
  public final TextView todayDesc;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final LinearLayout aqi;

  @NonNull
  public final ImageView aqiIcon;

  @NonNull
  public final TextView aqiText;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final TextView wind;

  @NonNull
  public final TextView sunriseTime;

  @NonNull
  public final LinearLayout viewTomorrow;

  @NonNull
  public final ImageView tomorrowIcon;

  @NonNull
  public final TextView tomorrowDesc;

  @NonNull
  public final TextView tomorrowTempRange;

  @NonNull
  public final LinearLayout tomorrowAqi;

  @NonNull
  public final ImageView tomorrowAqiIcon;

  @NonNull
  public final TextView tomorrowAqiText;

  @NonNull
  public final LinearLayout viewForecast24;

  @NonNull
  public final DayWeatherView dayWeatherView;

  @NonNull
  public final LinearLayout viewForecastFiveDay;

  @NonNull
  public final WeekWeatherView weekWeatherView;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final RecyclerView recyclerNews;

  @NonNull
  public final FrameLayout bannerAd;

  /**
   * Private: only bind calls it, after every lookup has returned a non-null view, so it does no
   * checks of its own.
   */
  private ActivityWeatherDetailBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout head, @NonNull FrameLayout header, @NonNull ImageView weatherImage, @NonNull FrameLayout toolbar, @NonNull ImageView actionBack, @NonNull ImageView actionLocation, @NonNull TextView tvCity, @NonNull TextView cityName, @NonNull TextView todayTemp, @NonNull TextView tvCurTempUnit, @NonNull TextView tempUnit, @NonNull TextView todayDesc, @NonNull LinearLayout warning, @NonNull TextView warningText, @NonNull LinearLayout aqi, @NonNull ImageView aqiIcon, @NonNull TextView aqiText, @NonNull TextView humidity, @NonNull TextView wind, @NonNull TextView sunriseTime, @NonNull LinearLayout viewTomorrow, @NonNull ImageView tomorrowIcon, @NonNull TextView tomorrowDesc, @NonNull TextView tomorrowTempRange, @NonNull LinearLayout tomorrowAqi, @NonNull ImageView tomorrowAqiIcon, @NonNull TextView tomorrowAqiText, @NonNull LinearLayout viewForecast24, @NonNull DayWeatherView dayWeatherView, @NonNull LinearLayout viewForecastFiveDay, @NonNull WeekWeatherView weekWeatherView, @NonNull FrameLayout nativeAd, @NonNull RecyclerView recyclerNews, @NonNull FrameLayout bannerAd) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.head = head;
    this.header = header;
    this.weatherImage = weatherImage;
    this.toolbar = toolbar;
    this.actionBack = actionBack;
    this.actionLocation = actionLocation;
    this.tvCity = tvCity;
    this.cityName = cityName;
    this.todayTemp = todayTemp;
    this.tvCurTempUnit = tvCurTempUnit;
    this.tempUnit = tempUnit;
    this.todayDesc = todayDesc;
    this.warning = warning;
    this.warningText = warningText;
    this.aqi = aqi;
    this.aqiIcon = aqiIcon;
    this.aqiText = aqiText;
    this.humidity = humidity;
    this.wind = wind;
    this.sunriseTime = sunriseTime;
    this.viewTomorrow = viewTomorrow;
    this.tomorrowIcon = tomorrowIcon;
    this.tomorrowDesc = tomorrowDesc;
    this.tomorrowTempRange = tomorrowTempRange;
    this.tomorrowAqi = tomorrowAqi;
    this.tomorrowAqiIcon = tomorrowAqiIcon;
    this.tomorrowAqiText = tomorrowAqiText;
    this.viewForecast24 = viewForecast24;
    this.dayWeatherView = dayWeatherView;
    this.viewForecastFiveDay = viewForecastFiveDay;
    this.weekWeatherView = weekWeatherView;
    this.nativeAd = nativeAd;
    this.recyclerNews = recyclerNews;
    this.bannerAd = bannerAd;
  }

  /**
   * Returns the same view bind received, already typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not applied, and the view is
   * left unattached for the caller to place.
   */
  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that inflate returns the root itself rather than the
    // parent. parent is still passed so the root's layout params are built for that container, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing id throws with the view already
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, such as the one inflate makes. It throws
   * NullPointerException if a required view is absent, and ClassCastException if the root or a
   * child has a different type.
   */
  @NonNull
  public static ActivityWeatherDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // tried, so the code after the block knows which view was missing. Reaching the return inside
    // means every view was found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both scroll_view and
      // banner_ad were absent, only scroll_view would be named in the error.
      id = R.id.scroll_view;
      // Searches the root's descendants for the id; the root view itself is not matched.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.weather_image;
      ImageView weatherImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_location;
      ImageView actionLocation = ViewBindings.findChildViewById(rootView, id);
      if (actionLocation == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.today_temp;
      TextView todayTemp = ViewBindings.findChildViewById(rootView, id);
      if (todayTemp == null) {
        break missingId;
      }

      id = R.id.tv_cur_temp_unit;
      TextView tvCurTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTempUnit == null) {
        break missingId;
      }

      id = R.id.temp_unit;
      TextView tempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tempUnit == null) {
        break missingId;
      }

      id = R.id.today_desc;
      TextView todayDesc = ViewBindings.findChildViewById(rootView, id);
      if (todayDesc == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.aqi;
      LinearLayout aqi = ViewBindings.findChildViewById(rootView, id);
      if (aqi == null) {
        break missingId;
      }

      id = R.id.aqi_icon;
      ImageView aqiIcon = ViewBindings.findChildViewById(rootView, id);
      if (aqiIcon == null) {
        break missingId;
      }

      id = R.id.aqi_text;
      TextView aqiText = ViewBindings.findChildViewById(rootView, id);
      if (aqiText == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.wind;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      id = R.id.sunrise_time;
      TextView sunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTime == null) {
        break missingId;
      }

      id = R.id.view_tomorrow;
      LinearLayout viewTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (viewTomorrow == null) {
        break missingId;
      }

      id = R.id.tomorrow_icon;
      ImageView tomorrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowIcon == null) {
        break missingId;
      }

      id = R.id.tomorrow_desc;
      TextView tomorrowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowDesc == null) {
        break missingId;
      }

      id = R.id.tomorrow_temp_range;
      TextView tomorrowTempRange = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTempRange == null) {
        break missingId;
      }

      id = R.id.tomorrow_aqi;
      LinearLayout tomorrowAqi = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAqi == null) {
        break missingId;
      }

      id = R.id.tomorrow_aqi_icon;
      ImageView tomorrowAqiIcon = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAqiIcon == null) {
        break missingId;
      }

      id = R.id.tomorrow_aqi_text;
      TextView tomorrowAqiText = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAqiText == null) {
        break missingId;
      }

      id = R.id.view_forecast24;
      LinearLayout viewForecast24 = ViewBindings.findChildViewById(rootView, id);
      if (viewForecast24 == null) {
        break missingId;
      }

      id = R.id.day_weather_view;
      // Assigning to the custom DayWeatherView type means the layout element with this id must be
      // that class, or bind fails with ClassCastException instead of the missing-view error; the
      // same holds for WeekWeatherView below.
      DayWeatherView dayWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (dayWeatherView == null) {
        break missingId;
      }

      id = R.id.view_forecast_five_day;
      LinearLayout viewForecastFiveDay = ViewBindings.findChildViewById(rootView, id);
      if (viewForecastFiveDay == null) {
        break missingId;
      }

      id = R.id.week_weather_view;
      WeekWeatherView weekWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherView == null) {
        break missingId;
      }

      // The two ad containers are required like the rest: a layout variant without native_ad or
      // banner_ad fails bind as well.
      id = R.id.native_ad;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.recycler_news;
      RecyclerView recyclerNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNews == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. rootView is cast to FrameLayout here, so a
      // layout whose top element is another type fails with ClassCastException only after all 35
      // lookups have succeeded.
      return new ActivityWeatherDetailBinding((FrameLayout) rootView, scrollView, head, header, weatherImage, toolbar, actionBack, actionLocation, tvCity, cityName, todayTemp, tvCurTempUnit, tempUnit, todayDesc, warning, warningText, aqi, aqiIcon, aqiText, humidity, wind, sunriseTime, viewTomorrow, tomorrowIcon, tomorrowDesc, tomorrowTempRange, tomorrowAqi, tomorrowAqiIcon, tomorrowAqiText, viewForecast24, dayWeatherView, viewForecastFiveDay, weekWeatherView, nativeAd, recyclerNews, bannerAd);
    }
    // Turns the numeric id into its full resource name (package:type/entry), so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of bind or
    // inflate need no try block but can still crash when the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
