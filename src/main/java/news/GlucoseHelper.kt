/*
 * Classifies blood glucose readings, which are stored in mmol/L, and converts them for display.
 * getUnit picks the display unit once and keeps it in memory and in SettingsCache, and
 * convertValue uses that unit when no unit is passed. getRange maps a stored status code to a meal
 * type, and classify converts the reading to mg/dL and finds its band in rangeTable. loadSummary
 * takes the last month of records, or sample records for an HTML report, counts them as normal,
 * low or high through getRange, and fills in the newest value.
 */
package news

import android.content.res.Resources
import android.graphics.Color
import android.os.Build

import androidx.core.os.ConfigurationCompat

import chart.ChartDataProvider

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.frame.mvvm.base.Ktx

import app.analytics3.SettingsCache

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

object GlucoseHelper {
    /**
     * Four solid chart colors; gradientColors below holds four start and end pairs in the same
     * order of hues.
     */
    val chartColors = arrayListOf(
        Color.parseColor("#3F60FF"),
        Color.parseColor("#00C682"),
        Color.parseColor("#F8AE10"),
        Color.parseColor("#F87F10"),
    )

    val gradientColors = arrayListOf(
        Color.parseColor("#3F60FF") to Color.parseColor("#5E79FF"),
        Color.parseColor("#00C682") to Color.parseColor("#13E59D"),
        Color.parseColor("#F8AE11") to Color.parseColor("#FFC240"),
        Color.parseColor("#F87F11") to Color.parseColor("#FFA858"),
    )

    /**
     * In-memory copy of the chosen unit. Once it is set, getUnit stops reading SettingsCache, so a
     * unit saved elsewhere takes effect only if this field is also changed.
     */
    var cachedUnit: GlucoseUnit? = null
    
