/*
 * Row model for a news list in which each row is either a news entry or an ad slot marked by
 * position; the ordinal of its DataType is the adapter's view type.
 */
package com.bp.healthtracker.model

import com.bp.healthtracker.db.entity.NewsEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

class NewsBean(val type: DataType) : MultiItemEntity {

    var adPosition: Int = 0

    constructor(news: NewsEntity, dataType: DataType) : this(dataType) {
        this.news = news
    }

    /**
     * The single-argument form always makes an AD1 row; other ad kinds need the two-argument form.
     */
    constructor(adPosition: Int) : this(DataType.AD1) {
        this.adPosition = adPosition
    }

    constructor(adPosition: Int, dataType: DataType) : this(dataType) {
        this.adPosition = adPosition
    }

    var news: NewsEntity? = null

    /**
     * 具体类型
     */
    override val itemType: Int
        get() = type.ordinal
}
