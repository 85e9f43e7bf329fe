/*
 * Gson fills this class from a news item of the API by the JSON names given in @SerializedName,
 * and convert() turns it into the NewsEntity row the app stores. Every field is copied as it
 * stands except the commentator list, which becomes a JSON string, so the database row needs no
 * nested type. Any field added here also has to be passed to NewsEntity in convert(), or it is
 * lost on storing.
 */
package com.bp.healthtracker.network.news.entity

import com.bp.healthtracker.db.entity.NewsEntity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One news item as the news API sends it. convert() gives the stored NewsEntity, unread, with the
 * commentators kept as a JSON list.
 */
data class NewsInfoEntity(
    @SerializedName("news_id") val newsId: Long,
    @SerializedName("media_id") val mediaId: Long = 0,
    @SerializedName("publish_time") val publishTime: Long = 0,
    @SerializedName("link_url") val linkUrl: String? = null,
    val title: String? = null,
    @SerializedName("org_img_url") val orgImgUrl: String? = null,
    @SerializedName("img_url") val imgUrl: String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("video_url") val videoUrl: String? = null,
    val content: String? = null,
    @SerializedName("media_name") val mediaName: String? = null,
    @SerializedName("media_icon") val mediaIcon: String? = null,
    @SerializedName("content_total_length") val contentTotalLength: Int = 0,
    @SerializedName("media_home_url") val mediaHomeUrl: String? = null,
    val type: Int = 0,
    val author: String? = null,
    @SerializedName("voice_url") val voiceUrl: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("is_hot") val isHot: Int = 0,
    @SerializedName("hot_word_flag") val hotWordFlag: Int = 0,
    val tags: String? = null,
    @SerializedName("area_keywords") val areaKeywords: String? = null,
    @SerializedName("src_image_wh") val srcImageWh: String? = null,
    @SerializedName("is_topic") val isTopic: Int = 0,
    @SerializedName("group_type") val groupType: Int? = null,
    @SerializedName("comment_count") val commentCount: Int? = null,
    @SerializedName("commentator_list") val commentatorList: List<CommentUser>? = null
) {

    // The arguments are positional, so their order has to match the NewsEntity constructor
    // exactly. The two nulls fill the two slots between isTopic and groupType. The commentators
    // are written with a new Gson instance: two commentators give a JSON array string of two
    // objects, an empty list gives "[]", and a null list stays null rather than becoming text.
    fun convert(): NewsEntity = NewsEntity(
        newsId, mediaId, publishTime, linkUrl, title, orgImgUrl, imgUrl, thumbnailUrl, videoUrl,
        content, mediaName, mediaIcon, contentTotalLength, mediaHomeUrl, type, author, voiceUrl,
        categoryId, isHot, hotWordFlag, tags, areaKeywords, srcImageWh, isTopic,
        null, null, groupType, commentCount, commentatorList?.let { Gson().toJson(it) }
    )
}
