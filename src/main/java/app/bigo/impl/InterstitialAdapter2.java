/*
 * Drives Bigo interstitial ads for the app's interstitial adapter base. A load fills
 * interstitialAd through the listener, and show needs that field set before it hands display to a
 * runnable. destroy releases the ad and clears the field, and forceClose finishes a Bigo activity
 * left on top. Calls must come as load, then show; show before a successful load or after destroy
 * returns false.
 */
package app.bigo.impl;

import android.app.Activity;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseInterstitialAdapter;

import ads.callback.AdCallbackHub;
import app.background.jobs.ActionRunnable;
import app.exception.StringUtils;
import loader.AdLoadCallback;
import lifecycle.ActivityTracker;
import adlog.AdLogUtil;

import java.util.HashMap;

import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

/**
 * Bigo interstitial adapter. InterstitialLoadListener stores the ad, and show posts the display
 * to the main thread.
 */
public final class InterstitialAdapter2 extends BaseInterstitialAdapter {
    public InterstitialAdapter2(AdEventListener eventListener) {
        super(eventListener);
    }
    public final String tag = InterstitialAdapter2.class.getSimpleName();

    public String adId = "";

    /**
     * Written by InterstitialLoadListener on success and cleared only by destroy.
     */
    public InterstitialAd interstitialAd;

    /** 销毁 */
    @Override
    public final void destroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();

            // Cleared so that a later show returns false instead of reusing a destroyed ad.
            this.interstitialAd = null;
        }
    }

    /** 关闭仍在前台的 Bigo 广告页面 */
    @Override
    public final boolean forceClose() {

        // Checks the top activity rather than interstitialAd, so it acts even when no ad is
        // stored.
        Activity activity = ActivityTracker.INSTANCE.getTopActivity();

        if (activity != null) {
            if (StringUtils.isActivityClassNamed(activity, "sg.bigo.ads.")) {
                // An activity that is already finishing yields false with no close notice.
                if (!activity.isFinishing()) {
                    activity.finish();

                    this.notifyAdClosed();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 加载广告
     *
     * @param params 参数
     * @param adId   广告id
     */
    @Override
    public final void loadAd(HashMap params, String adId) {
        this.adId = adId;

        AdLog.d("third", "[Bigo] [插页] 开始加载，adId：" + adId);

        // Stays null if the key is absent or holds another type; the load still proceeds, without
        // bid sharing.
        OptAdInfoInner adData = null;
        try {
            if (params != null) {
                adData = (OptAdInfoInner) params.get("arg_ad_data_info");
            }
        } catch (Exception ignored) {
        }

        // Unlike the banner request, this one carries only the slot id.
        InterstitialAdRequest request = new InterstitialAdRequest.Builder().withSlotId(this.adId).build();

        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader.Builder()
                .withAdLoadListener(new InterstitialLoadListener(this, adId, adData))
                .build();

        interstitialAdLoader.loadAd(request);
    }

    @Override
    public final void loadBidAd(String adId, AdLoadCallback bidInfo) { }

    /**
     * 展示广告
     *
     * @param activity 展示创建展示应用的Activity
     */
    @Override
    public final boolean show(Activity activity) {
        AdLogUtil.log(new StringBuilder("[Bigo] [插页] 开始调用show，adId："), this.adId, "third");

        if (this.interstitialAd != null) {
            // Each show call sets a new listener on the ad.
            this.interstitialAd.setAdInteractionListener(new InterstitialInteractionListener(this));
        }

        InterstitialAd ad0 = this.interstitialAd;
        if (ad0 != null) {
            AdLog.d("third", "[Bigo] [插页] 开始show，adId：" + this.adId);

            AdCallbackHub.getDefaultInstance().runOnMainThread(
                    new ActionRunnable(this, 11)
            );

            // true only means display was posted; InterstitialInteractionListener reports the real
            // outcome through its impression or error callbacks.
            return true;
        }

        return false;
    }

}
