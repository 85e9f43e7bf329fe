/*
 * Classifies blood pressure readings into PressureLevel bands, maps each band to colors and text,
 * and sums a set of readings into a PressureStats. getSystolicLevel and getDiastolicLevel grade
 * one value each, while getLevelResult grades a whole entity by both values and also returns the
 * shallow color. loadStats takes records either from the cache or from the database for the last
 * month, grades each one through getLevelResult and counts the bands. The color maps read
 * resources through Ktx.app when the object is first used, so that application context must be
 * ready before any call.
 */
package news

import android.content.Context
import androidx.core.content.ContextCompat
import cache.CacheUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.frame.mvvm.base.Ktx
import java.util.Calendar

object PressureHelper {

    /**
     * Main color per level; the getters below use !! on every lookup, so each level they return
     * needs an entry here.
     */
    val levelColors =
        mapOf(
            PressureLevel.LOW to ContextCompat.getColor(Ktx.app, R.color.color_pressure_low),
            PressureLevel.NORMAL to ContextCompat.getColor(Ktx.app, R.color.color_pressure_normal),
            PressureLevel.HIGH to ContextCompat.getColor(Ktx.app, R.color.color_pressure_small_high),
            PressureLevel.HIGH1 to ContextCompat.getColor(Ktx.app, R.color.color_pressure_high1),
            PressureLevel.HIGH2 to ContextCompat.getColor(Ktx.app, R.color.color_pressure_high2),
            PressureLevel.HIGH3 to ContextCompat.getColor(Ktx.app, R.color.color_pressure_high3),

            )

    /**
     * Lighter color per level, returned only as the third value of getLevelResult.
     */
    private val levelShallowColors =
        mapOf(
            PressureLevel.LOW to ContextCompat.getColor(Ktx.app, R.color.color_pressure_low_shallow),
            PressureLevel.NORMAL to ContextCompat.getColor(Ktx.app, R.color.color_pressure_normal_shallow),
            PressureLevel.HIGH to ContextCompat.getColor(Ktx.app, R.color.color_pressure_small_high_shallow),
            PressureLevel.HIGH1 to ContextCompat.getColor(Ktx.app, R.color.color_pressure_high1_shallow),
            PressureLevel.HIGH2 to ContextCompat.getColor(Ktx.app, R.color.color_pressure_high2_shallow),
            PressureLevel.HIGH3 to ContextCompat.getColor(Ktx.app, R.color.color_pressure_high3_shallow),

            )

    /**
     * Pairs each level with a title string id and four content string ids.
     */
    val levelAdvice = mapOf(
        PressureLevel.LOW to (R.string.blood_pressure_low_Title to arrayListOf(R.string.blood_pressure_low_Content,
            R.string.blood_pressure_low_Content1,
            R.string.blood_pressure_low_Content2,
            R.string.blood_pressure_low_Content3
           )),
        PressureLevel.NORMAL to (R.string.blood_pressure_normal_Title to arrayListOf(R.string.blood_pressure_normal_Content,
              R.string.blood_pressure_normal_Content1,
              R.string.blood_pressure_normal_Content2,
              R.string.blood_pressure_normal_Content3
             )),
        PressureLevel.HIGH to (R.string.blood_pressure_high_Title to arrayListOf(R.string.blood_pressure_high_Content,
           R.string.blood_pressure_high_Content1,
           R.string.blood_pressure_high_Content2,
           R.string.blood_pressure_high_Content3
        )),

        PressureLevel.HIGH1 to (R.string.blood_pressure_levelone_Title to arrayListOf(R.string.blood_pressure_levelone_Content,
            R.string.blood_pressure_levelone_Content1,
            R.string.blood_pressure_levelone_Content2,
            R.string.blood_pressure_levelone_Content3
        )),

        PressureLevel.HIGH2 to (R.string.blood_pressure_Secondary_Title to arrayListOf(R.string.blood_pressure_Secondary_Content,
            R.string.blood_pressure_Secondary_Content1,
            R.string.blood_pressure_Secondary_Content2,
            R.string.blood_pressure_Secondary_Content3
        )),

        PressureLevel.HIGH3 to (R.string.blood_pressure_severehypertension_Title to arrayListOf(R.string.blood_pressure_severehypertension_Content,
             R.string.blood_pressure_severehypertension_Content1,
             R.string.blood_pressure_severehypertension_Content2,
             R.string.blood_pressure_severehypertension_Content3,

           )),
    )

