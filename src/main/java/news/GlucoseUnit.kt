package news

/**
 * The two glucose units. Values are stored in mmol/L; code is what SettingsCache saves (2 for
 * mmol/L, 1 for mg/dL, as SugarUnitClickHandler stores them).
 */
enum class GlucoseUnit(val code: Int, val unit: String) {
    MMOL_L(2, "mmol/L"),
    MG_DL(1, "mg/dL");

    val label: String get() = unit
}
