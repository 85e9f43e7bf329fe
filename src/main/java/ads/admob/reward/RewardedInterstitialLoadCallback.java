/*
 * Receives the result of one rewarded interstitial load, carrying the floor and server prices that
 * RewardedInterstitialLoadTask parsed. On failure it reports a floor miss and the error. On
 * success it stores the ad on the adapter, attaches the paid-event and full-screen callbacks, and
 * records the source ids from the response. It then reports the load either through a
 * source-tagged notification or through RewardedInterstitialAdapter.onLoadFinished.
 */
package ads.admob.reward;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import ne.MultiTargetHandler;
import app.helper.AppUtils;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardedInterstitialLoadTask task;
    public final double floorPrice;
    public final double serverPrice;

    public RewardedInterstitialLoadCallback(RewardedInterstitialLoadTask task, double floorPrice, double serverPrice) {
        this.task = task;
        this.floorPrice = floorPrice;
        this.serverPrice = serverPrice;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // floorPrice is -1 when no floor was sent, so only floored requests reach
        // MultiTargetHandler.
        if (floorPrice > 0) {
            MultiTargetHandler.getInstance().onRequestFailed(floorPrice, task.adapter.adUnitId);
        }
        AdLog.d("third", "[Admob] [激励式插页] 加载失败，adId：" + task.adapter.adUnitId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString());
        // -1001 is the adapter's load-failure code; the SDK code and error text travel with it.
        task.adapter.notifyLoadFailed(
                -1001, loadAdError.getCode(),
                "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        AdLog.d("third", "[Admob] [激励式插页] 加载成功，adId：" + task.adapter.adUnitId + ", message：" + rewardedAd.getResponseInfo());
        // The ad is stored before the listeners are attached, so show and the full-screen callback
        // find it through the adapter.
        task.adapter.rewardedAd = rewardedAd;
        rewardedAd.setOnPaidEventListener(new PaidEventListener(this, floorPrice, 5));
        /**
         * 重写FullScreenContentCallback，自定义广告展示过程中的回调逻辑
         */
        task.adapter.rewardedAd.setFullScreenContentCallback(new RewardedInterstitialFullScreenCallback(this));
        // With a floor, ecpm becomes the floor rounded by AppUtils.roundToNiceStep; without one it
        // stays -1.
        if (floorPrice > 0) {
            MultiTargetHandler.getInstance().onRequestSuccess(floorPrice, task.adapter.adUnitId);
            task.adapter.ecpm = AppUtils.roundToNiceStep(floorPrice);
        }

        // 拿到响应中最终加载的广告
        try {
            AdapterResponseInfo loadedAdapterResponseInfo = task.adapter.rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                task.adapter.adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                task.adapter.adSourceInstanceId = loadedAdapterResponseInfo.getAdSourceInstanceId();
                int adNetworkCode = AdPlacementLoader.getSourceCode(task.adapter.adSourceId);
                // A known source repeats the onLoadFinished eCPM rule inline, then reports through
                // notifyLoadedFromSource instead of notifyLoadSuccess. Example: a floor of 2.0
                // against a cached 2.5 for unitId_4 leaves the eCPM unchanged.
                if (adNetworkCode > -1) {
                    if (floorPrice > 0.000000000001) {
                        String key = task.adapter.adUnitId + "_" + String.valueOf(4);
                        double admobEcpm = AdmobEcpmUtil.getInstance().getEcpm(key);
                        if (admobEcpm > 0.000000000001) {
                            if (floorPrice > admobEcpm) {
                                task.adapter.updateEcpm(floorPrice);
                            }
                        } else if (floorPrice > serverPrice) {
                            task.adapter.updateEcpm(floorPrice);
                        }
                    }
                    task.adapter.notifyLoadedFromSource(adNetworkCode);
                } else {
                    // An unknown source id, a missing loaded-adapter entry and any exception all
                    // fall back to onLoadFinished, so the load is still reported when the source
                    // cannot be named.
                    RewardedInterstitialAdapter.onLoadFinished(task.adapter, floorPrice, serverPrice);
                }
            } else {
                RewardedInterstitialAdapter.onLoadFinished(task.adapter, floorPrice, serverPrice);
            }
        } catch (Exception e) {
            e.printStackTrace();
            RewardedInterstitialAdapter.onLoadFinished(task.adapter, floorPrice, serverPrice);
        }
    }
}
