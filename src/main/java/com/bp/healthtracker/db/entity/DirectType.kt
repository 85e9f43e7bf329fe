/*
 * Source-only int annotation that limits values to SENDER (0) or RECEIVER (1).
 */
package com.bp.healthtracker.db.entity

import androidx.annotation.IntDef

@IntDef(DirectType.RECEIVER, DirectType.SENDER)
@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class DirectType {
    companion object {
        const val RECEIVER = 1

        const val SENDER = 0
    }
}
