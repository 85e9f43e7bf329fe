/*
 * Gson-mapped story summary. The JSON "img_url" key fills coverUrl, and every other property uses
 * its own key name.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName

class StoryEntity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("img_url")
    val coverUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("introduce")
    val introduce: String,
    @SerializedName("chapter_count")
    val chapterCount: Int//总的章节数量
)
