/*
 * Room row for one treatment; id starts at 0, which autoGenerate treats as unset, so inserting
 * assigns a fresh key, and the DAO lists these rows by addTime.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 治疗记录
 *
 * @property startTime 开始时间
 * @property endTime 结束时间
 */
@Entity
data class TreatmentEntity(
    var name: String,
    var addTime: Long,
    var startTime: Long,
    var endTime: Long,
    var frequency: Frequency,
    var colorStyle:ColorStyle,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
){
    override fun toString(): String {
        return "TreatmentEntity(name=$name, addTime=$addTime, startTime=$startTime, endTime=$endTime, frequency=$frequency, colorStyle=$colorStyle, id=$id)"
    }
}
