// Stand-in for Pangle SDK PAGBannerAd.
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

public class PAGBannerAd extends PAGBaseAd {
    public void destroy() {
    }
}
