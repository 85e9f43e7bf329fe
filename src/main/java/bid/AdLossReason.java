package bid;

/**
 * Why a bidding ad lost its auction; the platform adapters turn it into their loss codes.
 */
public enum AdLossReason {
    /** Another ad bid higher. */
    LOST_TO_HIGHER_BIDDER,
    /** The ad won but failed to load. */
    AD_LOAD_FAIL,
    /** The bid came too late. */
    TIMEOUT,
    /** The ad won the bid but was not shown. */
    BID_WIN_NOT_SHOW
}
