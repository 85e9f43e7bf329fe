/*
 * Maps each blood pressure band to a stored code, a span on the result gauge, a severity, and the
 * string resources for its title and four advice texts. The spans are contiguous: each band's max
 * equals the next band's min and also its own severity, so the six spans tile 0..100 with no gap.
 * Code equals the ordinal for every entry, so reordering entries would make the two disagree.
 */
package news

import com.bp.healthtracker.R

/**
 * Blood pressure bands from low to hypertension stage 3, in the order PressureHelper classifies
 * them. min and max place a band on the 0..100 scale of the result gauge (stops 10, 30, 50, 70,
 * 90, 100); a severity above 30 counts as high in the reports.
 */
enum class PressureLevel(
    val code: Int,
    val min: Int,
    val max: Int,
    val severity: Int,
    val label: Int,
    val adviceResIds: List<Int>
) {
    /**
     * Spans 0..10 with severity 10, which is below the 30 threshold, so it does not count as high.
     */
    LOW(
        0, 0, 10, 10, R.string.blood_pressure_low_Title,
        listOf(
            R.string.blood_pressure_low_Content, R.string.blood_pressure_low_Content1,
            R.string.blood_pressure_low_Content2, R.string.blood_pressure_low_Content3
        )
    ),
    /**
     * Severity is exactly 30, and only values above 30 count as high, so a normal reading stays
     * out of the high group.
     */
    NORMAL(
        1, 10, 30, 30, R.string.blood_pressure_normal_Title,
        listOf(
            R.string.blood_pressure_normal_Content, R.string.blood_pressure_normal_Content1,
            R.string.blood_pressure_normal_Content2, R.string.blood_pressure_normal_Content3
        )
    ),
    /**
     * Severity 50 is the first above 30, so this band and every band after it count as high.
     */
    HIGH(
        2, 30, 50, 50, R.string.blood_pressure_high_Title,
        listOf(
            R.string.blood_pressure_high_Content, R.string.blood_pressure_high_Content1,
            R.string.blood_pressure_high_Content2, R.string.blood_pressure_high_Content3
        )
    ),
    HIGH1(
        3, 50, 70, 70, R.string.blood_pressure_levelone_Title,
        listOf(
            R.string.blood_pressure_levelone_Content, R.string.blood_pressure_levelone_Content1,
            R.string.blood_pressure_levelone_Content2, R.string.blood_pressure_levelone_Content3
        )
    ),
    HIGH2(
        4, 70, 90, 90, R.string.blood_pressure_Secondary_Title,
        listOf(
            R.string.blood_pressure_Secondary_Content, R.string.blood_pressure_Secondary_Content1,
            R.string.blood_pressure_Secondary_Content2, R.string.blood_pressure_Secondary_Content3
        )
    ),
    HIGH3(
        5, 90, 100, 100, R.string.blood_pressure_severehypertension_Title,
        listOf(
            R.string.blood_pressure_severehypertension_Content,
            R.string.blood_pressure_severehypertension_Content1,
            R.string.blood_pressure_severehypertension_Content2,
            R.string.blood_pressure_severehypertension_Content3
        )
    )
}
