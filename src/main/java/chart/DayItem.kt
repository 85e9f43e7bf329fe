package chart

/**
 * One hour column of the daily weather chart: icon, temperature, colour strip (air quality), wind
 * speed under the column, time as title, summary as subtitle and wind description as badge.
 * left is the column's left edge, x its centre and y the temperature point.
 */
class DayItem(
    val iconRes: Int,
    val temperature: Int,
    val color: Int,
    val bottomValue: Int,
    val title: String,
    val subtitle: String,
    val badge: String
) {
    var left = 0f
    var x = 0f
    var y = 0f

    /** Air-quality description, empty when unknown. */
    var aqi = ""

    /** The big value of the tip box: the temperature. */
    fun value(): String = "$temperature°"
}
