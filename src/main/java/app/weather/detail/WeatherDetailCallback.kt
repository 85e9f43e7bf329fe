/*
 * Routes every callback of the weather detail screen through one function object whose integer
 * kind, fixed at construction, picks the branch. Each branch casts the parameter to the type that
 * kind expects, then writes to the activity's binding, to its weatherInfo or weatherInfoCache
 * fields, or calls viewModel.loadWeather(). Kinds chain together: kind 2 builds a kind-3 callback
 * for the unit popup, and kind 4 gives the location dialog a kind-6 callback. Kind 1 stores
 * weatherInfo and kind 9 stores weatherInfoCache, and kind 3 later reads both to redraw text after
 * a unit switch, so it shows stale or empty values until those have run.
 */
package app.weather.detail

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.anim.KvStore
import app.exception.StringUtils
import app.ui.handlers.OptionsPopupWindow
import app.ui.handlers.UnitOptionClickHandler
import com.bp.healthtracker.R
import app.event.LocationEvent
import app.location.CityLocator
import app.location.event.CityChangedEvent
import com.weather.model.City
import com.weather.network.rsp.weather.WeatherInfo
import com.weather.ui.WeatherDetailActivity
import com.weather.ui.dialog.LocationChooseDialog
import events.WeatherRefreshEvent
import util.ListUtils

/**
 * Lambda callbacks
 */
class WeatherDetailCallback(private val activity: WeatherDetailActivity, private val kind: Int) : Function1<Any?, Unit> {

