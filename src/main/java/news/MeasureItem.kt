/*
 * Holds one list row of up to three optional text values; its view type is its DataType's ordinal,
 * so reordering DataType constants changes view types.
 */
package news

import com.bp.healthtracker.model.DataType
import com.chad.library.adapter.base.entity.MultiItemEntity

class MeasureItem(
    val type: DataType,
    val primaryValue: String? = null,
    val secondaryValue: String? = null,
    val tertiaryValue: String? = null
) : MultiItemEntity {
    override val itemType: Int
        get() = type.ordinal
}
