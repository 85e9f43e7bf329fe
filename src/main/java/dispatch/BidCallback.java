package dispatch;

/**
 * Receives the outcome of a client-side (C2S) bid request. Platforms report a failure through
 * bidresult.C2SBidFailureListener, which the callbacks they are given also implement.
 */
public interface BidCallback {
}
