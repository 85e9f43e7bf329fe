/*
 * Receives the result of an app-open ad load for one AppOpenAdapter and ad unit id. On success it
 * stores the ad and wires its listeners; on failure it reports the error.
 */
package app.ads.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;
import app.ads.CallbackDispatcher;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdapter adapter;

    public final String adId;

    public AppOpenLoadCallback(AppOpenAdapter adapter, String adId) {
        this.adapter = adapter;
        this.adId = adId;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        AdLogUtil.log(new StringBuilder("[A4G] [" +"开屏" +"] " + "加载成功，adId："), adId, "third");
        // The paid-event listener and full-screen callback are attached before notifyShown, so a
        // show started from that notification already has them in place.
        adapter.appOpenAd = ad;

        ad.setOnPaidEventListener(new CallbackDispatcher(this, 27));

        adapter.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
        adapter.notifyShown();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdLog.d("third", "[A4G] [" +"开屏" +"] " + "加载失败，adId：" + adId +" code：" + adError.getCode() + " message：" + adError.toString());
        // Load failures use code -1001 with the SDK error code and a prefixed error text.
        adapter.notifyError(-1001, adError.getCode(),
                "AdMob no msg, "
                        + " onAdFailedToLoad errorMsg = " + adError.toString());

    }
}
