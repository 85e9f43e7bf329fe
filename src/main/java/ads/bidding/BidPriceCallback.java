/*
 * Callback contract that receives a bid's price together with a result code.
 */
package ads.bidding;

public interface BidPriceCallback {
    void onBidResult(double price, int code);
}
