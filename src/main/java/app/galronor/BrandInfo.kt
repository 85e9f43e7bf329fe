package app.galronor

import com.bp.healthtracker.business.health.model.BrandType

/**
 * loadBrandList sets isConnect true when every Health Connect permission is granted.
 */
internal data class BrandInfo(
    val brandType: BrandType,
    val isConnect: Boolean
)
