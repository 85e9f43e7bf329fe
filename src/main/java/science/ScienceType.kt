package science

/**
 * Which measurement a result screen explains; it picks the science articles shown there.
 */
enum class ScienceType {
    Pressure,
    Heart,
    BloodSugar
}
