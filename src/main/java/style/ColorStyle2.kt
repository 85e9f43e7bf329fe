package style

/** Colour resources of a tab row: the selected (clip) text, the indicator and the normal text. */
data class ColorStyle2(
    val clipColor: Int,
    val indicatorColor: Int,
    val textColor: Int,
)
