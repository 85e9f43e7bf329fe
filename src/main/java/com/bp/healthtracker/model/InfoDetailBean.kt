/*
 * Generic row model for a multi-type list adapter: the DataType it gets decides the row kind, and
 * itemType exposes that type's ordinal as the view type. Each secondary constructor fills one
 * group of fields for one row kind (image URL, link and title, news entity, payload with split
 * text, or place id), leaving the rest empty, null or false.
 */
package com.bp.healthtracker.model

import com.bp.healthtracker.db.entity.NewsEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

class InfoDetailBean<T>(val type: DataType) : MultiItemEntity {

    /**
     * 预览图
     */
    var imageUrl: String = ""

    /**
     * 链接
     */
    var link: String = ""

    /**
     * 标题
     */
    var title: String = ""

    /**
     * 具体类型
     */
    override val itemType: Int
        get() = type.ordinal

    constructor(info: T?, dataType: DataType) : this(dataType) {
        this.info = info
    }

    /**
     * A single String always makes a Data_Image row.
     */
    constructor(imageUrl: String) : this(DataType.Data_Image) {
        this.imageUrl = imageUrl
    }

    /**
     * Two Strings with no DataType always make a Data_Link row.
     */
    constructor(link: String, title: String) : this(DataType.Data_Link) {
        this.link = link
        this.title = title
    }

    constructor(newsEntity: NewsEntity, dataType: DataType, lan: Int) : this(dataType) {
        this.newsEntity = newsEntity
    }


    /**
     * Always a Data row, holding the payload together with its text segment.
     */
    constructor(info: T?, splitContent: String) : this(DataType.Data) {
        this.info = info
        this.splitContent = splitContent
    }


    /**
     * Keeps the type the caller passes in and sets only placeID.
     */
    constructor(placeID: String, dataType: DataType) : this(dataType) {
        this.placeID = placeID
    }

    var newsEntity: NewsEntity? = null
    var splitContent: String = ""
    var isVideoReady: Boolean = false
    /** Load progress (0-100) of the item's video page. */
    var videoViewProgress: Int = 0
    var info: T? = null
    var placeID: String = ""
}
