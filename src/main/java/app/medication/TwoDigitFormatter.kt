package app.medication

/** Formats an index as text, e.g. two digits ("07") for a time picker column. */
interface TwoDigitFormatter {
    fun formatTwoDigits(index: Int): String
}
