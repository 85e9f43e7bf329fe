/*
 * List entry holding a DataType and an optional article; its item type is the DataType's ordinal,
 * and position defaults to -1.
 */
package app.sleep

import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.chad.library.adapter.base.entity.MultiItemEntity

class SleepArticleItem(val type: DataType, val articles: SleepArticles? = null, val position: Int = -1)
    : MultiItemEntity {
    override val itemType: Int
        get() = type.ordinal
}
