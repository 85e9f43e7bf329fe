package news

/** The measurements the app records and reminds of; stored and passed around by ordinal. */
enum class MeasureType {
    Pressure,
    HeartRate,
    Sugar,
    Medicine,
}
