/*
 * Relays full-screen events of a loaded interstitial back to InterstitialAdapter2 through the
 * InterstitialLoadCallback that created it, logging each with the ad unit id. Dismissal calls
 * notifyLoaded, display calls notifyClosed, a click calls notifyClick, and a failed show reports a
 * request error.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loader;

    public InterstitialFullScreenCallback(InterstitialLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLogUtil.log(new StringBuilder("[A4G] [" +"插页"+"] " + "关闭，adId："), loader.adId, "third");
        loader.adapter.notifyLoaded();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdLog.d("third", "[A4G] [" +"插页" + "] show失败，adId："+ loader.adId +" code：" + adError.getCode() + " message："+ adError.toString());
        // Show failures use code -4001, the SDK error code, and a message like
        // "InterstitialAdapter2 | adId = X | error".
        loader.adapter.notifyRequestError(-4001, adError.getCode(), (loader.adapter.TAG + " | adId = "
                + loader.adId) + " | "
                + adError.toString());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdLogUtil.log(new StringBuilder("[A4G] [" +"插页" + "] " + "show成功，adId："), loader.adId, "third");
        loader.adapter.notifyClosed();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdLogUtil.log(new StringBuilder("[A4G] [" +"插页" + "] 点击，" + "adId："), loader.adId, "third");
        loader.adapter.notifyClick();
    }
}
