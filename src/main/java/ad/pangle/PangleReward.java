/*
 * Adapts Pangle rewarded ads to the framework's rewarded base class, in the same shape as the
 * interstitial adapter. loadAd starts a plain load with PangleRewardLoadListener. loadBidAd starts
 * one carrying the bid's ad string with PangleRewardSimpleListener. Both listeners store their
 * result in rewardedAd. show displays that ad with an AdCallbackHub as its interaction listener,
 * and destroy drops it.
 */
package ad.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;

import ads.callback.AdCallbackHub;
import loader.AdLoadCallback;
import adlog.AdLogUtil;

import java.util.HashMap;

public final class PangleReward extends BaseRewardedAdapter {
    public PAGRewardedAd rewardedAd;
    public String adId;
    public boolean shown;

    public PangleReward(AdEventListener adEventListener) {
        super(adEventListener);
    }

    @Override
    public final void loadAd(HashMap param, final String adId) {
        this.adId = adId;
        OptAdInfoInner adInfo = null;
        try {
            if (param != null) {
                // A missing or wrongly typed value leaves adInfo null, so the listener records no
                // bid info.
                adInfo = (OptAdInfoInner) param.get("arg_ad_data_info");
            }
        } catch (Exception ignored) {
        }
        AdLog.d("third", "[Pangle] [激励] 开始加载，adId：" + adId);
        PAGRewardedRequest request = new PAGRewardedRequest();
        PAGRewardedAd.loadAd(adId, request, new PangleRewardLoadListener(this, adId, adInfo));
    }

    /**
     * this.adId is not updated here, so show logs the id from the last loadAd.
     */
    @Override
    public final void loadBidAd(final String adId, AdLoadCallback bidInfo) {
        AdLog.d("third", "[Pangle] [激励] 开始加载，adId：" + adId);
        PAGRewardedRequest request = new PAGRewardedRequest();
        request.setAdString(bidInfo.adString);
        PAGRewardedAd.loadAd(adId, request, new PangleRewardSimpleListener(this, adId));
    }

    @Override
    public final boolean show(Activity activity) {
        AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [激励] 开始调用show，adId："), adId, "third");
        if (rewardedAd != null && activity != null) {
            // shown is set and the listener attached before show, so the listener is in place when
            // display starts; shown is never reset in this class.
            shown = true;
            rewardedAd.setAdInteractionListener(new AdCallbackHub(this, 9));
            AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [激励] 开始show，adId："), adId, "third");
            rewardedAd.show(activity);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the reference is dropped; show returns false until a listener stores a new ad.
     */
    @Override
    public final void destroy() {
        if (rewardedAd != null) {
            rewardedAd = null;
        }
    }
}
