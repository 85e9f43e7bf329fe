/*
 * Room row for one blood pressure reading, with systolic, diastolic and pulse values, sync and
 * soft-delete flags, and display-only extras kept out of the stored columns.
 */
package com.bp.healthtracker.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bp.healthtracker.business.health.model.BrandType
import news.PressureLevel

@Entity(tableName = "BloodPressureEntity")
data class BloodPressureEntity constructor(
        @PrimaryKey
        var cid: Long = 0,
        var sid: Long = 0,
        // 收缩压
        var contract: Int,
        // 舒张压
        var diastole: Int,
        // 脉搏
        var pulse: Int,
        // 添加时间
        var addTimeStamp: Long,
        // 备注
        var remarks: String = "",
        // 删除状态 1 生效数据  0 删除 需要同步到云端的删除数据
        var delStatus: Int = 1,
        // 同步状态 1 需要同步  0 不需要同步
        var syncStatus: Int = 1,
        // 品牌来源类型,默认APP
        @ColumnInfo(defaultValue = "APP")
        var brandType:BrandType = BrandType.APP

) {
  /**
   * Declared outside the constructor, so equals, hashCode and copy ignore these fields.
   */
  @Transient
  var color:Int ?= null
  @Transient
  var level:PressureLevel ?= null


  fun content(): String {
    // Fields are joined by spaces; 120, 80, 70, empty remarks and time 5000 give "120 80 70
    // 5000".
    return "$contract $diastole $pulse $remarks $addTimeStamp"
  }


}
