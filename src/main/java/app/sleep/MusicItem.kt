/*
 * Wraps optional MusicData as a multi-type list entry whose item type is its DataType ordinal.
 */
package app.sleep

import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.resp.MusicData
import com.chad.library.adapter.base.entity.MultiItemEntity

class MusicItem(val type: DataType, val data: MusicData? = null, val position: Int = -1) : MultiItemEntity {
    override val itemType: Int
        get() = type.ordinal
}
