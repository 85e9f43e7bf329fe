/*
 * Room row for one medication time in a treatment, with an isOn switch.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the parent TreatmentEntity deletes these rows, and treatmentId is indexed for the key.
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
data class MedicationTimeEntity(
    var treatmentId: Long,
    var time: Long,
    var isOn:Boolean,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
)
