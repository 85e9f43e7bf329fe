package app.format

/** Turns a number into display text. */
interface Formattable {
    fun format(value: Int): String
}
