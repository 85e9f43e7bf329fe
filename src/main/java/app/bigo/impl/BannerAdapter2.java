/*
 * Adapts the Bigo banner SDK to the app's banner adapter base. loadAd sends one sized slot request
 * through a fresh loader. That loader's BannerLoadListener writes the loaded ad into bannerAd and
 * reports load success or failure. show attaches a BannerInteractionListener and posts placement
 * into the container to the main thread. The public fields are the state these classes share: the
 * listeners write bannerAd and read adId and tag.
 */
package app.bigo.impl;

import android.view.ViewGroup;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;

import ads.callback.AdCallbackHub;
import app.dispatch.DispatchRunnable;
import loader.AdLoadCallback;
import adlog.AdLogUtil;

import java.util.HashMap;

import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;

public final class BannerAdapter2 extends BaseBannerAdapter {
    public BannerAdapter2(AdEventListener eventListener) {
        super(eventListener);
    }
    /**
     * Equals "BannerAdapter2"; BannerInteractionListener puts it in front of show-failure
     * messages.
     */
    public final String tag = BannerAdapter2.class.getSimpleName();

    /**
     * Replaced on every loadAd; the interaction listener reads it only for log lines.
     */
    public String adId = "";

    /**
     * Null until a load succeeds; if loads overlap, the last one to finish wins.
     */
    public BannerAd bannerAd;

    public AdSize adSize;

    /** 销毁 */
    @Override
    public final void destroy() {
        BannerAd bannerAd = this.bannerAd;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /**
     * 加载广告
     *
     * @param sceneType 场景类型
     * @param adId 广告id
     * @param extra 附加参数
     */
    @Override
    public final void loadAd(int sceneType, String adId, HashMap extra) {
        this.adId = adId;

        AdLog.d("third", "[Bigo] [Banner] 开始加载，adId：" + adId);

        // A missing key or a value of another type leaves this null, which only stops bid info
        // from being attached later; the load still runs.
        OptAdInfoInner adData = null;
        try {
            if (extra != null) {
                adData = (OptAdInfoInner) extra.get("arg_ad_data_info");
            }
        } catch (Exception ignored) {
        }

        // Scene 1002 asks for a medium rectangle; every other scene, for example 1001, asks for a
        // standard banner.
        if (sceneType == 1002) {
            this.adSize = AdSize.MEDIUM_RECTANGLE;
        } else {
            this.adSize = AdSize.BANNER;
        }

        BannerAdRequest request = new BannerAdRequest.Builder()
                .withSlotId(adId)
                .withAdSizes(this.adSize)
                .build();

        // Each call builds a new loader and listener, and the listener captures this call's adId
        // and ad data.
        BannerAdLoader banner_test = new BannerAdLoader.Builder()
                .withAdLoadListener(new BannerLoadListener(this, adId, adData))
                .build();

        banner_test.loadAd(request);
    }

    @Override
    public final void loadBidAd(String adId, int sceneType, AdLoadCallback bidInfo, HashMap extra) { }

    /**
     * 展示banner广告
     *
     * @param container 放置banner的容器
     */
    @Override
    public final boolean show(ViewGroup container) {
        AdLogUtil.log(new StringBuilder("[Bigo] [Banner] 开始调用show，adId："), this.adId, "third");

        if (this.bannerAd != null) {
            // The listener is attached even if the banner has no view yet and show then returns
            // false.
            this.bannerAd.setAdInteractionListener(new BannerInteractionListener(this));
        }

        // Returning true means only that placement was posted; show success is reported later by
        // the listener's impression callback.
        if (this.bannerAd != null && this.bannerAd.adView() != null) {
            AdCallbackHub.getDefaultInstance().runOnMainThread(
                    new DispatchRunnable(12, this, container)
            );

            return true;
        }

        return false;
    }


}
