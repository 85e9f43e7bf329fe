/*
 * Builds the multi-day chart. When there are more than two days, it shows the section, waits, and
 * keeps at most the first five entries. If a stored last weather is exactly one day older than the
 * cached current weather, it is prepended as a yesterday column. Each entry becomes a WeekDayItem
 * with a day label, a shortened description, low and high temperatures, AQI, wind, and a colour
 * pair chosen from the Celsius values of its extremes, placed in equal-width slots. A second pass
 * maps each low and high to y coordinates and sets the bar rectangle between them, then the view
 * is flagged and invalidated.
 */
package app.weather.detail

import weather.MMKVWeatherRepository
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import chart.WeekDayItem
import com.facebook.appevents.h
import com.tencent.mmkv.MMKV
import com.bp.healthtracker.R
import com.weather.network.rsp.weather.WeatherInfo
import com.weather.ui.WeatherDetailActivity
import app.common.toast.GsonHolder
import kotlinx.coroutines.delay
import app.anim.KvStore
import util.DimenUtils
import kotlin.math.roundToInt

/**
 * 多日天气图表更新
 */
class WeekWeatherUpdater(
    private val activity: WeatherDetailActivity,
    private val points: List<WeatherInfo>
) {

    /**
     * 显示多日预报区域，延迟后填充图表数据
     */
    suspend fun update() {
        // <=2 就不用画了
        if(points.size <= 2) return
        with(activity) {
                binding.viewForecastFiveDay.isVisible = true
                delay(500)
                // 最多取前 5 天
                val dataList = points.filterIndexedTo(ArrayList()) { index, _ -> index < 5 }
                        val currentWeather = MMKVWeatherRepository.getCachedCurrentWeather()
                        // 读取上次缓存的天气
                        val lastWeather = try {
                            // Any failure reading the store falls back to an empty string. Gson
                            // yields null for an empty document, and a parse failure also yields
                            // null, so lastWeather is null whenever nothing usable is stored.
                            val cacheJson = try {
                                val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
                                mmkv.decodeString("key_cache_weather_last") ?: ""
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ""
                            }
                            GsonHolder.getGson().fromJson(cacheJson, WeatherInfo::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        } as WeatherInfo?
                        if (lastWeather != null) {
                            // info receives the cached timezone offset before the day-offset check
                            // below reads lastWeather.
                            lastWeather.info = MMKVWeatherRepository.getCachedTimezoneOffset()
                        }
                        // 缓存数据是否为昨天的数据
                        val isYestOneDayOffset = currentWeather?.isOneDayOffset(lastWeather?.dt ?: 0L) ?: false
                        // With yesterday prepended, the list can hold up to six entries, and every
                        // later index shifts by one.
                        if(isYestOneDayOffset && lastWeather != null) dataList.add(0, lastWeather)
                    binding.weekWeatherView.apply {
                        // The highlight flag records whether column 0 is yesterday.
                        highlightFirstItem = isYestOneDayOffset
                        if(dataList.isEmpty()) return

                        // 视图数据
                        items.clear()

                        // 每个部分的宽度
                        itemWidth = width.div(dataList.size * 1F)
                        // The bottom bar stays hidden unless at least one item has a non-empty AQI
                        // description.
                        showBottomBar = false
                        // 位置信息
                        var left = 0F

                        // 最高、最低温度
                        var maxTemp = 0
                        var minTemp = 0
                        dataList.forEachIndexed { index, item ->
                            val time = item.showWeekDay.run {
                                // With a yesterday column the labels are Yesterday, Today,
                                // Tomorrow, then showWeekDay. Without it they are Today, Tomorrow,
                                // then showWeekDay from index 2.
                                when(index){
                                    0 -> {
                                        // 昨天 or 今天
                                        if(isYestOneDayOffset) context.getString(R.string.blood_pressure_Day_Yest) else context.getString(R.string.blood_pressure_Date_Today)
                                    }
                                    1 -> {
                                        if(isYestOneDayOffset) context.getString(R.string.blood_pressure_Date_Today)
                                        else context.getString(R.string.blood_pressure_Date_Tomorrow)
                                    }
                                    2 -> if(isYestOneDayOffset) context.getString(R.string.blood_pressure_Date_Tomorrow) else this
                                    else -> this
                                }
                            }
                            // 文字描述
                            val mainDesc = (item.weather?.getMainDesc(context) ?: "")
                                    // 只显示五天时截断较长的描述
                                    .run {
                                        // Truncation applies only with exactly five columns, which
                                        // means there is no yesterday column. For example, a
                                        // 10-character text at index 1 or 3 keeps 8 characters
                                        // plus two dots. At index 2, an 8-character text keeps 5
                                        // characters plus two dots.
                                        if (dataList.size == 5) {
                                            return@run when (index) {
                                                1 -> if (length > 9) subSequence(0, 8).toString() + ".." else this
                                                2 -> if (length > 7) subSequence(0, 5).toString() + ".." else this
                                                3 -> if (length > 9) subSequence(0, 8).toString() + ".." else this
                                                else -> this
                                            }
                                        }
                                        this
                                    }
                            val infoStr = if (index == 2 && dataList.size == 5 && mainDesc.length > 7) mainDesc.subSequence(0, 5).toString() + ".."
                                    else mainDesc
                            // 当天最低、最高温度
                            val itemMinTemp = item.main?.tempMin?.roundToInt() ?: 0
                            // Missing temperatures become 0. Index 0 seeds the overall maximum
                            // from the highs and the minimum from the lows, so the range covers
                            // every bar.
                            val itemMaxTemp = item.main?.tempMax?.roundToInt() ?: 0
                            // 整体最高、最低温度
                            if (index == 0 || itemMaxTemp > maxTemp) {
                                maxTemp = itemMaxTemp
                            }
                            if (index == 0 || itemMinTemp < minTemp) {
                                minTemp = itemMinTemp
                            }
                            // aqi 等级
                            val aqiColor = item.main?.getAqiColor(context) ?:ContextCompat.getColor(context, R.color.c3)
                            val aqiDesp = item.main?.getAqi(context) ?: ""
                            if(aqiDesp.isNotEmpty()) showBottomBar = true
                            // 风速，风向
                            val windSpeed = item.wind?.speed?.toInt()?:0
                            val windDesp = item.wind?.getWindDes(context) ?: ""
                            val newItem = WeekDayItem(
                                time,
                                item.resId,
                                itemMinTemp,
                                itemMaxTemp,
                                aqiColor,
                                infoStr,
                                windSpeed,
                                windDesp
                            )
                                    // 位置信息
                                    newItem.x = left
                            // x is the left edge of the slot and centerX is its middle. left
                            // advances by itemWidth for each item.
                            newItem.centerX = left + itemWidth.div(2)
                            // 按摄氏温度选择颜色
                            val minCelsius = if (WeatherInfo.unitType != 0) ((itemMinTemp - 32) * 5 / 9.0).roundToInt() else itemMinTemp
                            if(minCelsius >= 0){
                                newItem.temperatureColorStart = ContextCompat.getColor(context,R.color.temp_top_warm)
                                newItem.temperatureColorEnd = ContextCompat.getColor(context,R.color.temp_bottom_warm)
                            }
                            val maxCelsius = if (WeatherInfo.unitType != 0) ((itemMaxTemp - 32) * 5 / 9.0).roundToInt() else itemMaxTemp
                            // These checks run in order, and later ones overwrite earlier ones. A
                            // min of 0 or above gives warm, and a max of 0 or below gives cold, so
                            // a min and max both at 0 ends cold. A max above 0 with a min below 0
                            // gives the mixed pair, so every combination sets a pair.
                            if(maxCelsius <= 0) {
                                newItem.temperatureColorStart = ContextCompat.getColor(context, R.color.temp_top_cold)
                                newItem.temperatureColorEnd = ContextCompat.getColor(context, R.color.temp_bottom_cold)
                            }
                            if(maxCelsius > 0 && minCelsius < 0) {
                                newItem.temperatureColorStart = ContextCompat.getColor(context, R.color.temp_top_warn_cold)
                                newItem.temperatureColorEnd = ContextCompat.getColor(context, R.color.temp_bottom_warn_cold)
                            }
                            // aqi描述
                            newItem.aqi = aqiDesp
                            left += itemWidth
                            // 添加到数据
                            items.add(newItem)
                        }

                        // 根据温度差值，算出每个点的 y 坐标
                        val difference = maxTemp - minTemp
                        val labelTop = DimenUtils.plusDp(DimenUtils.plusDp(h.f(6), 25), 4)
                        // labelSpace is twice labelTop, so drawHeight leaves one labelTop of room
                        // above and one below the bars within chartHeight.
                        val labelSpace = DimenUtils.plusDp(DimenUtils.plusDp(h.f(6), 25), 4) * 2
                        val drawHeight = chartHeight - labelSpace
                        items.forEach { newItem ->
                            val minItemPer = (newItem.temperatureLow - minTemp) / difference.toFloat()
                            // Temperatures map linearly: minTemp lands at the bottom of drawHeight
                            // and maxTemp at its top, both shifted down by labelTop and topMargin.
                            // For example, with a range of 10 to 30, a low of 15 gives a ratio of
                            // 0.25 and a y of 0.75 * drawHeight + labelTop + topMargin.
                            val minViewItemHeight = drawHeight.minus(minItemPer.times(drawHeight)).plus(labelTop).plus(topMargin)
                            // The low label is offset from the bar's bottom with
                            // DimenUtils.plusDp, and the high label is placed above the bar's top.
                            newItem.temperatureLowY = DimenUtils.plusDp(minViewItemHeight, 16)

                            val maxItemPer = (newItem.temperatureHigh - minTemp) / difference.toFloat()
                            val maxViewItemHeight = drawHeight.minus(maxItemPer.times(drawHeight)).plus(labelTop).plus(topMargin)
                            newItem.temperatureHighY = maxViewItemHeight - h.f(12)
                            // 最高最低温之间的柱体
                            newItem.temperatureRect.left = newItem.centerX - h.f(3)
                            newItem.temperatureRect.top = maxViewItemHeight
                            newItem.temperatureRect.right = DimenUtils.plusDp(newItem.centerX, 3)
                            newItem.temperatureRect.bottom = minViewItemHeight
                        }
                        // needsRedraw is set before postInvalidate queues the redraw.
                        needsRedraw = true
                        postInvalidate()
                    }
                }
            }
        }
