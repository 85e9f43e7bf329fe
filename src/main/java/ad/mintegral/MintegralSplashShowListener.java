/*
 * Handles splash display events for a MintegralSplashAd. A dismissal hides the adapter's container
 * and calls notifyLoaded. A show failure or success first releases the adapter's loaded id, then
 * reports notifyRequestError with -4002, or notifyClosed followed by notifyPaidEmpty. A click
 * calls notifyClick, and the end of zoom-out play hides the container.
 */
package ad.mintegral;

import android.view.View;

import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;

public final class MintegralSplashShowListener implements MBSplashShowListener {
    public final MintegralSplashAd splashAd;
    public final String adId;

    public MintegralSplashShowListener(MintegralSplashAd splashAd, String adId) {
        this.splashAd = splashAd;
        this.adId = adId;
    }

    @Override
    public void onDismiss(MBridgeIds mBridgeIds, int reqType) {
        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [开屏] 关闭，adId："), adId, "third");
        // The container stays null when show returned before creating or finding one, so it is
        // checked before hiding.
        if (this.splashAd.container != null) {
            this.splashAd.container.setVisibility(View.GONE);
        }
        splashAd.notifyLoaded();
    }

    @Override
    public void onAdTick(MBridgeIds mBridgeIds, long l) {

    }

    @Override
    public void onShowFailed(MBridgeIds mBridgeIds, String msg) {
        splashAd.releaseLoadedAd();
        AdLog.d("third", "[Mtg] [开屏] 加载失败，adId：" + adId + " code：" + -4002 + " message：" + msg);
        splashAd.notifyRequestError(-4002, 0, androidx.concurrent.futures.a_2.q(new StringBuilder(), "c", " | msg : ", msg));
    }

    @Override
    public void onShowSuccessed(MBridgeIds mBridgeIds) {
        // Releasing the id on a successful show lets the same splash id be loaded again.
        splashAd.releaseLoadedAd();
        AdLog.d("third", "[Mtg] [开屏] show成功，adId：" + adId);
        splashAd.notifyClosed();
        splashAd.notifyPaidEmpty();
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [开屏] 点击，adId："), adId, "third");
        splashAd.notifyClick();
    }

    @Override
    public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
        splashAd.container.setVisibility(View.GONE);
    }
}
