package com.bp.healthtracker.model

/**
 * otherParams defaults to null and takes part in equals, so the extras alone can make two notices
 * unequal.
 */
data class NoticeTime(
    var time: Long,
    var switch: Boolean,
    val otherParams: Map<String, Any>? = null
) {
    /** The ad loaded for this row of the reminder list; kept in memory only. */
    @Transient
    var preAd: Any? = null
}
