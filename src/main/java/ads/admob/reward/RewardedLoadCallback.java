/*
 * Handles the outcome of one rewarded ad load started by RewardedLoadTask, keeping the floor and
 * server prices that task parsed. Failures report a floor miss and a load error. Successes store
 * the ad on the adapter, attach a PaidEventListener and a RewardedFullScreenCallback, and read the
 * serving source from the response. They finish with either notifyLoadedFromSource or
 * RewardedAdapter.onLoadFinished.
 */
package ads.admob.reward;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import ne.MultiTargetHandler;
import app.helper.AppUtils;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedLoadTask task;
    public final double floorPrice;
    public final double serverPrice;

    public RewardedLoadCallback(RewardedLoadTask task, double floorPrice, double serverPrice) {
        this.task = task;
        this.floorPrice = floorPrice;
        this.serverPrice = serverPrice;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Only requests that carried a floor, meaning floorPrice above the -1 default, are
        // reported as floor failures.
        if (floorPrice > 0) {
            MultiTargetHandler.getInstance().onRequestFailed(floorPrice, task.adapter.adUnitId);
        }
        AdLog.d("third", "[Admob] [激励] 加载失败，adId：" + task.adapter.adUnitId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString());
        // The adapter's failure code -1001 is sent with the SDK's own code and error text.
        task.adapter.notifyLoadFailed(
                -1001, loadAdError.getCode(),
                "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        AdLog.d("third", "[Admob] [激励] 加载成功，adId：" + task.adapter.adUnitId + ", message：" + rewardedAd.getResponseInfo());
        // The ad must sit on the adapter before show can run, and the full-screen callback later
        // clears this same field.
        task.adapter.rewardedAd = rewardedAd;
        task.adapter.rewardedAd.setOnPaidEventListener(new PaidEventListener(this, floorPrice, 4));
        task.adapter.rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this));
        // A floored success is reported, and ecpm takes the floor rounded by
        // AppUtils.roundToNiceStep; unfloored loads leave ecpm at -1.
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
                // For a recognised network, the eCPM is compared inline with the same thresholds
                // as onLoadFinished before notifyLoadedFromSource. Example: floor 3.0, no cached
                // value under unitId_4 and server 2.0 means the eCPM updates to 3.0.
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
                    // Unrecognised sources, a response without a loaded adapter entry, and
                    // exceptions all reach onLoadFinished, so a load report is still made.
                    RewardedAdapter.onLoadFinished(task.adapter, floorPrice, serverPrice);
                }
            } else {
                RewardedAdapter.onLoadFinished(task.adapter, floorPrice, serverPrice);
            }
        } catch (Exception e) {
            e.printStackTrace();
            RewardedAdapter.onLoadFinished(task.adapter, floorPrice, serverPrice);
        }
    }
}
