/*
 * Row model for a blood-pressure list, holding either a reading or an ad slot by position, with
 * the DataType ordinal as the view type.
 */
package com.bp.healthtracker.model

import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

class PressureBean(val type: DataType) : MultiItemEntity {

    var adPosition: Int = 0

    /**
     * The ad type defaults to AD1.
     */
    constructor(adPosition: Int, adType: DataType = DataType.AD1) : this(adType) {
        this.adPosition = adPosition
    }

    /**
     * Always a Data row.
     */
    constructor(bloodPressureEntity: BloodPressureEntity) : this(DataType.Data) {
        this.blood = bloodPressureEntity
    }

    var blood: BloodPressureEntity? = null

    /**
     * 具体类型
     */
    override val itemType: Int
        get() = type.ordinal
}
