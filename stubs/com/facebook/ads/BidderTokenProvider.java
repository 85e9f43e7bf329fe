// Stand-in for Facebook Audience Network BidderTokenProvider: no bidding token is issued here.
package com.facebook.ads;

import android.content.Context;

public final class BidderTokenProvider {
    private BidderTokenProvider() {
    }

    public static String getBidderToken(Context context) {
        return "";
    }
}
