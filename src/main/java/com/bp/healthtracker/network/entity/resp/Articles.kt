/*
 * Article record that Gson fills from snake_case JSON keys; convert then turns it into a database
 * entity.
 */
package com.bp.healthtracker.network.entity.resp

import com.bp.healthtracker.db.entity.ArticlesEntity
import com.google.gson.annotations.SerializedName as JsonKey

data class Articles(
    @JsonKey("id")
    var id: Int,
    @JsonKey("type")
    var type: Int,
    @JsonKey("img_url")
    var imgUrl: String,
    @JsonKey("bg_rgb")
    var bgColor: String,
    @JsonKey("title")
    var title: String,
    @JsonKey("content")
    var content: String,
    @JsonKey("order_num")
    var orderNum: Int,
    @JsonKey("update_time")
    var updateTime: Int,
    @JsonKey("quote")
    var quote: String?
) {

    /**
     * Builds an ArticlesEntity from these fields by position, passing a fixed 0 as the ninth
     * argument and quote by name, so a null quote carries over unchanged.
     */
    fun convert(): ArticlesEntity {
        return ArticlesEntity(id, type, imgUrl, bgColor, title, content, orderNum, updateTime, 0, quote = quote)
    }

}
