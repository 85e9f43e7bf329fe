/*
 * Forwards an Ad Manager banner's AdListener events to BannerAdapter2, with its ad unit id for
 * logging. Load success calls notifyShown, open calls notifyClick and close calls notifyLoaded. A
 * load failure reports code -1001, and an impression calls notifyClosed.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;

public final class BannerListener extends AdListener {
    public final BannerAdapter2 banner;
    public final String adId;

    public BannerListener(BannerAdapter2 banner, String adId) {
        this.banner = banner;
        this.adId = adId;
    }

    @Override
    public void onAdLoaded() {
        AdLogUtil.log(new StringBuilder("[A4G] [" + "Banner" + "] " + "加载成功，adId："), adId, "third");

        banner.notifyShown();
    }

    @Override
    public void onAdOpened() {
        AdLogUtil.log(new StringBuilder("[A4G] [" + "Banner" + "] " + "点击，adId："), adId, "third");
        banner.notifyClick();

    }


    @Override
    public void onAdClosed() {
        AdLogUtil.log(new StringBuilder("[A4G] [" + "Banner" + "] " + "关闭，adId："), adId, "third");

        banner.notifyLoaded();
    }


    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AdLog.d("third", "[A4G] [" + "Banner" + "] " + "加载失败，adId：" + adId + " code：" + adError.getCode()
                + " message：" + adError.toString());

        banner.notifyError(-1001, adError.getCode(), "AdMob no msg, "
                + "BannerAd Load Fail, errorMsg = " + adError.toString());


    }

    @Override
    public void onAdImpression() {
        // An impression before the adapter's show only sets pendingShow, and show reports it
        // later. So notifyClosed is never sent from here for a banner not yet placed in a
        // container.
        if (banner.shown) {
            AdLog.d("third", "[A4G] [" + "Banner" + "] " + "show成功，adId：" + adId);
            banner.notifyClosed();
        } else {
            banner.pendingShow = true;
        }
    }
}
