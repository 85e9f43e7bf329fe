/*
 * Wraps a DataType, optional MusicData and index as a list entity whose item type is the DataType
 * ordinal.
 */
package app.sleep

import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.resp.MusicData
import com.chad.library.adapter.base.entity.MultiItemEntity

class MusicListItem(val type: DataType, val data: MusicData? = null, val index: Int = -1) : MultiItemEntity {

    override val itemType: Int
        get() = type.ordinal
}
