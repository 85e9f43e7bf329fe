/*
 * Runnable that RewardedAdapter.loadAd posts to the main thread. It extracts the floor and server
 * prices from params and builds a request with the floor in AdMob extras. It then calls
 * RewardedAd.load with a RewardedLoadCallback holding both prices.
 */
package ads.admob.reward;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.HashMap;

import appcontext.ContextProvider;

public final class RewardedLoadTask implements Runnable {
    public final RewardedAdapter adapter;
    public final HashMap params;

    public RewardedLoadTask(RewardedAdapter adapter, HashMap params) {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public void run() {
        AdLog.d("third", "[Admob] [激励] 开始加载，adId：" + adapter.adUnitId);
        Context context = ContextProvider.getInstance().getContext();

        String strFloor = "";
        double floorPrice = -1;
        double serverPrice = -1;
        try {
            if (params != null) {
                // The floor string is sent as given, while floorPrice is that number divided by
                // 100, so "250" gives 2.5. A missing server price throws on unboxing and leaves
                // serverPrice at -1 while keeping the parsed floor.
                strFloor = (String) params.get("arg_cpm_for_floor");
                if (!TextUtils.isEmpty(strFloor)) {
                    floorPrice = Double.parseDouble(strFloor) / 100;
                }
                serverPrice = (double) params.get("arg_cpm_for_server");
            }
        } catch (Exception ignored) {
        }
        RewardedAd.load(
                context,
                adapter.adUnitId,
                AdPlacementLoader.createPriceRequest(strFloor).build(),
                new RewardedLoadCallback(this, floorPrice, serverPrice));
    }
}
