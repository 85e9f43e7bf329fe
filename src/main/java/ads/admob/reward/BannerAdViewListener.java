/*
 * Receives load, impression, click and close events from one banner AdView and forwards them to
 * the BannerAdImpl held by its BannerLoadTask. A successful load records the floor cpm and
 * captures the ad source ids. It then reports success either per source or through
 * BannerAdImpl.handleLoadedCpm, using the same eCPM update rule as the app-open path. An
 * impression is reported at once if show was already called, and is otherwise left pending for
 * show to report.
 */
package ads.admob.reward;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import ne.MultiTargetHandler;
import app.helper.AppUtils;
import adlog.AdLogUtil;

public final class BannerAdViewListener extends AdListener {

    public final BannerLoadTask loadTask;
    /**
     * Kept for the response info printed in the load log.
     */
    public final com.google.android.gms.ads.AdView adView;
    /**
     * Floor cpm parsed by BannerLoadTask, -1 when absent; fallbackCpm is the server cpm from the
     * same extras.
     */
    public final double cpm;
    public final double fallbackCpm;

    public BannerAdViewListener(BannerLoadTask loadTask, com.google.android.gms.ads.AdView adView, double cpm, double fallbackCpm) {
        this.loadTask = loadTask;
        this.adView = adView;
        this.cpm = cpm;
        this.fallbackCpm = fallbackCpm;
    }

    @Override
    public void onAdLoaded() {
        AdLog.d("third", "[Admob] [Banner] 加载成功，adId："  + loadTask.bannerAd.adId+ " Collapsible:" + loadTask.bannerAd.adView.isCollapsible()
                +", message："+ adView.getResponseInfo());

        // Only a positive floor is reported to MultiTargetHandler and stored, rounded, as
        // cpmValue.
        if (cpm > 0){
            MultiTargetHandler.getInstance().onRequestSuccess(cpm,loadTask.bannerAd.adId);
            loadTask.bannerAd.cpmValue = AppUtils.roundToNiceStep(cpm);
        }

        try {
            AdapterResponseInfo adapterResponseInfo = loadTask.bannerAd.adView.getResponseInfo().getLoadedAdapterResponseInfo();
            if (adapterResponseInfo != null){
                loadTask.bannerAd.adSourceId = adapterResponseInfo.getAdSourceId();
                loadTask.bannerAd.adSourceInstanceId = adapterResponseInfo.getAdSourceInstanceId();
                // A mapped source gets notifyLoadedFromSource, so the eCPM rule is applied inline
                // instead of through handleLoadedCpm, which reports generic success.
                int code = AdPlacementLoader.getSourceCode(loadTask.bannerAd.adSourceId);
                if (code>-1) {
                    // E.g. cpm 0.8 against a cached eCPM of 1.0 leaves the eCPM unchanged, while
                    // 1.3 raises it to 1.3.
                    if (cpm>1e-12) {
                        String keyEcpm = loadTask.bannerAd.adId + "_" + String.valueOf(4);
                        double ecpm = AdmobEcpmUtil.getInstance().getEcpm(keyEcpm);
                        if (ecpm>1e-12) {
                            if (cpm > ecpm) {
                                loadTask.bannerAd.updateEcpm(cpm);
                            }
                        } else {
                            if (cpm > fallbackCpm){
                                loadTask.bannerAd.updateEcpm(cpm);
                            }
                        }
                    }

                    loadTask.bannerAd.notifyLoadedFromSource(code);
                } else {
                    BannerAdImpl.handleLoadedCpm(loadTask.bannerAd,cpm,fallbackCpm);
                }
            } else {
                // Without adapter response info the source ids keep their earlier values and the
                // generic report is used.
                BannerAdImpl.handleLoadedCpm(loadTask.bannerAd,cpm,fallbackCpm);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while reading the response info still ends in a success report through
            // the generic path.
            BannerAdImpl.handleLoadedCpm(loadTask.bannerAd,cpm,fallbackCpm);
        }

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // As in onAdLoaded, MultiTargetHandler hears only of floor-priced requests.
        if (cpm > 0) {
            MultiTargetHandler.getInstance().onRequestFailed(cpm,loadTask.bannerAd.adId);
        }
        AdLog.d("third", "[Admob] [Banner] 加载失败，adId："  + loadTask.bannerAd.adId+" code："+adError.getCode()
                + " message："+ adError.toString());

        // -1001 marks a load failure, with the SDK code passed alongside.
        loadTask.bannerAd.onLoadFailed(-1001,adError.getCode(),
                "AdMob no msg, BannerAd Load Fail, errorMsg = " + adError.toString());
    }

    @Override
    public void onAdImpression(){
        // showRequested is cleared when a load starts and set by show, so an impression from a
        // banner that show has not yet placed is held back through impressionPending.
        if (loadTask.bannerAd.showRequested) {
            AdLogUtil.appendAndLog(new StringBuilder("[Admob] [Banner] show成功，adId："), loadTask.bannerAd.adId, "third");
            int code = AdPlacementLoader.getSourceCode(loadTask.bannerAd.adSourceId);
            if (code > -1) {
                loadTask.bannerAd.notifyShownFromSource(code);
            } else {
                loadTask.bannerAd.notifyShowSuccess();
            }
        } else {
            loadTask.bannerAd.impressionPending = true;
        }
    }

    @Override
    public void onAdOpened() {

        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [Banner] 点击，adId："), loadTask.bannerAd.adId, "third");

        // Opening the ad counts as the click and is routed by source code the same way as
        // impressions.
        int code = AdPlacementLoader.getSourceCode(loadTask.bannerAd.adSourceId);
        if (code > -1) {
            loadTask.bannerAd.notifyClickedFromSource(code);
        } else {
            loadTask.bannerAd.notifyClicked();
        }

    }

    @Override
    public void onAdClosed() {

        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [Banner] 关闭，adId："), loadTask.bannerAd.adId, "third");

        loadTask.bannerAd.notifyAdClosed();
    }

}
