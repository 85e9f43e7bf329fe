/*
 * Handles the result of one rewarded-ad load for a RewardAdReporter and ad unit id. On success it
 * stores the ad on the reporter, attaches a CallbackDispatcher paid-event listener and a
 * RewardedFullScreenCallback, then calls notifyShown. On failure it reports code -1001 with the
 * SDK error code and a prefixed message.
 */
package app.ads.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;
import app.ads.CallbackDispatcher;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardAdReporter adapter;
    public final String adId;

    public RewardedLoadCallback(RewardAdReporter adapter, String adId) {
        this.adapter = adapter;
        this.adId = adId;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        super.onAdLoaded(ad);
        AdLogUtil.log(new StringBuilder("[A4G] [" +"激励" + "] " + "加载成功，adId："), adId, "third");
        // The ad is stored and its listeners attached before notifyShown, so anything reacting to
        // that notification finds a fully wired ad.
        adapter.rewardedAd = ad;

        ad.setOnPaidEventListener(new CallbackDispatcher(this, 29));
        adapter.rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this));
        adapter.notifyShown();

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdLog.d("third", "[A4G] [" +"激励" + "] " + "加载失败，adId："+ adId + " code：" + adError.getCode() + " message："+ adError.toString());
        adapter.notifyError(-1001, adError.getCode(),
                "AdMob no msg, "
                        + " onAdFailedToLoad errorMsg = " + adError.toString());
    }
}
