/*
 * Builds the 24-hour chart. It shows the forecast section, waits, then turns each WeatherInfo into
 * a DayItem in the chart view's points list, with items laid out left to right in equal-width
 * slots. A first pass collects labels, AQI, wind and temperatures, and tracks the overall minimum,
 * the maximum and the index of the hottest item. A second pass maps each temperature to a y
 * coordinate and gives the hottest item a gradient shader. The view is then flagged and
 * invalidated.
 */
package app.weather.detail

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import chart.DayItem
import com.facebook.appevents.h
import com.bp.healthtracker.R
import com.weather.network.rsp.weather.WeatherInfo
import com.weather.ui.WeatherDetailActivity
import kotlinx.coroutines.delay
import util.DimenUtils
import kotlin.math.roundToInt

/**
 * 24小时天气图表更新
 */
class DayWeatherUpdater(
    private val activity: WeatherDetailActivity,
    private val points: List<WeatherInfo>?
) {

    /**
     * 显示24小时预报区域，延迟后填充图表数据
     */
    suspend fun update() {
        with(activity) {
                binding.viewForecast24.isVisible = true
                // The width used below for slot sizing is read after this pause, once the section
                // has been made visible.
                delay(500)
                // Throws NullPointerException when the updater was built with a null list.
                val dataList = points!!
                binding.dayWeatherView.apply {
                    // This return is non-local: an empty list exits update and leaves the view's
                    // old points and drawing untouched.
                    if(dataList.isEmpty()) return
                    // 视图数据
                    points.clear()
                    // 每个部分的宽度
                    itemWidth = width.div(dataList.size * 1F)
                    useRoundCorners = false
                    // left grows by itemWidth for each item. For example, 8 items in a 400 px view
                    // give itemWidth 50, so item 2 has left 100 and x 125, the centre of its slot.
                    var left = 0F
                    // 最高温度的位置
                    var maxTemPosition = 0
                    // 最高、最低温度
                    var maxTemp = 0
                    var minTemp = 0

                    dataList.forEachIndexed { index, item ->
                        // 时间格式化
                        val time =
                            if(index == 0) context.getString(R.string.blood_pressure_Date_Now)
                            else "${item.showHour}:00"
                        // 文字描述
                        val mainDesc = item.weather?.getMainDesc(context) ?: ""
                        // 共 8 项时，第 3、4 项的长描述截断
                        val infoStr = mainDesc.let {
                            // With exactly 8 items, a 12-character description at index 3 or 4
                            // becomes its first 5 characters plus two dots. Descriptions of 7
                            // characters or fewer, and all other indexes, are kept whole.
                            if ((index == 3 || index == 4) && dataList.size == 8 && it.length > 7) it.subSequence(0,5).toString() + ".."
                            else it
                        }
                        // 当前温度
                        val temp = item.main?.temp?.roundToInt() ?: 0
                        // 实时最高、最低温度
                        if (index == 0 || temp > maxTemp) {
                            // Index 0 seeds both extremes, so all-negative temperatures are
                            // handled. The strict comparison keeps the earliest item as
                            // maxTemPosition on ties.
                            maxTemp = temp
                            maxTemPosition = index
                        }
                        if (index == 0 || temp < minTemp) {
                            minTemp = temp
                        }
                        // aqi 等级
                        val aqiColor = item.main?.getAqiColor(context) ?:ContextCompat.getColor(context, R.color.c3)
                        val aqiDesp = item.main?.getAqi(context) ?: ""
                        // Round corners are switched on once any item has a non-empty AQI
                        // description and stay on for the rest of the loop.
                        if(aqiDesp.isNotEmpty()) useRoundCorners = true
                        // 风速，风向
                        val windSpeed = item.wind?.speed?.toInt()?:0
                        val windDesp = item.wind?.getWindDes(context) ?: ""
                        val newItem = DayItem(
                            item.resId,
                            temp,
                            aqiColor,
                            windSpeed,
                            time,
                            infoStr,
                            windDesp
                        )
                        // 位置信息
                        newItem.left = left
                        newItem.x = left + itemWidth.div(2)
                        // aqi描述
                        newItem.aqi = aqiDesp
                        left += itemWidth
                        // 添加到数据
                        points.add(newItem)
                    }

                    // 根据温度差值，算出每个点的 y 坐标
                    val lowerBound = if (minTemp in 0..9) 0 else minTemp - 10
                    // The range is padded 10 degrees above the maximum and, unless the minimum is
                    // 0 to 9, 10 degrees below it. For example, min 15 and max 25 give lowerBound
                    // 5 and difference 30. A 20-degree item then has itemPer 0.5 and sits at
                    // chartTop plus half of chartHeight.
                    val difference = maxTemp + 10 - lowerBound
                    val viewHeight: Float = chartHeight
                    points.forEachIndexed { index, newItem ->
                        val itemPer = (newItem.temperature - lowerBound).toFloat() / difference
                        newItem.y = chartTop + viewHeight.minus(itemPer.times(viewHeight))
                        // 画出最高温柱体渐变
                        if(index == maxTemPosition) {
                            // Only the item at maxTemPosition sets areaPaint's shader. The
                            // gradient runs vertically from that point's y down to a fixed offset
                            // built with DimenUtils.plusDp, and it is clamped beyond both ends.
                            val shader = LinearGradient(
                                0f,
                                newItem.y,
                                0f,
                                DimenUtils.plusDp(h.f(68), 120),
                                ContextCompat.getColor(context,R.color.day_weather_top_shadow),
                                ContextCompat.getColor(context,R.color.day_weather_bottom_shadow),
                                Shader.TileMode.CLAMP
                            )
                            areaPaint.shader = shader
                        }
                    }
                    // needsRedraw is set before postInvalidate queues the redraw.
                    needsRedraw = true
                    postInvalidate()
                }
            }
        }
}
