/*
 * Holds one row of a multi-type list. The row's view type is the ordinal of its DataType, so
 * reordering that enum changes the item types.
 */
package app.splash

import app.locale.LanguageOption
import com.bp.healthtracker.model.DataType
import com.chad.library.adapter.base.entity.MultiItemEntity

data class LanMode(
    val type: DataType,
    val lan: LanguageOption?,
    val adPosition: Int = 0
) : MultiItemEntity {

    override val itemType: Int
        get() = type.ordinal

}
