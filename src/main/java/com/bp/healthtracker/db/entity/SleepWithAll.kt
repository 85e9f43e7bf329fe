/*
 * Room loads a session together with every SleepClassifyEventEntity whose sleepId equals its id.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class SleepWithAll(
    @Embedded var sleepEntity: SleepEntity,
    @Relation(parentColumn = "id", entityColumn = "sleepId")
    var sleepClassifyEventList: List<SleepClassifyEventEntity>
)
