package news

import com.bp.healthtracker.R

/**
 * The state a heart rate was measured in. The first three and THIRD_DATA are resting states and
 * the rest are exercise states (HeartRateZones checks the ordinal); code is what a record stores.
 */
enum class HeartRateStatus(val code: Int, val nameRes: Int) {
    SITTING(1, R.string.heart_rate_status_sitting),
    STANDING(2, R.string.heart_rate_status_standing),
    LAYING(3, R.string.heart_rate_status_laying),
    WALK(4, R.string.heart_rate_status_walk),
    RUNNING(5, R.string.heart_rate_status_running),
    SWIM(6, R.string.heart_rate_status_swim),
    JUMP(7, R.string.heart_rate_status_jump),
    THIRD_DATA(8, R.string.heart_rate_status_third_data);

    val status: Int get() = code
    val labelRes: Int get() = nameRes
}