    // Ranges are in mg/dL, upper bound exclusive
    val rangeTable: Map<BloodGlucoseMealType, List<StatusConfigBean>> = mapOf(
        BloodGlucoseMealType.BEFORE_MEAL to
                listOf(
                    StatusConfigBean(
                        BloodGlucoseMealType.BEFORE_MEAL,
                        0 to 72,
                        BloodGlucoseStyle.LOW
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.BEFORE_MEAL,
                        72 to 100,
                        BloodGlucoseStyle.NORMAL
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.BEFORE_MEAL,
                        100 to 127,
                        BloodGlucoseStyle.PRE_DIABETES
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.BEFORE_MEAL,
                        127 to Int.MAX_VALUE,
                        BloodGlucoseStyle.DIABETES
                    )
                ),
        BloodGlucoseMealType.AFTER_MEAL_1 to
                listOf(
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_MEAL_1,
                        0 to 72,
                        BloodGlucoseStyle.LOW
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_MEAL_1,
                        72 to 141,
                        BloodGlucoseStyle.NORMAL
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_MEAL_1,
                        141 to 154,
                        BloodGlucoseStyle.PRE_DIABETES
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_MEAL_1,
                        154 to Int.MAX_VALUE,
                        BloodGlucoseStyle.DIABETES
                    )
                ),
        BloodGlucoseMealType.AFTER_MEAL_2 to
                listOf(
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_MEAL_2,
                        0 to 72,
                        BloodGlucoseStyle.LOW
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_MEAL_2,
                        72 to 86,
                        BloodGlucoseStyle.NORMAL
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_MEAL_2,
                        86 to 127,
                        BloodGlucoseStyle.PRE_DIABETES
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_MEAL_2,
                        127 to Int.MAX_VALUE,
                        BloodGlucoseStyle.DIABETES
                    )
                ),
        BloodGlucoseMealType.SLEEP to
                listOf(
                    StatusConfigBean(
                        BloodGlucoseMealType.SLEEP,
                        0 to 72,
                        BloodGlucoseStyle.LOW
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.SLEEP,
                        72 to 100,
                        BloodGlucoseStyle.NORMAL
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.SLEEP,
                        100 to 127,
                        BloodGlucoseStyle.PRE_DIABETES
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.SLEEP,
                        127 to Int.MAX_VALUE,
                        BloodGlucoseStyle.DIABETES
                    )
                ),
        BloodGlucoseMealType.BEFORE_EXERCISE to
                listOf(
                    StatusConfigBean(
                        BloodGlucoseMealType.BEFORE_EXERCISE,
                        0 to 72,
                        BloodGlucoseStyle.LOW
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.BEFORE_EXERCISE,
                        72 to 100,
                        BloodGlucoseStyle.NORMAL
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.BEFORE_EXERCISE,
                        100 to 127,
                        BloodGlucoseStyle.PRE_DIABETES
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.BEFORE_EXERCISE,
                        127 to Int.MAX_VALUE,
                        BloodGlucoseStyle.DIABETES
                    )
                ),
        BloodGlucoseMealType.AFTER_EXERCISE to
                listOf(
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_EXERCISE,
                        0 to 72,
                        BloodGlucoseStyle.LOW
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_EXERCISE,
                        72 to 100,
                        BloodGlucoseStyle.NORMAL
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_EXERCISE,
                        100 to 127,
                        BloodGlucoseStyle.PRE_DIABETES
                    ),
                    StatusConfigBean(
                        BloodGlucoseMealType.AFTER_EXERCISE,
                        127 to Int.MAX_VALUE,
                        BloodGlucoseStyle.DIABETES
                    )
                ),
    )
    // Uses the saved unit; otherwise picks mg/dL for US locales and mmol/L elsewhere, and saves it
    fun getUnit(): GlucoseUnit {
        if (cachedUnit == null) {
            // A saved code that matches no GlucoseUnit falls through to the locale default below.
            val code = SettingsCache.lastBloodGlucoseSaveUnitId
            val cached = GlucoseUnit.values().find { it.code == code }
            if (cached == null) {
                val appContext = Ktx.getAppContext()
                // From API 24 the first system locale decides, with the system configuration's
                // first locale as a fallback; older versions read the app context's locale.
                val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val localeList = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                    localeList[0] ?: Resources.getSystem().configuration.locales.get(0)
                } else {
                    appContext.resources.configuration.locale
                }
                // Only the country is compared, so en_US and es_US both give mg/dL while en_GB
                // gives mmol/L.
                val isUsCountry = locale.country == "US"
                val newCode = if (isUsCountry) GlucoseUnit.MG_DL else GlucoseUnit.MMOL_L
                // Saving the default means later launches take the saved branch and no longer
                // depend on the locale.
                SettingsCache.setLastBloodGlucoseSaveUnitId(newCode.code)
                cachedUnit = newCode
            } else {
                cachedUnit = cached
            }
        }
        return cachedUnit ?: GlucoseUnit.MMOL_L
    }

    fun getRange(mmolL: Float, status: Int) :StatusConfigBean?{
        // Gives null when the status code matches no meal type, so callers must handle an
        // unclassified reading.
        val bloodGlucoseMealType = BloodGlucoseMealType.values().find { it.code == status }?:return  null

        return classify(bloodGlucoseMealType,mmolL)
    }

    fun classify(mealType: BloodGlucoseMealType, mmolL: Float): StatusConfigBean{
        // This LOW default is returned when the meal type has no table entry or the value fits no
        // band, for example a negative reading.
        var statusConfigBean = StatusConfigBean(
            BloodGlucoseMealType.BEFORE_MEAL,
            0 to 71,
            BloodGlucoseStyle.LOW
        )
        val ranges =   rangeTable[mealType]?:return statusConfigBean
        // mmol/L to mg/dL
        val valueMg = mmolL * 18.0f
        for (range in ranges) {
            // The bounds are cast to Int, and the first band with lower ≤ value < upper wins; the
            // bands touch without overlapping, so at most one matches.
            if (valueMg >= range.values.first as Int && valueMg < range.values.second as Int) {
                statusConfigBean = range
                break
            }
        }
        return statusConfigBean
    }

    fun convertValue(value: Float, unit: GlucoseUnit?): Pair<Float, GlucoseUnit> {
        // A null unit falls back to getUnit, which may write the default unit to SettingsCache on
        // first use.
        val target = unit ?: getUnit()
        val converted = when (target) {
            // Only mg/dL is converted, and any other unit keeps the mmol/L value. Both are rounded
            // half-up to two decimals, so 6.127 gives 6.13 mmol/L or 110.29 mg/dL (from 110.286).
            GlucoseUnit.MG_DL -> BigDecimal((value * 18.0f).toDouble())
                .setScale(2, RoundingMode.HALF_UP).toFloat()
            else -> BigDecimal(value.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
        }
        return converted to target
    }

    suspend fun loadSummary(isHtmlReport: Boolean): PressureStats {
        val now = Calendar.getInstance()
        // Calendar subtracts one calendar month and clamps the day, so on 31 March the cutoff is
        // the last day of February at the same time.
        now.add(Calendar.MONTH, -1)
        val monthAgo = now.timeInMillis
        val stats = PressureStats(MeasureType.Sugar, 510)
        // The report path uses ChartDataProvider sample records and ignores both the database and
        // the date cutoff.
        val records: ArrayList<BloodGlucoseEntity> = if (isHtmlReport) {
            ChartDataProvider.sampleRecords()
        } else {
            ArrayList(
                SQLDatabase.instance.bloodGlucoseDao()
                    .queryGreaterThanByEffective(monthAgo)
            )
        }
        // With no records, the stats keep their initial counts and no latest record is set.
        if (records.isEmpty()) {
            return stats
        }
        stats.allCount = records.size
        records.forEach {
            val bloodGlucoseStatus = it.bloodGlucoseStatus
            // A record whose status maps to no meal type is counted in allCount but not in normal,
            // low or high, so those three can add up to less than allCount.
            val banges = getRange(it.bloodGlucoseValue,bloodGlucoseStatus)
            banges?.let {
                if (it.result == BloodGlucoseStyle.NORMAL) {
                    stats.normalCount++
                } else if (it.result.level < BloodGlucoseStyle.NORMAL.level) {
                    stats.lowCount++
                } else {
                    stats.highCount++
                }
            }
        }
        // The first record is treated as the latest, so this depends on the order in which the
        // source returns records.
        stats.latestTime = records.first().addTimeStamp
        // The value is shown in the current display unit: a stored 5.5 becomes "99.0" when the
        // unit is mg/dL.
        stats.lastValue = convertValue(records.first().bloodGlucoseValue, null).first.toString()
        stats.latestRecord = records.first()
        return stats
    }

}
