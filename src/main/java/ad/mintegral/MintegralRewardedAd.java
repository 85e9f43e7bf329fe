/*
 * Loads and shows rewarded video ads through the SDK with either a plain handler (loadAd, stored
 * in primary) or a bidding handler (loadBidAd, stored in secondary) of a fresh ActionHolder.
 * Before loading, both methods look up the platform and check its set of loaded ad ids, refusing
 * an id that is already there. MintegralRewardListener adds the id on load success and removes it
 * on show, show failure and load failure. clearLoadedAdId is the shared way to remove the id and
 * is used by show, destroy and the listener. destroy detaches the listener and drops the holder.
 */
package ad.mintegral;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.messaging.g0_2;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;

import app.core.ActionHolder;
import app.core.AdConfigManager2;
import adlock.AdLock;
import adlog.AdLogUtil;
import appcontext.ContextProvider;
import ads.callback.AdCallbackHub;
import loader.AdLoadCallback;

import java.util.HashMap;

public final class MintegralRewardedAd extends BaseRewardedAdapter {
    public static final int UNKNOWN_CODE = 0;
    /**
     * Holder from the latest load that passed the checks; a refused load leaves it as it was.
     */
    public ActionHolder handlerHolder;
    /**
     * Ad id of the latest load call, set even when that load is refused, and the key into the
     * platform's loaded-id set.
     */
    public String adId;

    public MintegralRewardedAd(AdEventListener adLoadListener) {
        super(adLoadListener);
    }

    @Override
    public final void loadAd(HashMap params, String adId) {
        // When the platform runs in test mode (e.r(platformId)), the caller's id is replaced by a fixed one. The duplicate check
        // below uses the replaced id.
        if (com.bumptech.glide.e.r(this.platformId)) {
            adId = "462372";
        }
        this.adId = adId;
        AdPlatform adPlatform = ActionHolder.getInstance().getAdPlatform(14);
        // Two refusals come before any handler is made: -2006 when the lookup does not yield a
        // MintegralAdPlatform, and -2009 when the id is already in its loaded set. Example: a
        // second loadAd with the same id, after a successful load and before any show or destroy,
        // gets -2009.
        if (!(adPlatform instanceof MintegralAdPlatform)) {
            notifyError(-2006, 0, "load reward exception, platformId = 14error : adPlatform error adId : " + this.adId);
        } else if (((MintegralAdPlatform) adPlatform).hasLoadedAdId(this.adId)) {
            AdLog.d("o", " ad has loaded adId : " + this.adId);
            notifyError(-2009, 0, "load reward exception, platformId = 14error : ad has loaded adId : " + this.adId);
        } else {
            AdLog.d("third", "[Mtg] [激励] 开始加载，adId：" + this.adId);
            Context context = ContextProvider.getInstance().getContext();
            MBRewardVideoHandler mBRewardVideoHandler = new MBRewardVideoHandler(context, "", this.adId);
            ActionHolder actionHolder = new ActionHolder(26, false);
            actionHolder.primary = mBRewardVideoHandler;
            this.handlerHolder = actionHolder;
            // The mute setting is read from the app config at load time, so a later change does
            // not affect this ad.
            mBRewardVideoHandler.playVideoMute(AdConfigManager2.getInstance().config.isMute() ? 1 : 2);
            mBRewardVideoHandler.setRewardVideoListener(new MintegralRewardListener(this));
            mBRewardVideoHandler.setRewardPlus(true);
            AdCallbackHub.getDefaultInstance().runOnMainThread(new g0_2(mBRewardVideoHandler, 9));
        }
    }

