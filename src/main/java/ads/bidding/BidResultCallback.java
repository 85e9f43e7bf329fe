package ads.bidding;

/**
 * ParallelPreBidCallback treats status 11 with a positive price as success. SerialPreBidCallback
 * ignores status.
 */
public interface BidResultCallback {
   /** Receives the bid ecpm and the bid status. */
   void onBidResult(double price, int status);
}
