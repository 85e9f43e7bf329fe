package ads.bidding;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The light cache group of the bidding loader: an AutoCacheGroup that may first request AdMob
 * units (pre-request) priced from the bid result, before the serial or parallel waterfall.
 */
public abstract class LiteCacheGroup extends AutoCacheGroup {
    public final String placementId;
    /** The units ranked by eCPM for the pre-request. */
    public final ArrayList<OptAdInfoInner> rankedAds = new ArrayList<>();
    /** The AdMob units of the pre-request. */
    public final ArrayList<OptAdInfoInner> preRequestAds = new ArrayList<>();
    /** Released when the pre-request step is over, done or passed. */
    public CountDownLatch preRequestLatch = new CountDownLatch(1);

    protected LiteCacheGroup(String placementId) {
        super(placementId);
        this.placementId = placementId;
    }

    public final boolean isRunning() {
        return working;
    }

    /** Two or more non-bid AdMob units (platform 4) already stand in the pre-request list. */
    public final boolean hasTwoNonBidAdmob() {
        int count = 0;
        for (OptAdInfoInner info : preRequestAds) {
            if (info.getPlatformId() == 4 && info.getBidType() == 0) {
                count++;
            }
        }
        return count >= 2;
    }

    /** Requests the AdMob units at the given floor; releases preRequestLatch when done. */
    public abstract void requestAdmob(Context context, ArrayList ads, double floorEcpm, boolean preRequest, boolean fromBid);
}
