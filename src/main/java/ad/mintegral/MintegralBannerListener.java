/*
 * Forwards MBBannerView events to the owning MintegralBannerAd and logs each with the ad id
 * captured at construction. A load failure goes to notifyError with -1001, a load success to
 * notifyShown, an impression to notifyClosed then notifyPaidEmpty, a click to notifyClick and a
 * close to notifyLoaded; leave-app and full-screen events do nothing.
 */
package ad.mintegral;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;

public final class MintegralBannerListener implements BannerAdListener {
    public final MintegralBannerAd bannerAd;
    /**
     * Captured when loadBanner creates this listener, so log lines keep the id of that load even
     * if the adapter's adId changes later.
     */
    public final String adId;

    public MintegralBannerListener(MintegralBannerAd bannerAd, String adId) {
        this.bannerAd = bannerAd;
        this.adId = adId;
    }

    @Override
    public void onLoadFailed(MBridgeIds ids, String msg) {
        AdLog.d("third", "[Mtg] [Banner] 加载失败，adId：" + adId + " code：" + -1001 + " message：" + msg);
        bannerAd.notifyError(-1001, -1, msg);
    }

    @Override
    public void onLoadSuccessed(MBridgeIds ids) {
        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [Banner] 加载成功，adId："), adId, "third");
        bannerAd.notifyShown();
    }

    @Override
    public void onLogImpression(MBridgeIds ids) {
        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [Banner] show成功，adId："), adId, "third");
        bannerAd.notifyClosed();
        bannerAd.notifyPaidEmpty();
    }

    @Override
    public void onClick(MBridgeIds ids) {
        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [Banner] 点击，adId："), adId, "third");
        bannerAd.notifyClick();
    }

    @Override
    public void onCloseBanner(MBridgeIds ids) {
        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [Banner] 关闭，adId："), adId, "third");
        bannerAd.notifyLoaded();
    }

    @Override
    public void onLeaveApp(MBridgeIds ids) {

    }

    @Override
    public void showFullScreen(MBridgeIds ids) {

    }

    @Override
    public void closeFullScreen(MBridgeIds ids) {

    }
}
