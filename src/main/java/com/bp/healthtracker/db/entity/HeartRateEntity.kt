package com.bp.healthtracker.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bp.healthtracker.business.health.model.BrandType

/**
 * The ColumnInfo defaults on hrv and brandType are SQL column defaults. They are separate from the
 * Kotlin defaults used when a row object is built.
 */
@Entity(tableName = "HeartRateEntity")
data class HeartRateEntity(

    @PrimaryKey
    var cid: Long = 0L, // 记录心率的数据
    var sid: Long = 0L, // 服务器reocrid
    var bmpValue: Int, // 记录心率的数值
    var bmpStatus: Int, // 记录心率的状态
    var addTimeStamp: Long, // 记录心率的创建时间
    var remarks: String = "", // 备注
    var delStatus: Int = 1, // 是否删除
    var syncStatus: Int = 1, // 上传状态

    @ColumnInfo(defaultValue = "0")
    var hrv: Double = 0.0,

    @ColumnInfo(defaultValue = "APP")
    var brandType: BrandType = BrandType.APP
)
