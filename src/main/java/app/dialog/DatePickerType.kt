package app.dialog

/** What a date picker dialog asks for. */
enum class DatePickerType {
    Date,
    Time,
    Time_HHMM,
}