     /**
      * Grades a systolic value alone, with branches checked in order: above 180 is HIGH3, below 90
      * LOW, 90..119 NORMAL, 120..129 HIGH, 130..139 HIGH1 and 140..180 HIGH2, so 180 gives HIGH2
      * while 181 gives HIGH3. Returns the level with its main color.
      */
     fun getSystolicLevel(bloodsystolicPressure: Int)  :Pair<PressureLevel ,Int>{
        when{
            bloodsystolicPressure > 180 -> {
                val levelHigh3 = PressureLevel.HIGH3
               return Pair( levelHigh3 ,levelColors.get( levelHigh3)!!)
            }

            bloodsystolicPressure < 90 -> {
                val low = PressureLevel.LOW

                 return Pair(low, levelColors[low]!!)
            }

            bloodsystolicPressure in 90..119-> {

               val levelNormal = PressureLevel.NORMAL
               return Pair( levelNormal ,levelColors.get( levelNormal)!!)
           }


            bloodsystolicPressure in 120..129 -> {
                val levelHigh = PressureLevel.HIGH
                return Pair( levelHigh ,levelColors.get(levelHigh)!!)
            }

            bloodsystolicPressure in 130..139 -> {
                val levelHigh1 = PressureLevel.HIGH1
                return Pair( levelHigh1 ,levelColors.get(levelHigh1)!!)
            }

            bloodsystolicPressure in 140..180 -> {
                val levelHigh2 = PressureLevel.HIGH2
                return Pair( levelHigh2 ,levelColors.get(levelHigh2)!!)
            }

          else ->  {
              val levelHigh3 = PressureLevel.HIGH3
             return Pair( levelHigh3 ,levelColors.get(levelHigh3)!!)
          }

        }
    }

    /**
     * Grades a diastolic value alone: above 120 is HIGH3, below 60 LOW, 60..79 NORMAL, 80..89
     * HIGH1 and 90..120 HIGH2, so 85 gives HIGH1 and 120 still gives HIGH2. Returns the level with
     * its main color.
     */
    fun getDiastolicLevel(bloodDiastolicPressure: Int): Pair<PressureLevel, Int> {
        when {
            bloodDiastolicPressure>120 -> {
              val levelHigh3 = PressureLevel.HIGH3
              return Pair(levelHigh3, levelColors.get(levelHigh3)!!)
            }

            bloodDiastolicPressure < 60 -> {
                val low = PressureLevel.LOW
                return Pair(low, levelColors[low]!!)
            }

            bloodDiastolicPressure in 60..79 -> {
                val levelNormal = PressureLevel.NORMAL
                return Pair(levelNormal, levelColors[levelNormal]!!)
            }

            bloodDiastolicPressure in 60..79 -> {
                val levelHigh = PressureLevel.HIGH
                return Pair(levelHigh, levelColors[levelHigh]!!)
            }
            bloodDiastolicPressure in 80..89 -> {
                val levelHigh1 = PressureLevel.HIGH1
                return Pair(levelHigh1, levelColors[levelHigh1]!!)
            }

            bloodDiastolicPressure in 90..120 -> {
                val levelHigh2 = PressureLevel.HIGH2
                return Pair(levelHigh2, levelColors[levelHigh2]!!)
            }

            else -> {
                val levelHigh3 = PressureLevel.HIGH3
                return Pair(levelHigh3, levelColors[levelHigh3]!!)
            }
        }
    }

