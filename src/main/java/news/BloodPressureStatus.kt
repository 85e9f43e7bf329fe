package news

import com.bp.healthtracker.R

/**
 * Heart rate zones from HeartRateZones: three resting zones and four exercise zones. Codes below
 * REST_NORMAL count as low in the reports. titleRes and adviceList are the explanation a result
 * screen shows.
 */
enum class BloodPressureStatus(
    val code: Int,
    val nameRes: Int,
    val titleRes: Int,
    val adviceList: List<Int>
) {
    REST_SLOW(
        0, R.string.heart_rate_zone_rest_slow, R.string.heart_rate_zone_rest_slow_title,
        listOf(R.string.heart_rate_zone_rest_slow_content)
    ),
    REST_NORMAL(
        1, R.string.heart_rate_zone_rest_normal, R.string.heart_rate_zone_rest_normal_title,
        listOf(R.string.heart_rate_zone_rest_normal_content)
    ),
    REST_QUICK(
        2, R.string.heart_rate_zone_rest_quick, R.string.heart_rate_zone_rest_quick_title,
        listOf(R.string.heart_rate_zone_rest_quick_content)
    ),
    SPORTS_WARMUP(
        3, R.string.heart_rate_zone_sports_warmup, R.string.heart_rate_zone_sports_warmup_title,
        listOf(R.string.heart_rate_zone_sports_warmup_content)
    ),
    SPORTS_TRAINING(
        4, R.string.heart_rate_zone_sports_training, R.string.heart_rate_zone_sports_training_title,
        listOf(R.string.heart_rate_zone_sports_training_content)
    ),
    SPORTS_HIGH_STRENGTH(
        5, R.string.heart_rate_zone_sports_high_strength, R.string.heart_rate_zone_sports_high_strength_title,
        listOf(R.string.heart_rate_zone_sports_high_strength_content)
    ),
    SPORTS_EXTREME_EXERCISE(
        6, R.string.heart_rate_zone_sports_extreme_exercise, R.string.heart_rate_zone_sports_extreme_exercise_title,
        listOf(R.string.heart_rate_zone_sports_extreme_exercise_content)
    );

    /** The place of the zone among the resting zones, or among the exercise zones. */
    val index: Int get() = if (ordinal < 3) ordinal else ordinal - 3

    /** The result text of the zone. */
    val textRes: Int get() = nameRes
    val label: Int get() = nameRes

    /** The solid colour of the zone, from HeartRateZones' colours. */
    val color: Int
        get() = if (ordinal < 3) HeartRateZones.basicColors[ordinal]
        else HeartRateZones.extendedColors[ordinal - 3]

    /** The colour of the zone's value text: its solid colour. */
    val textColor: Int get() = color

    /** The bar colours of the zone: resting zones then exercise zones, low to high. */
    val colors: Pair<Int, Int>
        get() = if (ordinal < 3) HeartRateZones.basicGradients[ordinal]
        else HeartRateZones.extendedGradients[ordinal - 3]
}
