/*
 * Adapts a Bigo rewarded video ad: loadAd requests an ad for a slot id through the SDK, whose load
 * listener stores the result in rewardVideoAd, and show attaches an interaction listener and posts
 * the display step to the main thread. Show, click, reward and close events come back through
 * RewardInteractionListener.
 */
package app.bigo.impl;

import android.app.Activity;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;

import java.util.HashMap;

import app.background.jobs.ActionRunnable;
import ads.callback.AdCallbackHub;
import loader.AdLoadCallback;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;
import adlog.AdLogUtil;

public final class BigoRewardAd extends BaseRewardedAdapter {
    /**
     * Set by RewardVideoLoadListener on a successful load; show returns false while it is null.
     */
    public RewardVideoAd rewardVideoAd;
    public final String tag;
    public String adId;

    public BigoRewardAd(AdEventListener listener) {
        super(listener);
        this.tag = BigoRewardAd.class.getSimpleName();
        this.adId = "";
    }

    @Override
    public final void loadBidAd(String token, AdLoadCallback adLoadCallback) {

    }

    @Override
    public final void loadAd(HashMap map, String spaceParams) {
        adId = spaceParams;
        AdLog.d("third", "[Bigo] [激励] 开始加载，adId：" + spaceParams);
        // A missing key or a value of another type leaves the ad info null.
        OptAdInfoInner adInfo = null;
        if (map != null) {
            try {
                adInfo = (OptAdInfoInner) map.get("arg_ad_data_info");
            } catch (Exception ignored) {
            }
        }

        RewardVideoAdRequest rewardVideoAdRequest = new RewardVideoAdRequest.Builder().withSlotId(spaceParams).build();

        RewardVideoAdLoader rewardVideoAdLoader = new RewardVideoAdLoader.Builder().withAdLoadListener(new RewardVideoLoadListener(this, spaceParams, adInfo)).build();
        rewardVideoAdLoader.loadAd(rewardVideoAdRequest);
    }

    @Override
    public final boolean show(Activity activity) {
        AdLogUtil.log(new StringBuilder("[Bigo] [激励] 开始调用show，adId："), adId, "third");
        if (rewardVideoAd == null) {
            return false;
        }
        rewardVideoAd.setAdInteractionListener(new RewardInteractionListener(this));
        AdLog.d("third", "[Bigo] [激励] 开始show，adId：" + adId);
        // Display runs later on the main thread through an ActionRunnable given this adapter and
        // 12, so true only means it was scheduled; show failures arrive via onAdError.
        AdCallbackHub.getDefaultInstance().runOnMainThread(new ActionRunnable(this, 12));
        return true;
    }

    @Override
    public final void destroy() {
        // Nulling the field makes a later show return false and a second destroy a no-op.
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd.destroy();
            this.rewardVideoAd = null;
        }
    }
}
