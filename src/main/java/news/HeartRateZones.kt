/*
 * Sorts heart-rate readings into zones and tallies a month of them. getBpmThresholds builds a
 * limit list from the session's gender and the value of getUsageDays, used as age. For resting
 * statuses the list is an age-bracket pair plus the maximum rate, and for exercise statuses it is
 * fractions of the maximum plus the maximum. getZone walks that list to pick a
 * BloodPressureStatus, getZoneByStatusCode links the two from a stored code, and
 * loadHeartRateStats counts the results as low, normal or high.
 */
package news

import android.graphics.Color
import app.api.Gender
import app.api.UserSession
import app.helper.createSampleHeartRates
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.HeartRateEntity
import java.util.Calendar

object HeartRateZones {
    /**
     * Three colors, as many as the resting zones getZone can return; extendedColors adds a fourth,
     * as many as the exercise zones.
     */
    val basicColors = arrayListOf(
        Color.parseColor("#3F60FF"),
        Color.parseColor("#00C682"),
        Color.parseColor("#F8AE10")
    )
    val extendedColors = arrayListOf(
        Color.parseColor("#3F60FF"),
        Color.parseColor("#00C682"),
        Color.parseColor("#F8AE10"),
        Color.parseColor("#F87F10")
    )
    val basicGradients = arrayListOf(
        Color.parseColor("#3F60FF") to Color.parseColor("#5E79FF"),
        Color.parseColor("#00C682") to Color.parseColor("#13E59D"),
        Color.parseColor("#F8AE11") to Color.parseColor("#FFC240")
    )

    val extendedGradients = arrayListOf(
        Color.parseColor("#3F60FF") to Color.parseColor("#5E79FF"),
        Color.parseColor("#00C682") to Color.parseColor("#13E59D"),
        Color.parseColor("#F8AE11") to Color.parseColor("#FFC240"),
        Color.parseColor("#F87F11") to Color.parseColor("#FFA858")
    )

    /**
     * Keys are the highest age each bracket covers and values are the lower and upper resting
     * limits; Int.MAX_VALUE covers every age above 15, so the lookup below always finds a key.
     */
    val bpmRangesByAge = sortedMapOf(
        2 to arrayListOf(79, 130),
        4 to arrayListOf(79, 120),
        6 to arrayListOf(74, 115),
        9 to arrayListOf(69, 110),
        15 to arrayListOf(69, 100),
        Int.MAX_VALUE to arrayListOf(59, 100) // 超过 15 岁
    )

