package math

import kotlin.math.roundToInt

/** Rounding of converted temperatures. */
object MathUtil {

    /** Nearest whole number, halves rounded up: 24.5 gives 25. */
    fun round(value: Double): Int = value.roundToInt()

    /** A Celsius value computed from Fahrenheit, rounded to a whole degree. */
    fun toCelsius(value: Double): Int = value.roundToInt()
}
