package app.codec

/** Posted when a drink was logged; cups is the day's count. */
data class DrinkWaterEvent(val cups: Int)
