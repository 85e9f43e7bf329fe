/*
 * Gathers the fields of a RolloutAssignment in public mutable fields, then build turns them into
 * an immutable assignment and refuses while any field is unset.
 */
package rollouts

/** Collects the fields of a RolloutAssignment; bit 1 of setFlags marks templateVersion as set. */
class RolloutAssignmentBuilder {
    @JvmField var rolloutId: String? = null
    @JvmField var variantId: String? = null
    @JvmField var parameterKey: String? = null
    @JvmField var parameterValue: String? = null
    @JvmField var templateVersion: Long = 0
    @JvmField var setFlags: Int = 0

    fun build(): RolloutAssignment {
        // templateVersion is a primitive that cannot be null, so bit 1 of setFlags records that it
        // was set; with setFlags 0, build throws even when all four strings are present.
        if (setFlags and 1 == 0 || rolloutId == null || variantId == null || parameterKey == null || parameterValue == null) {
            throw IllegalStateException("Missing required properties of RolloutAssignment")
        }
        return RolloutAssignment(rolloutId!!, variantId!!, parameterKey!!, parameterValue!!, templateVersion)
    }
}
