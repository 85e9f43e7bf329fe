package com.bp.healthtracker.business.health.ui

import com.bp.healthtracker.business.health.model.BrandType
import health.permission.BrandTypeProvider

/** Connection state of the health data sources listed on the device screen. */
object GalroNorManager {
    /** A brand is connected while it is among the sources whose permissions are all granted. */
    suspend fun isBrandConnected(brandType: BrandType): Boolean =
        BrandTypeProvider.fetchSupportedBrands().contains(brandType)
}
