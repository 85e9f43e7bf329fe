/*
 * Loads and shows interstitial video ads through the SDK with one of two handler kinds: a plain
 * handler for loadAd or a bidding handler for loadBidAd. Each load stores its handler in a fresh
 * ActionHolder, the plain one in primary and the bidding one in secondary, so a holder built here
 * carries only one of them. A MintegralInterstitialVideoListener attached at load time passes SDK
 * events back into this adapter. show reads the same holder to check readiness and play the ad.
 * destroy detaches listeners and drops the holder, so show returns false until the next load.
 */
package ad.mintegral;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.messaging.g0_2;
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseRewardedInterstitialAdapter;

import app.core.ActionHolder;
import appcontext.ContextProvider;
import ads.callback.AdCallbackHub;
import loader.AdLoadCallback;

import java.util.HashMap;

public final class MintegralInterstitialVideoAd extends BaseRewardedInterstitialAdapter {
    /**
     * Holds the handler from the latest load. Every load replaces it and destroy sets it to null.
     */
    public ActionHolder handlerHolder;

    public MintegralInterstitialVideoAd(AdEventListener adLoadListener) {
        super(adLoadListener);
    }

    @Override
    public final void loadAd(HashMap params, String adId) {
        Context context = ContextProvider.getInstance().getContext();
        // Built from the app-wide context rather than an Activity, with an empty string as the
        // second argument and the caller's adId unchanged.
        MBInterstitialVideoHandler mBInterstitialVideoHandler = new MBInterstitialVideoHandler(context, "", adId);
        ActionHolder actionHolder = new ActionHolder(24, false);
        actionHolder.primary = mBInterstitialVideoHandler;
        this.handlerHolder = actionHolder;
        mBInterstitialVideoHandler.setInterstitialVideoListener(new MintegralInterstitialVideoListener(this));
        AdCallbackHub.getDefaultInstance().runOnMainThread(new g0_2(mBInterstitialVideoHandler, 8));
    }

    @Override
    public final void loadBidAd(String adId, AdLoadCallback adLoadCallback) {
        Context context = ContextProvider.getInstance().getContext();
        MBBidInterstitialVideoHandler mBBidInterstitialVideoHandler = new MBBidInterstitialVideoHandler(context, "", adId);
        ActionHolder actionHolder = new ActionHolder(24, false);
        // Same setup as loadAd, but the bidding handler goes into secondary and primary stays
        // null; show and destroy tell the two kinds apart by which slot is set.
        actionHolder.secondary = mBBidInterstitialVideoHandler;
        this.handlerHolder = actionHolder;
        mBBidInterstitialVideoHandler.setInterstitialVideoListener(new MintegralInterstitialVideoListener(this));
        AdCallbackHub.getDefaultInstance().runOnMainThread(new com.vungle.ads.internal.b_2(12, mBBidInterstitialVideoHandler, adLoadCallback));
    }

    @Override
    public final void destroy() {
        // Each slot is null-checked because a holder from the load methods fills only one of them.
        ActionHolder actionHolder = this.handlerHolder;
        if (actionHolder != null) {
            MBInterstitialVideoHandler mBInterstitialVideoHandler = (MBInterstitialVideoHandler) actionHolder.primary;
            if (mBInterstitialVideoHandler != null) {
                mBInterstitialVideoHandler.setRewardVideoListener(null);
            }
            MBBidInterstitialVideoHandler mBBidInterstitialVideoHandler = (MBBidInterstitialVideoHandler) actionHolder.secondary;
            if (mBBidInterstitialVideoHandler != null) {
                mBBidInterstitialVideoHandler.setRewardVideoListener(null);
            }
            // Dropping the holder makes a later show return false, and a repeated destroy then
            // does nothing.
            this.handlerHolder = null;
        }
    }

    @Override
    public final boolean show(Activity activity) {
        boolean ready = true;
        if (this.handlerHolder != null) {
            // Readiness comes from primary when it is set. secondary is consulted only when
            // primary is null, and a holder with neither counts as not ready. Example: after
            // loadBidAd, primary is null, so isBidReady decides.
            MBInterstitialVideoHandler mBInterstitialVideoHandler = (MBInterstitialVideoHandler) this.handlerHolder.primary;
            if (mBInterstitialVideoHandler != null) {
                ready = mBInterstitialVideoHandler.isReady();
            } else {
                MBBidInterstitialVideoHandler mBBidInterstitialVideoHandler = (MBBidInterstitialVideoHandler) this.handlerHolder.secondary;
                if (mBBidInterstitialVideoHandler != null) {
                    ready = mBBidInterstitialVideoHandler.isBidReady();
                } else {
                    ready = false;
                }
            }
            if (ready) {
                ActionHolder actionHolder = this.handlerHolder;
                // Both slots are tried, but with holders built by the load methods only one call
                // runs: show for the plain handler, showFromBid for the bidding one.
                MBInterstitialVideoHandler mBInterstitialVideoHandler2 = (MBInterstitialVideoHandler) actionHolder.primary;
                if (mBInterstitialVideoHandler2 != null) {
                    mBInterstitialVideoHandler2.show();
                }
                MBBidInterstitialVideoHandler mBBidInterstitialVideoHandler2 = (MBBidInterstitialVideoHandler) actionHolder.secondary;
                if (mBBidInterstitialVideoHandler2 != null) {
                    mBBidInterstitialVideoHandler2.showFromBid();
                }
                return true;
            }
        }
        // Reached when nothing is loaded, after destroy, or when the handler reports not ready.
        return false;
    }
}
