/*
 * Room row for one listed article, with read and push flags and an unstored in-memory cover image.
 */
package com.bp.healthtracker.db.entity

import android.graphics.Bitmap
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.lang.ref.SoftReference

@Entity(tableName = "ArticlesEntity")
data class ArticlesEntity(
    @PrimaryKey
    var id:Int,
    var type:Int,
    var imgUrl:String,
    var bgColor:String,
    var title:String,
    var content:String?,
    var orderNum:Int,
    var updateTime:Int,
    var isRead:Int,//1已阅读
    var isPushed: Int = 0,//是否首页推送
    @ColumnInfo(defaultValue = "")
    var quote: String? = ""
) {
    /**
     * The soft reference lets the collector drop the bitmap under memory pressure; Room and
     * serializers skip it.
     */
    @Ignore
    @Transient
    var imageBmp:SoftReference<Bitmap?>? = null
}
