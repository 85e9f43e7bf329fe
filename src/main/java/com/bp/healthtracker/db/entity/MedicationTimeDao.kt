package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Query

@Dao
interface MedicationTimeDao {
    /**
     * The dose times of one treatment that are switched on, earliest first. Blocking, for callers
     * already inside a transaction.
     */
    @Query("SELECT * FROM MedicationTimeEntity WHERE treatmentId = :treatmentId AND isOn = 1 ORDER BY time")
    fun findAllByMedicationIdAndIsToday(treatmentId: Long): List<MedicationTimeEntity>
}
