// Stand-in for Mintegral SDK BidListennning: result of a header-bidding request.
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed responsed);

    void onFailed(String message);
}
