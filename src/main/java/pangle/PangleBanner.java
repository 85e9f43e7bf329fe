/*
 * Loads a 320x50 Pangle banner and later attaches it to a container. It can load by placement id
 * alone or, for bidding, with the ad string carried by the load callback. Both paths go through
 * one private method, which records the placement and clears the loaded flag before requesting, so
 * show refuses until the new banner arrives. Show then needs that flag, a held banner and a
 * container. Destroy clears the flag and hands the holder to the dispatcher.
 */
package pangle;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;

import java.util.HashMap;

import ad.pangle.PangleBannerHolder;
import app.dispatch.TaskDispatcher;
import loader.AdLoadCallback;

/**
 * Pangle banner adapter (320x50). The loaded banner is kept in a PangleBannerHolder, which
 * TaskDispatcher kind 11 destroys and clears. Events are reported as the other banner adapters
 * report them: load success through notifyShown, a show through notifyClosed and notifyPaidEmpty,
 * a click through notifyClick and a close through notifyLoaded.
 */
public final class PangleBanner extends BaseBannerAdapter {
    public final PangleBannerHolder holder = new PangleBannerHolder();
    public String adUnitId = "";
    /**
     * Set to true only after a non-null banner arrives, and reset at the start of every load and
     * in destroy, so show cannot attach a missing banner.
     */
    public boolean loaded;

    public PangleBanner(AdEventListener listener) {
        super(listener);
    }

    @Override
    public void loadAd(int source, String placementId, HashMap mediationConfig) {
        load(placementId, new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50));
    }

    @Override
    public void loadBidAd(String placementId, int source, AdLoadCallback adLoadCallback, HashMap mediationConfig) {
        PAGBannerRequest request = new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50);
        // The bid's ad string from the callback is attached to the request, so this load serves
        // the bid rather than a plain placement fill.
        request.setAdString(adLoadCallback.adString);
        load(placementId, request);
    }

    private void load(String placementId, PAGBannerRequest request) {
        adUnitId = placementId;
        loaded = false;
        AdLog.d("third", "[Pangle] [Banner] 开始加载，adId：" + placementId);
        PAGBannerAd.loadAd(placementId, request, new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(Object ad) {
                // A success callback with no ad is reported as a load error with code -1001 and
                // inner code -1. This is the same outer code that onError uses.
                if (ad == null) {
                    notifyError(-1001, -1, "banner loaded success .but ad no fill ");
                    return;
                }
                holder.bannerAd = (PAGBannerAd) ad;
                loaded = true;
                AdLog.d("third", "[Pangle] [Banner] 加载成功，adId：" + adUnitId);
                notifyShown();
            }

            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [Banner] 加载失败，adId：" + adUnitId + " code：" + code + " message：" + message);
                notifyError(-1001, code, message);
            }
        });
    }

    @Override
    public boolean show(ViewGroup container) {
        PAGBannerAd bannerAd = holder.bannerAd;
        if (!loaded || bannerAd == null || container == null) {
            return false;
        }
        AdLog.d("third", "[Pangle] [Banner] 开始show，adId：" + adUnitId);
        bannerAd.setAdInteractionListener(new PAGAdInteractionListener() {
            @Override
            public void onAdShowed() {
                notifyClosed();
                notifyPaidEmpty();
            }

            @Override
            public void onAdClicked() {
                notifyClick();
            }

            @Override
            public void onAdDismissed() {
                notifyLoaded();
            }
        });
        // The banner view may still sit in an earlier container. Detaching it first avoids the
        // IllegalStateException Android throws when a view that already has a parent is added
        // again.
        View bannerView = bannerAd.getBannerView();
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        // Clearing the container first leaves the banner as its only child.
        container.removeAllViews();
        container.addView(bannerView);
        return true;
    }

    @Override
    public void destroy() {
        // The flag is cleared before the holder is handed off, so a later show returns false even
        // if the holder still references a banner.
        loaded = false;
        new TaskDispatcher(holder, 11).run();
    }
}
