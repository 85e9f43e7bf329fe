/*
 * Receives the result of an app-open ad load for one AppOpenAdImpl, together with the floor cpm
 * and fallback value the request was made with. On success it stores the ad on the owner, attaches
 * the paid-event and full-screen callbacks, and records the outcome with MultiTargetHandler when
 * cpm is positive. It then captures the ad source ids and reports the load, either per source
 * after the same eCPM rule as AppOpenAdImpl.handleLoadedCpm, or through that method. Failures go
 * to owner.onLoadFailed.
 */
package ads.admob.reward;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import ne.MultiTargetHandler;
import app.helper.AppUtils;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdImpl owner;

    /**
     * Non-positive means no floor was supplied, which skips the MultiTargetHandler reports and any
     * eCPM update.
     */
    public final double cpm;

    /**
     * Threshold the cpm must beat when no eCPM is cached for this ad unit.
     */
    public final double fallbackCpm;

    public AppOpenLoadCallback(AppOpenAdImpl owner, double aCpm, double fb) {
        this.owner = owner;
        cpm = aCpm;
        fallbackCpm = fb;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        if (cpm > 0) {
            // Only floor-priced requests are reported, keyed by cpm and the ad unit id.
            MultiTargetHandler.getInstance().onRequestFailed(cpm,owner.adId);
        }
        AdLog.d("third", "[Admob] [开屏] 加载失败，adId："  + owner.adId+" code："+adError.getCode()
                + " message："+ adError.toString());

        // -1001 marks a load failure, with the SDK error code passed next to it.
        owner.onLoadFailed(-1001,adError.getCode(),
                "AdMob no msg,  onAdFailedToLoad errorMsg = " + adError.toString());

    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);

        AdLog.d("third",
                "[Admob] [开屏] 加载成功，adId："  + owner.adId+", message："+ appOpenAd.getResponseInfo());

        // Stored before the callbacks are attached, so show can use it as soon as success is
        // reported below.
        owner.appOpenAd = appOpenAd;

        // The trailing 0 sets this caller apart from the banner path, which passes 1.
        appOpenAd.setOnPaidEventListener(new PaidEventListener(this,cpm,0));

        owner.appOpenAd.setFullScreenContentCallback(
                new AppOpenFullScreenCallback(AppOpenLoadCallback.this));

        if (cpm > 0){
            MultiTargetHandler.getInstance().onRequestSuccess(cpm,owner.adId);
            // Only the stored cpmValue is rounded; the raw cpm still drives the eCPM comparisons
            // below.
            owner.cpmValue =AppUtils.roundToNiceStep(cpm);
        }

        try {
            AdapterResponseInfo adapterResponseInfo = owner.appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if (adapterResponseInfo != null){
                owner.adSourceId = adapterResponseInfo.getAdSourceId();
                owner.adSourceInstanceId = adapterResponseInfo.getAdSourceInstanceId();
                // A mapped source reports through notifyLoadedFromSource, so the eCPM rule is
                // repeated inline here rather than calling handleLoadedCpm, which would report
                // generic success.
                int code = AdPlacementLoader.getSourceCode(owner.adSourceId);
                if (code>-1) {
                    if (cpm>1e-12) {
                        String keyEcpm = owner.adId + "_" + String.valueOf(4);
                        double ecpm = AdmobEcpmUtil.getInstance().getEcpm(keyEcpm);
                        if (ecpm>1e-12) {
                            if (cpm > ecpm) {
                                owner.updateEcpm(cpm);
                            }
                        } else {
                            if (cpm > fallbackCpm){
                                owner.updateEcpm(cpm);
                            }
                        }
                    }
                    owner.notifyLoadedFromSource(code);
                } else {
                    AppOpenAdImpl.handleLoadedCpm(owner,cpm,fallbackCpm);
                }
            } else {
                // No adapter response info means no source to route by, so the generic path is
                // used.
                AppOpenAdImpl.handleLoadedCpm(owner,cpm,fallbackCpm);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while reading the source ids still ends in a success report through the
            // generic path.
            AppOpenAdImpl.handleLoadedCpm(owner,cpm,fallbackCpm);
        }
    }
}
