/*
 * Adapts Pangle interstitial ads to the framework's interstitial base class. A load records the
 * placement id and asks the SDK to load, passing a listener bound to this adapter; it is either a
 * plain load or one that carries a bid's ad string. show works only once interstitialAd is
 * non-null, which this class never assigns itself. show then attaches an interaction handler and
 * displays the ad, and destroy drops the reference.
 */
package ad.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseInterstitialAdapter;

import loader.AdLoadCallback;
import ne.MultiTargetHandler;
import adlog.AdLogUtil;

import java.util.HashMap;

public final class PangleInterstitial extends BaseInterstitialAdapter {
    public PAGInterstitialAd interstitialAd;
    public String adId;
    /**
     * Set to true on a successful show and never reset in this class.
     */
    public boolean shown;

    public PangleInterstitial(AdEventListener adEventListener) {
        super(adEventListener);
    }

    @Override
    public final void loadAd(HashMap param, final String adId) {
        // Stored so that the show logs can name the placement.
        this.adId = adId;
        OptAdInfoInner adInfo = null;
        try {
            if (param != null) {
                // A missing key leaves adInfo null, and so does a value of another type, because
                // the cast failure is swallowed by the catch below. The load still starts either
                // way.
                adInfo = (OptAdInfoInner) param.get("arg_ad_data_info");
            }
        } catch (Exception ignored) {
        }
        AdLog.d("third", "[Pangle] [插页] 开始加载，adId：" + adId);
        PAGInterstitialAd.loadAd(adId, new PAGInterstitialRequest(), new PangleInterstitialLoadListener(this, adId, adInfo));
    }

    /**
     * Bid loads put the bid's ad string into the request and use a listener that gets no
     * OptAdInfoInner. this.adId is not updated here, so show logs whatever id loadAd last stored.
     */
    @Override
    public final void loadBidAd(final String adId, AdLoadCallback bidInfo) {
        AdLog.d("third", "[Pangle] [插页] 开始加载，adId：" + adId);
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        request.setAdString(bidInfo.adString);
        PAGInterstitialAd.loadAd(adId, request, new PangleInterstitialSimpleListener(this, adId));
    }

    @Override
    public final boolean show(Activity activity) {
        AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [插页] 开始调用show，adId："), adId, "third");
        if (interstitialAd != null && activity != null) {
            // shown is set and the interaction handler attached before show is called, so the
            // handler is in place when display starts.
            shown = true;
            interstitialAd.setAdInteractionListener(new MultiTargetHandler(this, 11));
            AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [插页] 开始show，adId："), adId, "third");
            interstitialAd.show(activity);
            return true;
        } else {
            // With no ad or no activity, false is returned without the second log line.
            return false;
        }
    }

    @Override
    public final void destroy() {
        // Only drops the reference. show then returns false until another load completes.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }
}
