/*
 * Adds nothing to BannerAdapter, so instances behave exactly like the parent.
 */
package com.ads.adapter

import com.jalvator.ads.adapter.toponCustom.BannerAdapter

class TopOnCustomSplashAdapter : BannerAdapter() {
}
