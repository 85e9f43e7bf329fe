/*
 * Wraps one AdMob rewarded interstitial ad, following the same load and show flow as the rewarded
 * adapter. loadAd sets adUnitId and posts a RewardedInterstitialLoadTask to the main thread.
 * RewardedInterstitialLoadCallback then fills rewardedAd and the source ids, and show presents the
 * ad with ShowCallback tag 6. Unlike the rewarded variant, it keeps no click count, and
 * RewardedInterstitialFullScreenCallback sets rewardedAd back to null once the ad appears.
 */
package ads.admob.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseRewardedInterstitialAdapter;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import java.util.HashMap;

import adlog.AdLogUtil;
import app.background.jobs.ShowCallback;
import loader.AdLoadCallback;

public final class RewardedInterstitialAdapter extends BaseRewardedInterstitialAdapter {
    public final String tag = RewardedInterstitialAdapter.class.getSimpleName();
    /**
     * The main-looper handler makes the SDK load start on the main thread even when loadAd is
     * called elsewhere.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RewardedInterstitialAd rewardedAd;
    public String adUnitId = "";
    public String adSourceId = "";
    public String adSourceInstanceId = "";

    /**
     * Remains -1 unless a load with a floor above zero stores the rounded floor here.
     */
    public double ecpm = -1;

    public RewardedInterstitialAdapter(AdEventListener adSourceListener) {
        super(adSourceListener);
    }

    @Override
    public void destroy() {
        if (rewardedAd != null) {
            rewardedAd = null;
        }
    }

    @Override
    public void loadBidAd(String adPlacementId, AdLoadCallback adLoadCallback) {

    }

    @Override
    public void loadAd(HashMap params, String adId) {
        // When the platform runs in test mode (e.r(platformId)), a fixed unit id replaces adId.
        if (com.bumptech.glide.e.r(platformId)) {
            adUnitId = "ca-app-pub-3940256099942544/5354046379";
        } else {
            adUnitId = adId;
        }

        handler.post(new RewardedInterstitialLoadTask(this, params));
    }

    @Override
    public boolean show(Activity activity) {
        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [激励式插页] 开始调用show，adId："), adUnitId, "third");
        // A null rewardedAd means either no successful load yet or an ad that was already shown;
        // both cases return false without showing.
        if (rewardedAd == null || activity == null) {
            return false;
        }

        // 拿到响应中最终加载的广告
        try {
            // Refreshing the source ids here keeps click and impression attribution tied to the
            // network that served this ad. Any exception is printed, and the ids recorded at load
            // stay in place.
            AdapterResponseInfo loadedAdapterResponseInfo = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                adSourceInstanceId = loadedAdapterResponseInfo.getAdSourceInstanceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [激励式插页] 开始show，adId："), adUnitId, "third");
        rewardedAd.show(activity, new ShowCallback(this, 6));
        return true;
    }

    public static void onLoadFinished(RewardedInterstitialAdapter adapter, double floorPrice, double serverPrice) {
        // Zero and the -1 "no floor" value fall under the 1e-12 threshold and skip the eCPM
        // update. A positive cached eCPM for unitId_4 is raised only by a higher floor; with no
        // cached value, the floor must exceed serverPrice. Either way the load is then reported as
        // a success.
        if (floorPrice > 0.000000000001) {
            String key = adapter.adUnitId + "_" + String.valueOf(4);
            double admobEcpm = AdmobEcpmUtil.getInstance().getEcpm(key);

            if (admobEcpm > 0.000000000001) {
                if (floorPrice > admobEcpm) {
                    adapter.updateEcpm(floorPrice);
                }
            } else if (floorPrice > serverPrice) {
                adapter.updateEcpm(floorPrice);
            }
        }
        adapter.notifyLoadSuccess();
    }
}
