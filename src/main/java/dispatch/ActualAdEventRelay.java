package dispatch;

import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.impl.AdEventListener;

/**
 * Hands a platform adapter's events to the ActualAd that holds it (every ActualAd format uses
 * it: banner, interstitial, app open, rewarded, rewarded interstitial, video). The listener method names do not
 * match the events; as the AdMob, Mintegral and IronSource adapters call AdEventDispatcher,
 * "loaded" (notifyShown) arrives as onAdSkip, "shown" (notifyClosed) as onAdReady, "closed"
 * (notifyLoaded) as release, "clicked" as pause, "impression" as onAdStart, "rewarded" as
 * onErrorCode, load errors (notifyError) as onLoadFail and request/show errors
 * (notifyRequestError) as onAdFailed.
 */
public class ActualAdEventRelay implements AdEventListener {
    public final ActualAd ad;

    public ActualAdEventRelay(ActualAd ad) {
        this.ad = ad;
    }

    @Override
    public void release() {
        if (ad.renderShowListener != null) {
            ad.renderShowListener.onAdClose(ad.adInfo);
        }
    }

    @Override
    public void onLoadFail(int adType, int code, String message) {
        ad.onLoadFailed(-2001, code, message);
    }

    @Override
    public void onAdSkip() {
        ad.onLoadSuccess();
    }

    @Override
    public void onAdFailed(int adType, int code, String message) {
        ad.onShowFailed(-2002, code, message);
    }

    @Override
    public void onAdReady() {
        ad.onShown();
    }

    @Override
    public void pause() {
        if (ad.renderShowListener != null) {
            ad.renderShowListener.onAdClicked(ad.adInfo);
        }
    }

    @Override
    public void onErrorCode(int code) {
        if (ad.renderShowListener != null) {
            ad.renderShowListener.onAdReward(ad.adInfo, code);
        }
    }

    @Override
    public void onAdStart() {
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public void setTimeout(int timeout) {
    }

    @Override
    public void setVolume(int volume) {
    }

    @Override
    public void onPaid(AdPaid adPaid) {
    }

    @Override
    public void onLoadEcpm(double ecpm) {
    }

    @Override
    public void notifyBidPrice(double price) {
    }

    @Override
    public void onPriceUpdate(double price) {
    }

    @Override
    public void setCountdown(int seconds) {
    }

    @Override
    public void reportPaid(AdPaid adPaid) {
    }

    @Override
    public void onAdRewarded() {
    }
}
