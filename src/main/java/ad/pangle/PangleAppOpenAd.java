package ad.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseAppOpenAdapter;

import java.util.HashMap;

import ads.callback.AdCallbackHub;

/**
 * Pangle app-open adapter. appOpenAd holds the ad of the latest successful load; show hands it an
 * AdCallbackHub of kind 8 as interaction listener, which reports back through notifyShow,
 * notifyImpression, notifyClick and notifyClose.
 */
public final class PangleAppOpenAd extends BaseAppOpenAdapter {
    public PAGAppOpenAd appOpenAd;
    public String adUnitId = "";
    public String adId = "";

    public PangleAppOpenAd(AdEventListener listener) {
        super(listener);
    }

    @Override
    public void loadAd(int source, String placementId, HashMap mediationConfig) {
        this.adId = placementId;
        this.adUnitId = placementId;
        AdLog.d("third", "[Pangle] [开屏] 开始加载，adId：" + placementId);
        PAGAppOpenAd.loadAd(placementId, new PAGAppOpenRequest(), new PAGAppOpenAdLoadListener() {
            @Override
            public void onAdLoaded(Object ad) {
                appOpenAd = (PAGAppOpenAd) ad;
                AdLog.d("third", "[Pangle] [开屏] 加载成功，adId：" + adId);
                // Load success is reported through notifyShown, as the other adapters do.
                notifyShown();
            }

            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [开屏] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                notifyError(-1001, code, message);
            }
        });
    }

    @Override
    public void loadBidAd(int source, String placementId, loader.AdLoadCallback adLoadCallback) {
        loadAd(source, placementId, null);
    }

    @Override
    public boolean show(Activity activity) {
        if (appOpenAd == null || activity == null) {
            return false;
        }
        AdLog.d("third", "[Pangle] [开屏] 开始show，adId：" + adId);
        appOpenAd.setAdInteractionListener(new AdCallbackHub(this, 8));
        appOpenAd.show(activity);
        return true;
    }

    @Override
    public void destroy() {
        appOpenAd = null;
    }

    /** The ad is on screen; reported through notifyClosed, as the other adapters report a show. */
    public void notifyShow() {
        notifyClosed();
    }

    /** The ad was closed; reported through notifyLoaded, as the other adapters report a close. */
    public void notifyClose() {
        notifyLoaded();
    }
}
