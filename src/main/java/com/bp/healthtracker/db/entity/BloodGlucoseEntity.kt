package com.bp.healthtracker.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bp.healthtracker.business.health.model.BrandType

/**
 * 血糖实体类
 */
@Entity(tableName = "BloodGlucoseEntity")
data class BloodGlucoseEntity constructor(
        @PrimaryKey
        var cid: Long = 0,
        var sid: Long = 0,
        // 血糖值
        var bloodGlucoseValue: Float,
        // 血糖状态
        var bloodGlucoseStatus: Int,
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

        )
