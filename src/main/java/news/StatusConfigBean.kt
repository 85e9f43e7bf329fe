/*
 * Links a meal status and untyped value pair to a style.
 */
package news

data class StatusConfigBean(
    val status: BloodGlucoseMealType,
    val values: Pair<*, *>,
    val result: BloodGlucoseStyle,
)
