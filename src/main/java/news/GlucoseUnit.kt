package news

/**
 * The two glucose units. Values are stored in mmol/L; code is what SettingsCache saves.
 */
enum class GlucoseUnit(val code: Int, val unit: String) {
    MMOL_L(1, "mmol/L"),
    MG_DL(2, "mg/dL");

    val label: String get() = unit
}
