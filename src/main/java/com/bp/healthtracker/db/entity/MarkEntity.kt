/*
 * Room row marking one target time of a treatment. It reports its stored state only on the same
 * day the mark was made.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.anim.DateUtils

/**
 * Deleting the parent TreatmentEntity removes its marks, and treatmentId is indexed for that link.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = TreatmentEntity::class,
            parentColumns = ["id"],
            childColumns = ["treatmentId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["treatmentId"])]
)
data class MarkEntity(
    var treatmentId: Long,
    var targetTimeId: Long,
    var markTime: Long,
    var state: MarkState,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
) {
    /**
     * Compares markTime with time, or with the current clock when time is null. It returns state
     * on a same-day match and otherwise returns null.
     */
    fun getCurRealState(time: Long? = null): MarkState? {
        val curTimeStamp = time ?: System.currentTimeMillis()
        return if (DateUtils.isSameDay(curTimeStamp, markTime)) {
            state
        } else {
            null
        }
    }
}
