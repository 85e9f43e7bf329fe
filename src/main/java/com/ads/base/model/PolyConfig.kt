package com.ads.base.model

/**
 * Ad unit ids per format for the mediation layer, as read from the "poly_ads_config_topon" remote
 * value (JSON keys open, inters, reward, native, banner).
 */
data class PolyConfig(
    val open: Array<String>,
    val inters: Array<String>,
    val reward: Array<String>,
    val native: Array<String>,
    val banner: Array<String>
)
