package news

/**
 * Which measurement a report chart shows. The order is read by position (the daily report push
 * sends the ordinal), so NULL comes first and new types go at the end.
 */
enum class ChartType {
    NULL,
    BloodPressure,
    HeartRate,
    BloodSugar
}
