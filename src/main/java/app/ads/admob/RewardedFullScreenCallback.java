/*
 * Relays full-screen events of a rewarded ad to the RewardAdReporter reached through its
 * RewardedLoadCallback, logging each with the ad unit id. Dismissal calls notifyLoaded, display
 * calls notifyClosed, a click calls notifyClick, and a failed show reports a request error.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final RewardedLoadCallback loader;

    public RewardedFullScreenCallback(RewardedLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLogUtil.log(new StringBuilder("[A4G] " + "[" + "激励" + "] " + "关闭："), loader.adId, "third");
        loader.adapter.notifyLoaded();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdLog.d("third", "[A4G] [" +"激励" + "] show失败，adId："+ loader.adId +" code：" + adError.getCode() + " message："+ adError.toString());

        // Show failures use code -4001, the SDK error code, and a message joining the adapter's
        // TAG, the ad unit and the error text with " | ".
        loader.adapter.notifyRequestError(-4001, adError.getCode(),
                loader.adapter.TAG + " | adId = " + loader.adId
                        + " | " + adError.toString());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Unlike the app-open and interstitial callbacks, this drops the adapter's reference to
        // the rewarded ad as soon as it is displayed.
        loader.adapter.rewardedAd = null;
        AdLogUtil.log(new StringBuilder("[A4G] [" +"激励" + "] show成功："), loader.adId, "third");
        loader.adapter.notifyClosed();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdLogUtil.log(new StringBuilder("[A4G] [" +"激励" + "] 点击："), loader.adId, "third");
        loader.adapter.notifyClick();
    }
}
