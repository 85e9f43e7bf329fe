/*
 * Holds water-intake figures for display: today and average cup counts, nullable best and worst
 * entries, and chart bars.
 */
package app.task

import com.bp.healthtracker.db.entity.DrinkWaterEntity

data class InsightData(
    val todayCups: Int,
    val bestCups: DrinkWaterEntity?,
    val worstCups: DrinkWaterEntity?,
    val averageCups: Int,
    val barData: java.util.ArrayList<chart.BarEntry>
)
