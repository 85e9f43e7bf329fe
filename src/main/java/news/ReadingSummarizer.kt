/*
 * Loads pressure, heart-rate and glucose stats and decides which metric leads, preferring the
 * user's function attribute when that metric has records and falling back to record counts.
 * summarize adds the three sources' counters into one PressureStats, takes the latest value and
 * time from the entry ranked first by LatestRecordComparator, and returns that entry's type.
 * summarizeNow only returns pickDominant's choice. The loads are suspend calls made one after
 * another.
 */
package news

import app.api.TrackerType
import app.api.UserSession

object ReadingSummarizer {

    /**
     * Picks the dominant metric type.
     * When the function attribute matches a type that has data, use that type directly.
     * Otherwise fall back to the type with the highest record count, then the first non-empty type.
     */
    fun pickDominant(
        pressureStats: PressureStats,
        hrStats: PressureStats,
        glucoseStats: PressureStats
    ): Pair<MeasureType, PressureStats> {
        val fa = UserSession.getFunctionAttribute()
        // primary is only used when all three counts are zero; any attribute other than BloodSugar
        // or HeartRate maps to Pressure.
        val primary: Pair<MeasureType, PressureStats>
        when (fa) {
            TrackerType.BloodSugar -> primary = Pair(MeasureType.Sugar, glucoseStats)
            TrackerType.HeartRate -> primary = Pair(MeasureType.HeartRate, hrStats)
            else -> primary = Pair(MeasureType.Pressure, pressureStats)
        }
        val mainPair: Pair<MeasureType, PressureStats>
        if (fa == TrackerType.Pressure && pressureStats.allCount != 0) {
            mainPair = Pair(MeasureType.Pressure, pressureStats)
        } else if (fa == TrackerType.HeartRate && hrStats.allCount != 0) {
            mainPair = Pair(MeasureType.HeartRate, hrStats)
        } else if (fa == TrackerType.BloodSugar && glucoseStats.allCount != 0) {
            mainPair = Pair(MeasureType.Sugar, glucoseStats)
        } else {
            // A type wins here only with a count strictly above both others. Example: counts 5, 5
            // and 2 give no strict winner, so the later branches pick Pressure because its count
            // is non-zero; ties thus prefer Pressure, then HeartRate, then Sugar.
            val countA = pressureStats.allCount
            val countB = hrStats.allCount
            if (countA > countB && countA > glucoseStats.allCount) {
                mainPair = Pair(MeasureType.Pressure, pressureStats)
            } else if (countB > countA && countB > glucoseStats.allCount) {
                mainPair = Pair(MeasureType.HeartRate, hrStats)
            } else {
                val countC = glucoseStats.allCount
                if (countC > countA && countC > countB) {
                    mainPair = Pair(MeasureType.Sugar, glucoseStats)
                } else if (countA != 0) {
                    mainPair = Pair(MeasureType.Pressure, pressureStats)
                } else if (countB != 0) {
                    mainPair = Pair(MeasureType.HeartRate, hrStats)
                } else if (countC != 0) {
                    mainPair = Pair(MeasureType.Sugar, glucoseStats)
                } else {
                    // All three counts are zero, so the attribute-based choice is returned even
                    // though it has no data.
                    mainPair = primary
                }
            }
        }
        return mainPair
    }

    /**
     * Loads all stats; returns the type of the top-ranked stats together with the combined
     * counters under the dominant type.
     */
    suspend fun summarize(): Pair<MeasureType, PressureStats> {
        val reading = PressureHelper.loadStats(false)
        val hrReading = HeartRateZones.loadHeartRateStats(false)
        val glucoseReading = GlucoseHelper.loadSummary(false)

        val dominant = pickDominant(reading, hrReading, glucoseReading)

        // The totals add all three sources whatever type is dominant.
        val totalAll = reading.allCount + hrReading.allCount + glucoseReading.allCount
        val totalHigh = reading.highCount + hrReading.highCount + glucoseReading.highCount
        val totalNormal = reading.normalCount + hrReading.normalCount + glucoseReading.normalCount
        val totalLow = reading.lowCount + hrReading.lowCount + glucoseReading.lowCount

        val ranked = arrayListOf(
            *arrayOf<PressureStats?>(
                reading,
                hrReading,
                hrReading,
                glucoseReading
            )
        )
        if (ranked.size > 1) {
            // sortWith is stable, so entries the comparator treats as equal keep the listed order
            // with pressure first.
            ranked.sortWith(LatestRecordComparator())
        }
        // top is the first entry after sorting with LatestRecordComparator.
        val top = ranked.first() as PressureStats

        // The result is typed by the dominant metric but holds top's latest value and time and top
        // itself, while the pair's first is top.type; with pressure dominant and a newer
        // heart-rate record first after sorting, the two types differ.
        val result = PressureStats(
            dominant.first,
            totalAll,
            totalHigh,
            totalNormal,
            totalLow,
            top.lastValue,
            top.latestTime,
            null,
            top
        )
        return Pair(top.type, result)
    }

    /**
     * Loads all stats and only determines the dominant type.
     */
    suspend fun summarizeNow(): Pair<MeasureType, PressureStats> {
        val reading = PressureHelper.loadStats(false)
        val hrReading = HeartRateZones.loadHeartRateStats(false)
        val glucoseReading = GlucoseHelper.loadSummary(false)

        return pickDominant(reading, hrReading, glucoseReading)
    }

}
