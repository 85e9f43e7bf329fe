package news

import com.bp.healthtracker.R

/**
 * When a glucose value was measured. code is what BloodGlucoseEntity.bloodGlucoseStatus stores.
 */
enum class BloodGlucoseMealType(val code: Int, val nameRes: Int) {
    BEFORE_MEAL(1, R.string.blood_glucose_before_meal),
    AFTER_MEAL_1(2, R.string.blood_glucose_after_meal_1),
    AFTER_MEAL_2(3, R.string.blood_glucose_after_meal_2),
    SLEEP(4, R.string.blood_glucose_sleep),
    BEFORE_EXERCISE(5, R.string.blood_glucose_before_exercise),
    AFTER_EXERCISE(6, R.string.blood_glucose_after_exercise);

    val status: Int get() = code
    val labelRes: Int get() = nameRes

    /** The same name, as the status title of the record screens. */
    val titleRes: Int get() = nameRes
}
