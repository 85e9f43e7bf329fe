package app.analytics3

/**
 * A reminder slot given as hour and minute of the day, with its on/off switch; [isDefault] marks
 * the slots seeded before the user edited the list.
 */
data class TimeEntity(
    val hour: Int,
    val minute: Int,
    var switch: Boolean,
    val isDefault: Boolean
)
