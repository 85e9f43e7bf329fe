/*
 * List item for a detail page: a Head article, a Data block of text, or an AD3 native ad. itemType
 * comes from the DataType ordinal.
 */
package com.bp.healthtracker.model

import com.ads.base.model.NativeViewType
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

class ScienceDetailBean(val type: DataType) : MultiItemEntity {
    var placeID = ""
    var content = ""
    var articles: ArticlesEntity? = null
    /**
     * Stays Native3 unless the ad constructor supplies another type.
     */
    var nativeType = NativeViewType.Native3
    override val itemType: Int
        get() = type.ordinal

    constructor(content: String) : this(DataType.Data) {
        this.content = content
    }

    constructor(articles: ArticlesEntity) : this(DataType.Head) {
        this.articles = articles
    }

    constructor(placeID: String, nativeType: NativeViewType) : this(DataType.AD3) {
        this.placeID = placeID
        this.nativeType = nativeType
    }
}
