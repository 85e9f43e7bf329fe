/*
 * Immutable settings for one push type: a count and an interval.
 */
package com.bp.healthtracker.model

class PushContinuous(
    val pushType: String,
    val count: Int,
    val interval: Int
)
