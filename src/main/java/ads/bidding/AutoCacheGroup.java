package ads.bidding;

import android.content.Context;
import android.os.Handler;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import java.util.ArrayList;

/**
 * A placement's auto-refilled ad cache of the bidding loader: its waterfall list, the running
 * flags the cache-use interceptor reads, and the bid step's decisions. Loading the chosen units
 * is the concrete group's part.
 */
public abstract class AutoCacheGroup {
    public final String mPlacementId;
    public final ArrayList<OptAdInfoInner> mOptAdInfoArrayList = new ArrayList<>();
    /** The waterfall algorithm runs for this placement. */
    public boolean algorithmEnabled;
    /** A load round is under way. */
    public volatile boolean working;
    /** The AdMob dynamic floor is on: the list is sorted with it. */
    public boolean admobDynamicFloor;
    public Handler mainHandler;
    /** Set when a cached ad was used, so the next check runs again. */
    public volatile boolean needsCheck;

    protected AutoCacheGroup(String placementId) {
        this.mPlacementId = placementId;
    }

    public final void setNeedsCheck(boolean needsCheck) {
        this.needsCheck = needsCheck;
    }

    public final boolean getPlacementTag() {
        return admobDynamicFloor;
    }

    /** Bid units are loaded when the best bid pays at least the list head. */
    public boolean shouldLoadBid(double bidEcpm, double headEcpm) {
        return bidEcpm >= headEcpm;
    }

    /** Ends the load round. */
    public void finishLoad() {
        working = false;
    }

    /** Loads the bid units; ends the round itself when done. */
    public abstract void loadBidAds(Context context, ArrayList bidList, double floorEcpm, boolean preRequest, boolean fromBid);
}
