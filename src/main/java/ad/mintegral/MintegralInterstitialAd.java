/*
 * Loads and shows interstitial handlers from the SDK. Both load paths resolve the ad id and stop
 * with -2009 when the MintegralAdPlatform from getAdPlatform(14) already marks that id as loaded,
 * or with -2006 when that slot holds anything else. Otherwise they build a handler, attach a
 * MintegralInterstitialListener, set muting from config and pass the load to
 * AdCallbackHub.runOnMainThread. The listener marks the id as loaded on success, and
 * releaseLoadedAd clears the mark. show, destroy and the listener's failure and shown callbacks
 * call releaseLoadedAd, so the same id can be loaded again.
 */
package ad.mintegral;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.messaging.g0_2;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.BaseInterstitialAdapter;

import ads.callback.AdCallbackHub;
import app.core.ActionHolder;
import app.core.AdConfigManager2;
import app.exception.StringUtils;
import loader.AdLoadCallback;
import appcontext.ContextProvider;
import lifecycle.ActivityTracker;
import adlog.AdLogUtil;

import java.util.HashMap;

/**
 * Interstitial adapter built on BaseInterstitialAdapter. adHolder keeps the handler from the latest load:
 * primary for a plain load, secondary for a bid load.
 */
public final class MintegralInterstitialAd extends BaseInterstitialAdapter {
    /**
     * Secondary code for every notifyError raised by the duplicate and platform checks in this
     * class.
     */
    public static final int DEFAULT_CODE = 0;
    public ActionHolder adHolder;
    /**
     * Set by each load before its checks, and read by releaseLoadedAd and by
     * MintegralInterstitialListener, so both work with the id of the latest load call.
     */
    public String adId;

    public MintegralInterstitialAd(AdEventListener eventDispatcher) {
        super(eventDispatcher);
    }

    @Override
    public final void loadAd(HashMap params, String adId) {
        // When com.bumptech.glide.e.r(platformId) holds, the fixed id replaces the one passed in;
        // loadBidAd does the same.
        if (com.bumptech.glide.e.r(platformId)) {
            this.adId = "462374";
        } else {
            this.adId = adId;
        }

        // Duplicate guard: an id already marked as loaded is rejected before any handler is built,
        // so adHolder keeps its previous value.
        AdPlatform platform = ActionHolder.getInstance().getAdPlatform(14);
        if(platform instanceof MintegralAdPlatform) {
            if(((MintegralAdPlatform)platform).hasLoadedAdId(this.adId)) {
                AdLog.d("g", " ad has loaded adId : " + this.adId);
                notifyError(-2009, DEFAULT_CODE, "load interstitial exception, platformId = 14error : ad has loaded adId : " + this.adId);
                return;
            }
        } else {
            // Reached when getAdPlatform(14) returns null or a non-Mintegral platform, since
            // instanceof is false for null.
            notifyError(-2006, DEFAULT_CODE, "load interstitial exception, platformId = 14error : adPlatform error adId : " + this.adId);
            return;
        }

        AdLog.d("third", "[Mtg] [插页] 开始加载，adId：" + this.adId);

        Context applicationContext = ContextProvider.getInstance().getContext();
        MBNewInterstitialHandler handler = new MBNewInterstitialHandler(applicationContext, "", this.adId);
        // A fresh holder per load replaces the previous one, dropping the handler stored by an
        // earlier load.
        ActionHolder holder = new ActionHolder(23, false);
        holder.primary = handler;
        adHolder = holder;
        handler.setInterstitialVideoListener(new MintegralInterstitialListener(this));
        // A muted config passes 1 to playVideoMute; otherwise 2 is passed.
        if (AdConfigManager2.getInstance().config.isMute()) {
            handler.playVideoMute(1);
        } else {
            handler.playVideoMute(2);
        }

        // The load is posted through AdCallbackHub with the handler wrapped in g0_2; its outcome
        // comes back through the listener set above.
        AdCallbackHub.getDefaultInstance().runOnMainThread(new g0_2(handler, 7));
    }

