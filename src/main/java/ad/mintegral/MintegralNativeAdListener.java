/*
 * Passes native ad events to the owning MintegralNativeAd. A load calls notifyShown, a load error
 * calls notifyError with -1001 and the SDK message, a click calls notifyClick, and a logged
 * impression calls notifyClosed then notifyPaidEmpty; frame loads are ignored.
 */
package ad.mintegral;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.List;

public final class MintegralNativeAdListener implements NativeListener.NativeAdListener {
    public final MintegralNativeAd nativeAd;

    public MintegralNativeAdListener(MintegralNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(List<Campaign> campaigns, int type) {
        AdLog.d("third", "[Mtg] [原生] 加载成功，adId：" + nativeAd.adId);
        // The campaign list is stored before notifyShown, so a show started from the load event finds it.
        nativeAd.campaigns = campaigns;
        nativeAd.notifyShown();
    }

    @Override
    public void onAdLoadError(String msg) {
        AdLog.d("third", "[Mtg] [原生] 加载失败，adId：" + nativeAd.adId + " code：" + -1001 + " message：" + msg);
        nativeAd.notifyError(-1001, -1, msg);
    }

    @Override
    public void onAdClick(Campaign campaign) {
        AdLog.d("third", "[Mtg] [原生] 点击，adId：" + nativeAd.adId);
        nativeAd.notifyClick();
    }

    @Override
    public void onAdFramesLoaded(List list) {

    }

    @Override
    public void onLoggingImpression(int i) {
        // Unlike the interstitial and splash listeners, no loaded-id marks are added or released
        // here.
        AdLog.d("third", "[Mtg] [原生] show成功，adId：" + nativeAd.adId);
        nativeAd.notifyClosed();
        nativeAd.notifyPaidEmpty();
    }

}
