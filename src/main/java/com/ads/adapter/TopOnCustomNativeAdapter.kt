/*
 * An empty BannerAdapter subclass, so all of its behavior comes from the parent.
 */
package com.ads.adapter

import com.jalvator.ads.adapter.toponCustom.BannerAdapter

class TopOnCustomNativeAdapter : BannerAdapter() {
}
