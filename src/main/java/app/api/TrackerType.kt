package app.api

/** The measurement the user picked as the app's main function ("key_user_function_att"). */
enum class TrackerType {
    Pressure,
    HeartRate,
    BloodSugar,
}