    /**
     * Get pressure level
     */
    fun getLevelResult(blood: BloodPressureEntity): Triple<PressureLevel, Int, Int> {
        // The first matching branch wins, so the extreme bands come first: either value past its
        // limit gives HIGH3, and either value under its floor gives LOW even when the other is
        // high, so diastole 55 with contract 150 returns LOW.
        if (blood.diastole > 120 || blood.contract > 180) {
            return Triple(
                PressureLevel.HIGH3,
                levelColors[PressureLevel.HIGH3]!!,
                levelShallowColors[PressureLevel.HIGH3]!!
            )
        } else if (blood.diastole < 60 || blood.contract < 90) {
            return Triple(
                PressureLevel.LOW,
                levelColors[PressureLevel.LOW]!!,
                levelShallowColors[PressureLevel.LOW]!!
            )
        }else if (blood.diastole in 60..79 && blood.contract in 90..119) {
            // NORMAL and HIGH both need diastole in 60..79 as well as contract in their own range.
            return Triple(
                PressureLevel.NORMAL,
                levelColors[PressureLevel.NORMAL]!!,
                levelShallowColors[PressureLevel.NORMAL]!!
            )
        }
        else if (blood.diastole in 60..79 && blood.contract in 120..129) {
            return Triple(
                PressureLevel.HIGH,
                levelColors[PressureLevel.HIGH]!!,
                levelShallowColors[PressureLevel.HIGH]!!
            )
        }
        else if ( blood.diastole in 90..120 || blood.contract in 140..180) {
            // HIGH2 is tested before HIGH1, so the higher band wins when the values disagree:
            // diastole 95 with contract 135 matches both and returns HIGH2.
            return Triple(
                PressureLevel.HIGH2,
                levelColors[PressureLevel.HIGH2]!!,
                levelShallowColors[PressureLevel.HIGH2]!!
            )
        }

        else if ( blood.diastole in 80..89 ||blood.contract in 130..139) {
            // Catches the remaining mixed cases, such as diastole 85 with contract 125, which
            // fails NORMAL and HIGH because 85 is outside 60..79 and fails HIGH2 on both values.
            return Triple(
                PressureLevel.HIGH1,
                levelColors[PressureLevel.HIGH1]!!,
                levelShallowColors[PressureLevel.HIGH1]!!
            )
        }else {
            return Triple(
                PressureLevel.HIGH3,
                levelColors[PressureLevel.HIGH3]!!,
                levelShallowColors[PressureLevel.HIGH3]!!
            )
        }
    }

    /** The level's title text. */
    fun getLevelText(context: Context, level: PressureLevel): String = context.getString(level.label)

    /**
     * Joins the level's advice strings with a middle dot between them and none at the ends, so
     * three ids give "a·b·c"; an empty id list gives an empty string.
     */
    fun getAdviceText(context: Context?, level: PressureLevel): String {
        // A null context yields an empty string instead of failing.
        if (null == context) {
            return ""
        }
        val strAdvice = StringBuilder()
        for (i in level.adviceResIds.indices) {
            strAdvice.append(context.getString(level.adviceResIds[i]))
            if (i != level.adviceResIds.size - 1) {
                strAdvice.append("·")
            }
        }
        return strAdvice.toString()
    }

    private suspend fun loadLocalStats(): List<BloodPressureEntity> {

        // The cutoff passed to the DAO is one calendar month before the current time in the
        // default time zone; the result is copied into a new ArrayList.
        val c = Calendar.getInstance()
        c.add(Calendar.MONTH, -1)
        val compareTime = c.timeInMillis

        return ArrayList(
            SQLDatabase.instance.bloodPressureDao()
                .queryGreaterThanByEffective(compareTime)
        )
    }

    private suspend fun loadCacheStats(): List<BloodPressureEntity> {
        return CacheUtils.getCachedRecords()
    }

    /**
     * Readings are graded with getLevelResult, so the counts follow its combined rules rather than
     * the single-value getters.
     */
    suspend fun loadStats(isCache: Boolean): PressureStats {
        val stats = if (isCache) loadCacheStats() else loadLocalStats()

        val result = PressureStats(MeasureType.Pressure)

        // With no records the result keeps its defaults: all counts zero, lastValue "0" and
        // latestTime 0, so the rate getters return 0.
        if (stats.isEmpty()) {
            return result
        }

        result.allCount = stats.size
        stats.forEach {
            val level = getLevelResult(it).first
            // any level other than normal counts as high above severity 30, otherwise as low
            when {
                level == PressureLevel.NORMAL -> {
                    result.normalCount++
                }

                level.severity > 30 -> {
                    result.highCount++
                }

                else -> {
                    result.lowCount++
                }

            }
        }
        // The first element is taken as the latest record, so this relies on the order the source
        // returns; lastValue is that record's pulse, not a pressure value.
        result.latestTime = stats[0].addTimeStamp
        result.lastValue = stats[0].pulse.toString()
        result.latestRecord = stats[0]

        return result
    }
}
