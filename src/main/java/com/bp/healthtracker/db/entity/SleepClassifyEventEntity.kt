/*
 * Room rows storing Play services sleep classify events, each linked through sleepId to a parent
 * SleepEntity row; the from factory turns one event into a new unsaved row.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.android.gms.location.SleepClassifyEvent

/**
 * Deleting a SleepEntity also deletes its events, and the sleepId index speeds up that foreign-key
 * lookup.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = SleepEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("sleepId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("sleepId")]
)
data class SleepClassifyEventEntity(

    val sleepId: Long,
    var confidence: Int,
    var light: Int,
    var timestamp: Long,
    var motion:Int,
    @PrimaryKey(autoGenerate = true)
    val id:Long = 0L,
) {
    companion object {
        fun from(sleepId: Long,sleepClassifyEvent: SleepClassifyEvent): SleepClassifyEventEntity {
            // The id stays at 0, so Room generates it on insert.
            return SleepClassifyEventEntity(
                timestamp = sleepClassifyEvent.timestampMillis,
                confidence = sleepClassifyEvent.confidence,
                motion = sleepClassifyEvent.motion,
                light = sleepClassifyEvent.light,
                sleepId = sleepId
            )
        }
    }
}
