package ads.admob.reward;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventDispatcher;

import app.ads.admob.AdUtil;

/**
 * Revenue listener of one loaded AdMob ad: turns the paid event into the SDK's AdPaid and hands it
 * to the ad's adapter. kind names the format and what owner is: 0 app open (AppOpenLoadCallback),
 * 1 banner (BannerLoadTask), 4 rewarded (RewardedLoadCallback), 5 rewarded interstitial
 * (RewardedInterstitialLoadCallback). floorPrice is the floor the ad was requested with (0 for
 * none), logged with the revenue.
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final Object owner;
    public final double floorPrice;
    public final int kind;

    public PaidEventListener(Object owner, double floorPrice, int kind) {
        this.owner = owner;
        this.floorPrice = floorPrice;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdEventDispatcher adapter;
        int adType;
        switch (kind) {
            case 0:
                adapter = ((AppOpenLoadCallback) owner).owner;
                adType = 5;
                break;
            case 1:
                adapter = ((BannerLoadTask) owner).bannerAd;
                adType = 1;
                break;
            case 4:
                adapter = ((RewardedLoadCallback) owner).task.adapter;
                adType = 4;
                break;
            default:
                // Rewarded interstitials are reported in the rewarded format.
                adapter = ((RewardedInterstitialLoadCallback) owner).task.adapter;
                adType = 4;
                break;
        }
        AdLog.d("third", "[Admob] paid, floor: " + floorPrice);
        AdPaid paid = AdUtil.toAdPaid(adType, adValue);
        adapter.notifyPaid(paid);
        adapter.notifyPaidInfo(paid);
    }
}
