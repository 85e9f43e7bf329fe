/*
 * Wraps one AdMob rewarded ad. loadAd picks the unit id and posts a RewardedLoadTask to the main
 * thread. That task's RewardedLoadCallback stores the loaded ad in rewardedAd and records its
 * source ids, and show presents the ad through a ShowCallback. The public fields are state shared
 * with the task and the callbacks: RewardedFullScreenCallback clears rewardedAd once the ad is
 * shown, and it counts clicks in clickCount against a configured limit.
 */
package ads.admob.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import java.util.HashMap;

import adlog.AdLogUtil;
import app.background.jobs.ShowCallback;
import loader.AdLoadCallback;

public final class RewardedAdapter extends BaseRewardedAdapter {
    public final String tag = RewardedAdapter.class.getSimpleName();
    /**
     * Loads are posted here so that RewardedAd.load runs on the main thread, whichever thread
     * calls loadAd.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RewardedAd rewardedAd;
    public String adUnitId = "";
    public int clickCount = 0;
    public String adSourceId = "";
    public String adSourceInstanceId = "";

    /**
     * Stays -1 until a load with a positive floor sets it to the rounded floor.
     */
    public double ecpm = -1;

    public RewardedAdapter(AdEventListener adSourceListener) {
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
            adUnitId = "ca-app-pub-3940256099942544/5224354917";
        } else {
            adUnitId = adId;
        }

        handler.post(new RewardedLoadTask(this, params));
    }

    @Override
    public boolean show(Activity activity) {
        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [激励] 开始调用show，adId："), adUnitId, "third");
        // Returns false when nothing is loaded or the last ad was already shown, since both leave
        // rewardedAd null.
        if (rewardedAd == null || activity == null) {
            return false;
        }

        // 拿到响应中最终加载的广告
        try {
            // Source ids are read again from the loaded ad's response so that click and show
            // events can be tagged by network. If anything throws, the ids recorded at load time
            // stay.
            AdapterResponseInfo loadedAdapterResponseInfo = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                adSourceInstanceId = loadedAdapterResponseInfo.getAdSourceInstanceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [激励] 开始show，adId："), adUnitId, "third");
        clickCount = 0;
        rewardedAd.show(activity, new ShowCallback(this, 5));
        return true;
    }

    public static void onLoadFinished(RewardedAdapter adapter, double floorPrice, double serverPrice) {
        // The 1e-12 threshold treats zero and the -1 "no floor" value as absent. If a cached AdMob
        // eCPM exists under unitId_4, the floor replaces it only when higher: floor 1.5 against
        // cached 1.2 updates. With no cached value the floor must beat serverPrice: floor 1.5
        // against server -1 updates. Load success is reported in every case.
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
