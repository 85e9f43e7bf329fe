package rollouts

/** The variant of one rollout that this install is in, for one config parameter. */
data class RolloutAssignment(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long
) {
    companion object {
        @JvmField
        val encodingVersion = 1
    }
}
