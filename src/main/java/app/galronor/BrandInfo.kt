package app.galronor

import com.bp.healthtracker.business.health.model.BrandType

/**
 * loadBrandList sets connected true when every Health Connect permission is granted.
 */
data class BrandInfo(
    val brandType: BrandType,
    val connected: Boolean
)
