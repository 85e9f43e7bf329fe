/*
 * Room row for one medication in a treatment, holding its name, the all and once amounts, and the
 * unit.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Rows cascade away with their TreatmentEntity, and the treatmentId index backs that foreign key.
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
data class MedicationInfoEntity(
    var treatmentId: Long,
    var name: String,
    var all: Float,
    var once: Float,
    var unit: String,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
)
