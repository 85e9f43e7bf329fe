/*
 * Room row for one FAQ entry that Gson can also fill from JSON, reading update_time and order_num;
 * the custom equals compares the same five fields the generated hashCode uses.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "TorviMexFaqEntity")
data class TorviMexFaqEntity(
    @PrimaryKey
    val id:Int = 0,
    val type:Int = 0,
    val content:String,
    @field:SerializedName("update_time")
    val updateTime:Long,
    @field:SerializedName("order_num")
    val orderNum:Int
) {
    // Equal only to instances of exactly this class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This also rejects null, whose javaClass is null.
        if (javaClass != other?.javaClass) return false
        other as TorviMexFaqEntity
        if (id != other.id) return false
        if (type != other.type) return false
        if (content != other.content) return false
        if (updateTime != other.updateTime) return false
        return orderNum == other.orderNum
    }
}
