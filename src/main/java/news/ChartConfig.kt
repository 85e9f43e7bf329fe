package news

import chart.BarEntry

/**
 * The data of one report chart: its type, the bars, the highest and lowest value and the time
 * of the latest record it holds (0 when it holds none).
 */
data class ChartConfig(
    val type: ChartType,
    val list: List<BarEntry>,
    val max: Float,
    val min: Float,
    val lastTime: Long
)
