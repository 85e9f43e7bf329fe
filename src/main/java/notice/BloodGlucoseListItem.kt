package notice

import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.model.DataType
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the blood glucose history: a record (DataType.Data), the add row (DataType.ADD) or a native ad
 * row named by its place id.
 */
class BloodGlucoseListItem(val type: DataType, val entity: BloodGlucoseEntity?) : MultiItemEntity {

    var placeId: String = ""

    constructor(placeId: String, adType: DataType) : this(adType, null) {
        this.placeId = placeId
    }

    override val itemType: Int
        get() = type.ordinal
}
