/*
 * Subclasses BannerAdapter unchanged, adding and overriding nothing of its own.
 */
package com.ads.adapter

import com.jalvator.ads.adapter.toponCustom.BannerAdapter

class TopOnCustomIntersAdapter : BannerAdapter() {
}
