/*
 * Room access for treatments and their child rows. insertOrUpdate saves the TreatmentEntity rows
 * first, copies each returned row id into that treatment's medication times and medication info,
 * then saves those and the marks, all in one transaction; every insert replaces on conflict. Both
 * reads list TreatmentsWithAll newest addTime first, once or as a Flow.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface TreatmentsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdateTreatmentEntity(vararg entityTreatment: TreatmentEntity): List<Long>

    @Delete
    @Transaction
    suspend fun delete(vararg entityTreatment: TreatmentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdateMedicationTime(vararg entities: MedicationTimeEntity): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdateMedicationInfo(vararg entities: MedicationInfoEntity): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdateMark(vararg entities: MarkEntity): List<Long>

    @Transaction
    suspend fun insertOrUpdate(vararg entityTreatment: TreatmentsWithAll) {
        // Ids come back in argument order, so index i holds the row id of entityTreatment[i].
        val listEntityTreatmentEntity = insertOrUpdateTreatmentEntity(*Array(entityTreatment.size) {
            entityTreatment[it].treatment
        })
        insertOrUpdateMedicationTime(
            *entityTreatment.mapIndexed { index, treatmentsWithAll ->
                treatmentsWithAll.medicationTimeList.map {
                    // Writes the id onto the caller's objects, e.g. a treatment saved as id 7
                    // makes each of its times point at 7.
                    it.treatmentId = listEntityTreatmentEntity[index]
                    it
                }
            }.flatten().toTypedArray()
        )
        insertOrUpdateMedicationInfo(
            *entityTreatment.mapIndexed { index, treatmentsWithAll ->
                treatmentsWithAll.medicationInfoList.map {
                    it.treatmentId = listEntityTreatmentEntity[index]
                    it
                }
            }.flatten().toTypedArray()
        )
        // Marks are saved as given with no id copied in; a null markList adds nothing.
        insertOrUpdateMark(*entityTreatment.map { it.markList ?: emptyList() }.flatten()
            .toTypedArray())
    }

    @Transaction
    @Query("select * from TreatmentEntity  order by addTime desc")
    fun query(): List<TreatmentsWithAll>

    @Transaction
    @Query("select * from TreatmentEntity  order by addTime desc")
    fun queryAll(): Flow<List<TreatmentsWithAll>>
}
