package bidding

import com.jalvator.ads.ad.data.OptAdInfoInner
import loader.AdLoadCallback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One auction over [expectedCount] bidders. Lock on [finished] while reading or changing it; the
 * listener fires when the last bidder answers.
 */
class BidAuction(@JvmField val expectedCount: Int, @JvmField val listener: AuctionListener?) {
    @JvmField
    val finished = AtomicBoolean(false)

    /** Instance ids that answered, with whether they bid. */
    @JvmField
    val responded = HashMap<String?, Boolean>()

    @JvmField
    val bidInfos = HashMap<String?, AdLoadCallback?>()

    /** Ad infos still waiting for an answer. */
    @JvmField
    val pending = ArrayList<OptAdInfoInner>()

    fun markResponded(adInfo: OptAdInfoInner) {
        pending.remove(adInfo)
    }
}
