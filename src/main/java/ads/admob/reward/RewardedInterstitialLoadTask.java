/*
 * Runnable that RewardedInterstitialAdapter.loadAd posts to the main thread. It reads the floor
 * and server prices from the params map, builds a request carrying the floor, and starts the
 * rewarded interstitial load. The callback it passes receives both prices.
 */
package ads.admob.reward;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.HashMap;

import appcontext.ContextProvider;

public final class RewardedInterstitialLoadTask implements Runnable {
    public final RewardedInterstitialAdapter adapter;
    public final HashMap params;

    public RewardedInterstitialLoadTask(RewardedInterstitialAdapter adapter, HashMap params) {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public void run() {
        AdLog.d("third", "[Admob] [激励式插页] 开始加载，adId：" + adapter.adUnitId);
        Context context = ContextProvider.getInstance().getContext();

        String strFloor = "";
        double floorPrice = -1;
        double serverPrice = -1;
        try {
            if (params != null) {
                // The floor string is divided by 100 for price comparisons ("150" gives 1.5) but
                // goes into the request unchanged. If the server price is missing, unboxing
                // throws, serverPrice stays -1 and a floor already parsed is kept. If params is
                // null, both prices stay -1 and no floor is sent.
                strFloor = (String) params.get("arg_cpm_for_floor");
                if (!TextUtils.isEmpty(strFloor)) {
                    floorPrice = Double.parseDouble(strFloor) / 100;
                }
                serverPrice = (double) params.get("arg_cpm_for_server");
            }
        } catch (Exception ignored) {
        }
        RewardedInterstitialAd.load(
                context,
                adapter.adUnitId,
                AdPlacementLoader.createPriceRequest(strFloor).build(),
                new RewardedInterstitialLoadCallback(this, floorPrice, serverPrice));
    }
}
