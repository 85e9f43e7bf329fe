// Stand-in for Pangle SDK PAGClientBidding: win and loss notices of client-side bidding.
package com.bytedance.sdk.openadsdk.api;

public interface PAGClientBidding {
    void win(Double auctionPrice);

    void loss(Double auctionPrice, String lossReason, String winBidder);
}