    @Override
    public final void loadBidAd(String adId, AdLoadCallback onLoadCallback) {
        if (com.bumptech.glide.e.r(platformId)) {
            this.adId = "1542103";
        } else {
            this.adId = adId;
        }

        AdPlatform platform = ActionHolder.getInstance().getAdPlatform(14);
        if(platform instanceof MintegralAdPlatform) {
            if(((MintegralAdPlatform)platform).hasLoadedAdId(this.adId)) {
                AdLog.d("g", " ad has loaded adId : " + this.adId);
                notifyError(-2009, DEFAULT_CODE, "load interstitial exception, platformId = 14error : ad has loaded adId : " + this.adId);
                return;
            }
        } else {
            notifyError(-2006, DEFAULT_CODE, "load interstitial exception, platformId = 14error : adPlatform error adId : " + this.adId);
            return;
        }

        AdLog.d("third", "[Mtg] [插页] 开始加载，adId：" + this.adId);

        Context applicationContext = ContextProvider.getInstance().getContext();
        MBBidNewInterstitialHandler handler = new MBBidNewInterstitialHandler(applicationContext, "", this.adId);
        ActionHolder holder = new ActionHolder(23, false);
        holder.secondary = handler;
        adHolder = holder;
        handler.setInterstitialVideoListener(new MintegralInterstitialListener(this));
        if (AdConfigManager2.getInstance().config.isMute()) {
            handler.playVideoMute(1);
        } else {
            handler.playVideoMute(2);
        }

        // Unlike loadAd, the posted task also carries onLoadCallback, wrapped together with the
        // handler in b_2.
        AdCallbackHub.getDefaultInstance().runOnMainThread(new com.vungle.ads.internal.b_2(9, handler, onLoadCallback));
    }

    @Override
    public final boolean show(Activity activity) {
        // The loaded mark is cleared before the holder check, so even a show that returns false
        // frees the id for another load.
        this.releaseLoadedAd();
        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [插页] 开始调用show，adId："), adId, "third");
        if (adHolder == null) {
            return false;
        }

        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [插页] 开始show，adId："), adId, "third");
        ActionHolder holder = this.adHolder;
        MBNewInterstitialHandler handler;
        // These casts match what loadAd and loadBidAd store in each slot.
        handler = (MBNewInterstitialHandler)holder.primary;
        // Both slots are checked in turn, and the method returns true whenever a holder exists,
        // even if neither slot is set.
        if (handler != null) {
            handler.show();
        }

        MBBidNewInterstitialHandler bidHandler;
        bidHandler = (MBBidNewInterstitialHandler)holder.secondary;
        if (bidHandler != null) {
            bidHandler.showFromBid();
        }
        return true;
    }

    @Override
    public final boolean forceClose() {
        // Acts only when the top activity matches com.mbridge.msdk by
        // StringUtils.isActivityClassNamed and is not already finishing; it then finishes it,
        // calls notifyLoaded and returns true.
        Activity activity = ActivityTracker.instance.getTopActivity();
        if (activity != null && StringUtils.isActivityClassNamed(activity, "com.mbridge.msdk")) {
            if (!activity.isFinishing()) {
                activity.finish();
                notifyLoaded();
                return true;
            }
        }

        return false;
    }

    @Override
    public final void destroy() {
        // Releases the id and drops the holder. It then finishes the same kind of activity that
        // forceClose does.
        releaseLoadedAd();

        // With the holder cleared, a later show returns false until the next load.
        if (adHolder != null) {
            adHolder = null;
        }

        Activity activity = ActivityTracker.instance.getTopActivity();
        if (activity != null && StringUtils.isActivityClassNamed(activity, "com.mbridge.msdk")) {
            if (!activity.isFinishing()) {
                activity.finish();
                notifyLoaded();
            }
        }
    }

    /**
     * Clears the mark for the current adId; nothing happens when getAdPlatform(14) is not a
     * MintegralAdPlatform.
     */
    public final void releaseLoadedAd() {
        AdPlatform platform = ActionHolder.getInstance().getAdPlatform(14);
        if(platform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform)platform).removeLoadedAdId(adId);
        }
    }
}