    @Override
    public final void loadBidAd(String adId, AdLoadCallback adLoadCallback) {
        if (com.bumptech.glide.e.r(this.platformId)) {
            adId = "1542101";
        }
        this.adId = adId;
        AdPlatform adPlatform = ActionHolder.getInstance().getAdPlatform(14);
        if (!(adPlatform instanceof MintegralAdPlatform)) {
            notifyError(-2006, 0, "load reward exception, platformId = 14error : adPlatform error adId : " + this.adId);
        } else if (((MintegralAdPlatform) adPlatform).hasLoadedAdId(this.adId)) {
            AdLog.d("o", " ad has loaded adId : " + this.adId);
            notifyError(-2009, 0, "load reward exception, platformId = 14error : ad has loaded adId : " + this.adId);
        } else {
            AdLog.d("third", "[Mtg] [激励] 开始加载，adId：" + this.adId);
            Context context = ContextProvider.getInstance().getContext();
            // Same checks and setup as loadAd, but the bidding handler goes into secondary and the
            // caller's callback is handed to the main-thread task.
            MBBidRewardVideoHandler mBBidRewardVideoHandler = new MBBidRewardVideoHandler(context, "", this.adId);
            ActionHolder actionHolder = new ActionHolder(26, false);
            actionHolder.secondary = mBBidRewardVideoHandler;
            this.handlerHolder = actionHolder;
            mBBidRewardVideoHandler.playVideoMute(AdConfigManager2.getInstance().config.isMute() ? 1 : 2);
            mBBidRewardVideoHandler.setRewardVideoListener(new MintegralRewardListener(this));
            mBBidRewardVideoHandler.setRewardPlus(true);
            AdCallbackHub.getDefaultInstance().runOnMainThread(new com.vungle.ads.internal.b_2(13, mBBidRewardVideoHandler, adLoadCallback));
        }
    }

    @Override
    public final boolean show(Activity activity) {
        // The id is freed first, even when no load happened or the ad is not ready. A show that
        // returns false therefore still allows the same id to be loaded again.
        clearLoadedAdId();
        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [激励] 开始调用show，adId："), this.adId, "third");
        if (this.handlerHolder == null) {
            return false;
        }
        boolean ready;
        // Readiness comes from primary's isReady when primary is set, else from secondary's
        // isBidReady, else the ad counts as not ready.
        MBRewardVideoHandler mBRewardVideoHandler = (MBRewardVideoHandler) this.handlerHolder.primary;
        if (mBRewardVideoHandler != null) {
            ready = mBRewardVideoHandler.isReady();
        } else {
            MBBidRewardVideoHandler mBBidRewardVideoHandler = (MBBidRewardVideoHandler) this.handlerHolder.secondary;
            if (mBBidRewardVideoHandler != null) {
                ready = mBBidRewardVideoHandler.isBidReady();
            } else {
                ready = false;
            }
        }
        if (!ready) {
            return false;
        }
        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [插页] 开始show，adId："), this.adId, "third");
        ActionHolder actionHolder = this.handlerHolder;
        // Plays whichever handler the load stored; a holder built by the load methods fills only
        // one slot.
        MBRewardVideoHandler mBRewardVideoHandler2 = (MBRewardVideoHandler) actionHolder.primary;
        if (mBRewardVideoHandler2 != null) {
            mBRewardVideoHandler2.show();
        }
        MBBidRewardVideoHandler mBBidRewardVideoHandler2 = (MBBidRewardVideoHandler) actionHolder.secondary;
        if (mBBidRewardVideoHandler2 != null) {
            mBBidRewardVideoHandler2.showFromBid();
        }
        return true;
    }

    /**
     * Removes the current adId from the platform's loaded set; does nothing when the lookup does
     * not yield a MintegralAdPlatform.
     */
    public final void clearLoadedAdId() {
        AdPlatform adPlatform = ActionHolder.getInstance().getAdPlatform(14);
        if (adPlatform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform) adPlatform).removeLoadedAdId(this.adId);
        }
    }

    @Override
    public final void destroy() {
        // The id is freed before the try block, so it becomes reusable even if the steps below
        // throw.
        clearLoadedAdId();
        try {
            // waits until no other thread holds the lock
            synchronized (AdLock.lock) {
            }
            // Listeners are detached here rather than handlers released. The holder is then
            // dropped so that later shows return false.
            if (this.handlerHolder != null) {
                MBRewardVideoHandler mBRewardVideoHandler = (MBRewardVideoHandler) this.handlerHolder.primary;
                if (mBRewardVideoHandler != null) {
                    mBRewardVideoHandler.setRewardVideoListener(null);
                }
                MBBidRewardVideoHandler mBBidRewardVideoHandler = (MBBidRewardVideoHandler) this.handlerHolder.secondary;
                if (mBBidRewardVideoHandler != null) {
                    mBBidRewardVideoHandler.setRewardVideoListener(null);
                }
                this.handlerHolder = null;
            }
        } catch (Throwable th) {
        }
    }
}
