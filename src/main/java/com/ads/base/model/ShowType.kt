package com.ads.base.model

/** How an ad placement is shown. */
enum class ShowType {
    Open,
    Inter,
    Reward,
    Banner,
    Mix,
    FullMix,
}
