/*
 * Splash ad candidate holding its show type, eCPM and placement id.
 */
package com.bp.healthtracker.model

import com.ads.base.model.ShowType

data class SplashSort(
    val type: ShowType,
    val ecpm:Double,
    val placementId:String
)
