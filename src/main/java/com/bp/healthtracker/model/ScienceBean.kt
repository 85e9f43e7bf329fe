/*
 * List item model for a multi-type adapter. The DataType passed to the primary constructor sets
 * itemType through its ordinal. Each secondary constructor fills either one content payload or the
 * ad slot fields.
 */
package com.bp.healthtracker.model

import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.chad.library.adapter.base.entity.MultiItemEntity

class ScienceBean(val type: DataType) : MultiItemEntity {
    var adPosition: Int = -1 //广告位置
    var placeID: String? = null
    var articles: ArticlesEntity? = null
    var newsEntity: NewsEntity? = null
    var sleepFaqArticle:SleepArticles? = null
    /**
     * The view type is the enum ordinal, so reordering the DataType constants changes which layout
     * each item maps to.
     */
    override val itemType: Int
        get() = type.ordinal

    /**
     * Article items always use DataType.Data.
     */
    constructor(articles: ArticlesEntity) : this(DataType.Data) {
        this.articles = articles
    }

    constructor(newsEntity: NewsEntity,type: DataType) : this(type) {
        this.newsEntity = newsEntity
    }

    constructor(sleepFaqArticle: SleepArticles,type: DataType) : this(type) {
        this.sleepFaqArticle = sleepFaqArticle
    }

    /**
     * An ad slot built this way defaults to AD6, and its placeID stays null.
     */
    constructor(adPosition: Int) : this(DataType.AD6) {
        this.adPosition = adPosition
    }

    constructor(adPosition: Int, type: DataType, placeId: String) : this(type) {
        this.adPosition = adPosition
        this.placeID = placeId
    }

    constructor(adPosition: Int, type: DataType) : this(type) {
        this.adPosition = adPosition
    }
}
