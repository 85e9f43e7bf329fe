/*
 * Inherits everything from BannerAdapter and declares no members or overrides of its own.
 */
package com.ads.adapter

import com.jalvator.ads.adapter.toponCustom.BannerAdapter

class TopOnCustomRewardAdapter : BannerAdapter() {
}
