package news

/** The measurements the app records and reminds of; stored and passed around by ordinal. */
enum class MeasureType {
    Pressure,
    HeartRate,
    Sugar,
    Medicine,
    ;

    /** The resident-notification type a click carries (key_push_resident_type), as PushRouter reads it. */
    val key: String
        get() = when (this) {
            Pressure -> "BP"
            HeartRate -> "HR"
            Sugar -> "BS"
            Medicine -> "Medicine"
        }
}