    /**
     * The casts are unchecked per kind, so a parameter of the wrong type throws
     * ClassCastException; every binding!! throws if the activity's binding is null, so these
     * callbacks assume the views are still bound.
     */
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> { // location result
                val event = param as LocationEvent
                // Only refreshType 0 updates the city label and reloads weather; any other refresh
                // type is ignored here.
                if (event.refreshType == 0) {
                    //定位成功
                    val binding = activity.binding!!
                    binding.cityName.text = CityLocator.getCurrentCityDisplayName()
                    val viewModel = activity.viewModel
                    viewModel.loadWeather()
                }
            }
            1 -> { // daily forecast list
                val list = param as List<*>
                // The entry at index 1 fills the tomorrow card; a list with 0 or 1 entries skips
                // the card but is still passed to the week updater below.
                if (list.size > 1) {
                    val weatherInfo = list[1] as WeatherInfo?
                    if (weatherInfo != null) {
                        // Kept on the activity so a later unit change (kind 3) can rebuild
                        // tomorrow's temperature range.
                        activity.weatherInfo = weatherInfo
                        val binding = activity.binding!!
                        binding.viewTomorrow.visibility = View.VISIBLE
                        val descBinding = activity.binding!!
                        descBinding.tomorrowDesc.text = weatherInfo.weather?.getMainDesc(activity) ?: ""
                        val iconBinding = activity.binding!!
                        iconBinding.tomorrowIcon.setImageResource(weatherInfo.resId)
                        val main = weatherInfo.main
                        if (main != null) {
                            val tempBinding = activity.binding!!
                            tempBinding.tomorrowTempRange.text = main.getRangTempDes()
                            val bg = main.getGradientBg(activity)
                            val aqi = main.getAqi(activity)
                            // The AQI badge is only rewritten when a gradient background comes
                            // back; otherwise whatever it showed before stays.
                            if (bg != null) {
                                val gradBinding = activity.binding!!
                                gradBinding.tomorrowAqi.setBackgroundDrawable(bg)
                                gradBinding.tomorrowAqiText.text = aqi
                                val iconBinding2 = activity.binding!!
                                iconBinding2.tomorrowAqiIcon.setImageResource(main.getAqiIcon())
                            }
                        }
                    }
                }
                val week = list
                @Suppress("UNCHECKED_CAST")
                activity.lifecycleScope.launch { WeekWeatherUpdater(activity, week as List<WeatherInfo>).update() }
            }
            2 -> { // temperature unit popup
                val weatherTitle = param as View
                // Picking a unit in the popup reaches this kind-3 callback, which re-renders the
                // unit-dependent text.
                val function1 = WeatherDetailCallback(activity, 3)
                if (activity != null && weatherTitle != null && !activity.isFinishing) {
                    // Options are listed Fahrenheit first, then Celsius; the second element of
                    // each pair is always null here.
                    val titles = ListUtils.arrayListOf<Pair<String?, Int?>>(
                        kotlin.Pair(activity.getString(R.string.blood_pressure_Weather_Unit_F), null),
                        kotlin.Pair(activity.getString(R.string.blood_pressure_Weather_Unit_C), null)
                    )
                    val optionsPopupWindow = OptionsPopupWindow(
                        activity, titles, UnitOptionClickHandler(activity, function1)
                    )
                    if (!optionsPopupWindow.isShowing) {
                        try {
                            // The popup opens anchored below the tapped title view; any exception
                            // while showing it is printed and swallowed, so the tap then does
                            // nothing visible.
                            optionsPopupWindow.showAsDropDown(weatherTitle)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            3 -> { // temperature unit changed
                // The new unit is not taken from this value; the label reads it back through
                // WeatherInfo.getUnit().
                val unitVal = param as Int
                run {
                    val layoutBinding = activity.binding!!
                    layoutBinding.tempUnit.text = WeatherInfo.getUnit()
                    val tempBinding = activity.binding!!
                    // If no tomorrow entry has been stored yet, this sets the range text to null.
                    tempBinding.tomorrowTempRange.text = activity.weatherInfo?.main?.getRangTempDes()
                    val mainDesc = activity.weatherInfoCache?.weather?.getMainDesc(activity) ?: ""
                    // Descriptions longer than 12 characters are followed by a line break before
                    // the range, shorter ones by a space; a 15-character description puts the
                    // range on a second line, a 5-character one keeps it on the same line.
                    val desWeatherStr = StringUtils.concat(
                        mainDesc + (if (mainDesc.length > 12) "\n" else " "),
                        activity.weatherInfoCache?.main?.getRangTempDes() ?: ""
                    )
                    val descBinding2 = activity.binding!!
                    descBinding2.todayDesc.text = desWeatherStr
                    val tempDesBinding = activity.binding!!
                    tempDesBinding.todayTemp.text = activity.weatherInfoCache?.main?.getTempDes()
                    val dayWeatherBinding = activity.binding!!
                    // Setting needsRedraw then calling postInvalidate makes both custom views
                    // schedule a redraw on the UI thread with the new unit.
                    dayWeatherBinding.dayWeatherView.needsRedraw = true
                    dayWeatherBinding.dayWeatherView.postInvalidate()
                    val weekWeatherBinding = activity.binding!!
                    weekWeatherBinding.weekWeatherView.needsRedraw = true
                    weekWeatherBinding.weekWeatherView.postInvalidate()
                }
            }
            4 -> { // two located cities to choose from
                val dayWeather = param as CityChangedEvent
                // Any earlier dialog is dismissed first so that only one location dialog exists at
                // a time.
                if (activity.locationDialog != null) {
                    activity.locationDialog?.dismiss()
                }
                activity.locationDialog = LocationChooseDialog(0)
                // When both located cities are equal, no prompt is shown: the city is saved as the
                // user's choice, the label is updated and weather is reloaded.
                if (dayWeather.oldCity == dayWeather.newCity) {
                    // Automatically choose a city
                    CityLocator.saveUserChoose(dayWeather.oldCity, true)
                    val binding2 = activity.binding!!
                    binding2.cityName.text = CityLocator.getCurrentCityDisplayName()
                    val viewModel2 = activity.viewModel
                    viewModel2.loadWeather()
                } else {
                    if (activity.locationDialog != null) {
                        activity.locationDialog!!.location1Select = dayWeather.oldCity
                        activity.locationDialog!!.location2Select = dayWeather.newCity
                        // A city picked in the dialog is delivered to the kind-6 branch.
                        activity.locationDialog!!.callback = WeatherDetailCallback(activity, 6)
                    }
                    // The dialog is shown under the tag "location" only if it is not already
                    // visible.
                    if (activity.locationDialog != null && activity.locationDialog!!.isVisible == false) {
                        if (activity.locationDialog != null) {
                            activity.locationDialog!!.show(activity.getSupportFragmentManager(), "location")
                        }
                    }
                }
            }
            5 -> { // weather refresh
                // The event's contents are not read; any refresh event just reloads the weather.
                val refreshEvent = param as WeatherRefreshEvent
                val viewModel3 = activity.viewModel
                viewModel3.loadWeather()
            }
            6 -> { // city chosen in the location dialog
                val rawLoc = param as City
                val loc = rawLoc
                // Writes false under "key_gps_location_city" before the chosen city is saved as
                // the user's selection.
                KvStore.putObject(null, "key_gps_location_city", false)
                CityLocator.saveUserChoose(loc, true)
                val city = CityLocator.getCurrentCityDisplayName()
                val binding = activity.binding!!
                binding.cityName.text = city
                val viewModel = activity.viewModel
                viewModel.loadWeather()
            }
            7 -> { // city click
                val cityView = param as View
                // True when coarse location is granted or the system would show a rationale; when
                // neither holds, the user is sent to this app's system details settings page to
                // grant the permission by hand.
                val hasFine = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == 0 || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                if (!hasFine) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.data = Uri.parse("package:${activity.getPackageName()}")
                    activity.startActivity(intent)
                } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
                    val locator = CityLocator
                    locator.locate(activity, true)
                } else {
                    val activityPermLauncher = activity.permissionLauncher
                    activityPermLauncher?.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                }
            }
            8 -> { // back click
                val backClick = param as View
                activity.onBackPressed()
            }
            9 -> { // current city weather
                val weatherInfoData = param as WeatherInfo
                val weatherInfo = weatherInfoData
                if (weatherInfo != null) {
                    // Abnormal weather shows the warning banner with the description inserted into
                    // the alert string; normal weather hides it.
                    if (weatherInfo.isAbnormalWeather()) {
                        val binding = activity.binding!!
                        binding.warning.visibility = View.VISIBLE
                        val alertBinding = activity.binding!!
                        val alertStr = activity.getString(
                            R.string.blood_pressure_Alert_Content,
                            weatherInfo.weather?.getMainDesc(activity) ?: ""
                        )
                        alertBinding.warningText.text = alertStr
                    } else {
                        val binding = activity.binding!!
                        binding.warning.visibility = View.GONE
                    }
                }
                val bgBinding = activity.binding!!
                bgBinding.header.setBackgroundResource(weatherInfo.bgHeadResId)
                val headBinding = activity.binding!!
                headBinding.weatherImage.setImageResource(weatherInfo.bigResId)
                // Cached so that kind 3 can rebuild today's description and temperature after a
                // unit switch.
                activity.weatherInfoCache = weatherInfo
                val sunBinding = activity.binding!!
                sunBinding.sunriseTime.text = weatherInfo.sunRiseTime
                val main = weatherInfo.main
                if (main != null) {
                    val tempBinding2 = activity.binding!!
                    tempBinding2.todayTemp.text = main.getTempDes()
                    val mainDesc = weatherInfo.weather?.getMainDesc(activity) ?: ""
                    val weatherDes = StringUtils.concat(
                        mainDesc + (if (mainDesc.length > 12) "\n" else " "),
                        main.getRangTempDes()
                    )
                    val descBinding2 = activity.binding!!
                    descBinding2.todayDesc.text = weatherDes
                    // Humidity and wind text are only set when a description is returned;
                    // otherwise the previous text stays.
                    val hDes = main.getHumidityDes(activity)
                    if (hDes != null) {
                        val humBinding = activity.binding!!
                        humBinding.humidity.setText(hDes)
                    }
                    val bg = main.getGradientBg(activity)
                    val aqi = main.getAqi(activity)
                    // With a gradient the AQI badge is shown and filled; without one it is hidden
                    // entirely.
                    if (bg != null) {
                        val aqiBinding = activity.binding!!
                        aqiBinding.aqi.visibility = View.VISIBLE
                        val aqiBinding2 = activity.binding!!
                        aqiBinding2.aqi.setBackgroundDrawable(bg)
                        val aqiBinding3 = activity.binding!!
                        aqiBinding3.aqiText.text = aqi
                        val aqiIconBinding = activity.binding!!
                        aqiIconBinding.aqiIcon.setImageResource(main.getAqiIcon())
                    } else {
                        val aqiBinding = activity.binding!!
                        aqiBinding.aqi.visibility = View.GONE
                    }
                }
                val windInfo = weatherInfo.wind
                if (windInfo != null) {
                    val wDes = windInfo.getWindDes(activity)
                    if (wDes != null) {
                        val windBinding = activity.binding!!
                        windBinding.wind.text = wDes
                    }
                }
            }
            else -> { // hourly weather list
                // Every kind not matched above, including values outside 0–9, treats the parameter
                // as the hourly list and hands it to DayWeatherUpdater on the lifecycleScope.
                val day = param as List<*>
                @Suppress("UNCHECKED_CAST")
                activity.lifecycleScope.launch { DayWeatherUpdater(activity, day as List<WeatherInfo>).update() }
            }
        }
    }
}