    //0-2、7：静息状态
    //3-6：运动状态
    fun getBpmThresholds(status: HeartRateStatus): ArrayList<Int> {
        val userInfo = UserSession.run { userInfoLazy }
        // Whatever getUsageDays returns serves as the age for both the bracket lookup and the
        // maximum-rate formulas.
        val age = UserSession.getUsageDays()

        val maxHeartRate = when (UserSession.getGender()) {
            Gender.Male -> 220 - age
            // For age 30, male gives 220 - 30 = 190; female gives 206 - 26.4 = 179.6,
            // truncated to 179.
            Gender.FeMale -> (206 - age * 0.88).toInt()
        }
        // Branches on the enum's declaration position, not its code, so reordering HeartRateStatus
        // changes which statuses count as resting (0-2, 7) or exercise (3-6); any later position
        // throws.
        val bpmList = when (status.ordinal) {
            0, 1, 2, 7 -> {
                // tailMap keeps keys at or above the age, so firstKey is the smallest bracket that
                // covers it: age 5 picks 6 → [74, 115], and age 30 picks Int.MAX_VALUE → [59,
                // 100].
                val defaultBpm = bpmRangesByAge.tailMap(age).firstKey()
                // Copies the bracket list because the maximum is appended below; adding to the
                // map's own list would grow it on every call.
                ArrayList(bpmRangesByAge[defaultBpm] ?: arrayListOf())
            }
            3, 4, 5, 6 -> {
                // For a male aged 30 (max 190) these are 95, 161 (161.5 truncated) and 171, so the
                // list ends as [95, 161, 171, 190].
                val lowHeartRate = (0.5 * maxHeartRate).toInt()
                val middleHeartRate = (0.85 * maxHeartRate).toInt()
                val highHeartRate = (0.9 * maxHeartRate).toInt()
                arrayListOf(lowHeartRate, middleHeartRate, highHeartRate)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        bpmList.add(maxHeartRate)
        return bpmList
    }

    fun getZoneByStatusCode(bpmStatusCode: Int, bpmValue: Int): BloodPressureStatus? {
        HeartRateStatus.values().find { it.code == bpmStatusCode }?.let {
            return getZone(it, bpmValue, getBpmThresholds(it))
        }
        return null
    }

    fun getZone(
        bpmStatus: HeartRateStatus,
        bpmValue: Int,
        bpmThresholds: ArrayList<Int>
    ): BloodPressureStatus {
        return when (bpmStatus.ordinal) {
            0, 1, 2, 7 -> {
                // Only the first two entries are compared: with [59, 100, 190], 55 is REST_SLOW,
                // 80 REST_NORMAL and 120 REST_QUICK; a list of another size gives REST_SLOW.
                if (bpmThresholds.size == 3) {
                    if (bpmValue in 0..bpmThresholds[0]) {
                        BloodPressureStatus.REST_SLOW
                    } else {
                        if (bpmValue in bpmThresholds[0] + 1..bpmThresholds[1]) {
                            BloodPressureStatus.REST_NORMAL
                        } else {
                            BloodPressureStatus.REST_QUICK
                        }
                    }
                } else {
                    BloodPressureStatus.REST_SLOW
                }
            }
            3, 4, 5, 6 -> {
                // With [95, 161, 171, 190], 90 is warmup, 150 training, 165 high strength and 180
                // extreme; the fourth entry is never compared, and another size gives
                // SPORTS_WARMUP.
                if (bpmThresholds.size == 4) {
                    if (bpmValue in 0..bpmThresholds[0]) {
                        BloodPressureStatus.SPORTS_WARMUP
                    } else {
                        if (bpmValue in bpmThresholds[0] + 1..bpmThresholds[1]) {
                            BloodPressureStatus.SPORTS_TRAINING
                        } else {
                            if (bpmValue <= bpmThresholds[2] && bpmValue >= bpmThresholds[1] + 1) {
                                BloodPressureStatus.SPORTS_HIGH_STRENGTH
                            } else {
                                BloodPressureStatus.SPORTS_EXTREME_EXERCISE
                            }
                        }
                    }
                } else {
                    BloodPressureStatus.SPORTS_WARMUP
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun loadHeartRateStats(isDemo: Boolean): PressureStats {
        val now = Calendar.getInstance()
        // Sets the cutoff passed to the query to one calendar month back; demo data ignores it.
        now.add(Calendar.MONTH, -1)
        val startDayTime = now.timeInMillis

        val stats = PressureStats(MeasureType.HeartRate,  510)
        val items: ArrayList<HeartRateEntity> =
            if (isDemo) {
                createSampleHeartRates()
            } else {
                ArrayList(SQLDatabase.getInstance().heartRateDao.queryGreaterThanByEffective(startDayTime))
            }
        if (items?.isNotEmpty()==true) {

            stats.allCount=items.size
            items.forEach {
                // A code that matches no status yields null, so the reading counts in allCount but
                // in no bucket, and the three buckets can sum to less.
                val status = getZoneByStatusCode(it.bmpStatus, it.bmpValue)
                status?.let{
                    if (status == BloodPressureStatus.REST_NORMAL) {
                        stats.normalCount++
                    } else {
                        // Any status other than REST_NORMAL, exercise zones included, is split by
                        // its code relative to REST_NORMAL's.
                        if (status.code < BloodPressureStatus.REST_NORMAL.code) {
                            stats.lowCount++
                        } else {
                            stats.highCount++
                        }
                    }
                }
            }
            // Treats the first item as the latest, so both the query and the sample builder must
            // return newest first.
            stats.latestTime=items[0].addTimeStamp
            stats.lastValue=items[0].bmpValue.toString()
            stats.latestRecord=items[0]

        }
        return stats
    }
}
