package style

/** Colour resources of a tab row: the selected (clip) text, the indicator and the normal text. */
data class TabColorStyle(
    val clipColor: Int,
    val indicatorColor: Int,
    val textColor: Int,
)
