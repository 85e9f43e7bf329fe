/*
 * Source-only int constants naming message kinds; MessageDeserializer switches on them and maps
 * any other value to UNKNOWN.
 */
package com.bp.healthtracker.db.entity

/**
 * Kind of content a message carries.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class MessageType {
    companion object {
        const val UNKNOWN = -1
        const val TEXT = 0
        const val AI_TEXT = 1
        const val EVALUATE = 2
        const val EVALUATE_RESULT = 3
    }
}
