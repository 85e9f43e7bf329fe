/*
 * Relays full-screen events of a loaded app-open ad back to its AppOpenAdapter, reached through
 * the AppOpenLoadCallback that created it, and logs each with the ad unit id. Dismissal calls
 * notifyLoaded, a displayed ad calls notifyClosed, a click calls notifyClick, and a show failure
 * reports a request error.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenLoadCallback loader;

    public AppOpenFullScreenCallback(AppOpenLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLogUtil.log(new StringBuilder("[A4G] ["+"开屏"+"] " + "关闭，adId："), loader.adId, "third");
        loader.adapter.notifyLoaded();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdLog.d("third", "[A4G] [" +"开屏" + "] show失败，adId："+ loader.adId+" code：" + adError.getCode() + " message："+ adError.toString());
        // Show failures use code -4001 with the SDK error code, and a message of the form
        // "AppOpenAdapter | adId = X | error".
        loader.adapter.notifyRequestError(-4001, adError.getCode(), (loader.adapter.TAG + " | adId = "
                + loader.adId) + " | "
                + adError.toString());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdLogUtil.log(new StringBuilder("[A4G] [" +"开屏" + "] " + "show成功，adId："), loader.adId, "third");
        loader.adapter.notifyClosed();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdLogUtil.log(new StringBuilder("[A4G] [" +"开屏" + "] 点击，" + "adId："), loader.adId, "third");
        loader.adapter.notifyClick();
    }
}
