package com.ads.base.model

/** How an ad placement is shown; [report] is the ad format name reported to analytics. */
enum class ShowType(val report: String) {
    Open("app_open"),
    Inter("interstitial"),
    Reward("rewarded"),
    Banner("banner"),
    Mix("native"),
    FullMix("interstitial"),
}
