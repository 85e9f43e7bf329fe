package news

import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.resp.Dream
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One cell of the dream list: a dream (DataType.Data) or an ad slot, whose key numbers it.
 */
class DreamItem(val type: DataType, val data: Dream? = null) : MultiItemEntity {

    var key: Int = 0

    override val itemType: Int
        get() = type.ordinal
}
