/*
 * A knowledge article parsed from JSON by Gson, which convert turns into the database's
 * ArticlesContentEntity.
 */
package com.bp.healthtracker.network.entity.resp

import com.bp.healthtracker.db.entity.ArticlesContentEntity
import com.google.gson.annotations.SerializedName as JsonKey

data class ArticlesContent(
    //知识id
    @JsonKey("id")
    var id: Int,
    //知识类型
    @JsonKey("type")
    var type: Int,
    //知识内容
    @JsonKey("content")
    var content: String,
    //知识更新时间
    @JsonKey("update_time")
    var updateTime: Int,
    @JsonKey("quote")
    var quote:String
){

    /**
     * Copies id, type, content and updateTime, but not quote; Gson can leave content null despite
     * its type, so it becomes an empty string.
     */
    fun convert():ArticlesContentEntity{
        return ArticlesContentEntity(
            id = id,
            type = type,
            content = content ?: "",
            updateTime = updateTime,
        )
    }

}
