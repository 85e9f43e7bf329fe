package bidding

import com.jalvator.ads.ad.data.OptAdInfoInner

/** The bid of one ad instance within an auction. */
class BidRequest(@JvmField val adInfo: OptAdInfoInner, @JvmField val auction: BidAuction)
