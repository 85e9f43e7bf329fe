package news

import com.bp.healthtracker.R

/**
 * The result of a glucose value; level orders them from low to diabetes and code keys stored
 * article positions. titleRes and explainRes are the explanation a result screen unlocks entry
 * by entry.
 */
enum class BloodGlucoseStyle(
    val code: Int,
    val level: Int,
    val nameRes: Int,
    val titleRes: Int,
    val explainRes: List<Int>
) {
    LOW(
        1, 0, R.string.blood_glucose_style_low, R.string.blood_glucose_style_low_title,
        listOf(R.string.blood_glucose_style_low_explain1, R.string.blood_glucose_style_low_explain2)
    ),
    NORMAL(
        2, 1, R.string.blood_glucose_style_normal, R.string.blood_glucose_style_normal_title,
        listOf(R.string.blood_glucose_style_normal_explain1, R.string.blood_glucose_style_normal_explain2)
    ),
    PRE_DIABETES(
        3, 2, R.string.blood_glucose_style_pre_diabetes, R.string.blood_glucose_style_pre_diabetes_title,
        listOf(
            R.string.blood_glucose_style_pre_diabetes_explain1,
            R.string.blood_glucose_style_pre_diabetes_explain2
        )
    ),
    DIABETES(
        4, 3, R.string.blood_glucose_style_diabetes, R.string.blood_glucose_style_diabetes_title,
        listOf(R.string.blood_glucose_style_diabetes_explain1, R.string.blood_glucose_style_diabetes_explain2)
    );

    /** The segment of the result gauge this style falls in. */
    val rangeIndex: Int get() = ordinal
    val labelRes: Int get() = nameRes
    val textRes: Int get() = nameRes
    val label: Int get() = nameRes

    /** The solid colour of the style, from GlucoseHelper's chart colours. */
    val color: Int get() = GlucoseHelper.chartColors[ordinal]

    /** The bar colours of the style, from GlucoseHelper's gradients. */
    val colors: Pair<Int, Int> get() = GlucoseHelper.gradientColors[ordinal]
}
