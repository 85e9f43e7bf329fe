package bidding

import loader.AdLoadCallback

/** Told once, when every bidder of an auction has answered; bids are keyed by instance id. */
interface AuctionListener {
    fun onComplete(bidInfos: Map<String?, AdLoadCallback?>)
}
