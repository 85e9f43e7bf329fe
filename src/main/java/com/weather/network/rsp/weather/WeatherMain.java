package com.weather.network.rsp.weather;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.bp.healthtracker.R;
import com.google.gson.annotations.SerializedName;

/**
 * The `main` section of a reading. Temperatures are Fahrenheit and shown in the unit chosen in
 * {@link WeatherInfo} (0 Fahrenheit, else Celsius); aqi runs from 1 (good) to 5 (very poor).
 */
public class WeatherMain {
    private Float temp;
    @SerializedName("feels_like")
    private Float feelsLike;
    @SerializedName("temp_min")
    private Float tempMin;
    @SerializedName("temp_max")
    private Float tempMax;
    private Integer humidity;
    private Integer pressure;
    private Integer aqi;

    public Float getTemp() {
        return temp;
    }

    public Float getTempMin() {
        return tempMin;
    }

    public Float getTempMax() {
        return tempMax;
    }

    /** A Fahrenheit value in the chosen unit, rounded. */
    private static int show(float fahrenheit) {
        if (WeatherInfo.getUnitType() == 0) {
            return Math.round(fahrenheit);
        }
        return (int) Math.round((fahrenheit - 32) * 5 / 9.0);
    }

    /** The temperature in the chosen unit, without its sign; "NA" when unknown. */
    public String getTempDes() {
        return temp == null ? "NA" : String.valueOf(show(temp));
    }

    /** The low and high of the reading, e.g. "61°/75°". */
    public String getRangTempDes() {
        String min = tempMin == null ? "--" : String.valueOf(show(tempMin));
        String max = tempMax == null ? "--" : String.valueOf(show(tempMax));
        return min + "°/" + max + "°";
    }

    /** The humidity as a percentage, null when unknown. */
    public String getHumidityDes(Context context) {
        return humidity == null ? null : humidity + "%";
    }

    private boolean hasAqi() {
        return aqi != null && aqi >= 1 && aqi <= 5;
    }

    /** The air quality level's name, empty when unknown. */
    public String getAqi(Context context) {
        if (!hasAqi()) {
            return "";
        }
        int res;
        switch (aqi) {
            case 1: res = R.string.weather_aqi_good; break;
            case 2: res = R.string.weather_aqi_fair; break;
            case 3: res = R.string.weather_aqi_moderate; break;
            case 4: res = R.string.weather_aqi_poor; break;
            default: res = R.string.weather_aqi_very_poor; break;
        }
        return context.getString(res);
    }

    /** The air quality level's colour (c3 when unknown). */
    public int getAqiColor(Context context) {
        int res = R.color.c3;
        if (hasAqi()) {
            switch (aqi) {
                case 1: res = R.color.weather_aqi_good; break;
                case 2: res = R.color.weather_aqi_fair; break;
                case 3: res = R.color.weather_aqi_moderate; break;
                case 4: res = R.color.weather_aqi_poor; break;
                default: res = R.color.weather_aqi_very_poor; break;
            }
        }
        return ContextCompat.getColor(context, res);
    }

    public int getAqiIcon() {
        return R.drawable.ic_weather_aqi;
    }

    /** A rounded badge in the air quality level's colour, null when the level is unknown. */
    public Drawable getGradientBg(Context context) {
        if (!hasAqi()) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(100f * context.getResources().getDisplayMetrics().density);
        drawable.setColor(getAqiColor(context));
        return drawable;
    }

    @Override
    public String toString() {
        return "WeatherMain(temp=" + temp + ", feelsLike=" + feelsLike + ", tempMin=" + tempMin
                + ", tempMax=" + tempMax + ", humidity=" + humidity + ", pressure=" + pressure
                + ", aqi=" + aqi + ")";
    }
}
