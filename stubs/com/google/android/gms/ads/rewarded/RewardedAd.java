// Stand-in for Google Mobile Ads RewardedAd: load completes at once; show reports through the
// full-screen callback and grants the default reward. No network.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    protected RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(callback, new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (runShow()) {
            if (listener != null) {
                listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
            }
            finishShow();
        }
    }
}
