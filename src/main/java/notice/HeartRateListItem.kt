package notice

import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.model.DataType
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the heart-rate history: a record (DataType.Data), the add row (DataType.ADD), the row
 * that opens the whole history (DataType.More, titled [titleRes]) or a native ad row named by its
 * place id.
 */
class HeartRateListItem(val type: DataType, val entity: HeartRateEntity?) : MultiItemEntity {

    var placeId: String = ""

    var titleRes: Int = 0

    constructor(placeId: String, adType: DataType) : this(adType, null) {
        this.placeId = placeId
    }

    override val itemType: Int
        get() = type.ordinal
}
