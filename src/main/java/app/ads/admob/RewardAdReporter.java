package app.ads.admob;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;

import java.util.HashMap;

import adlog.AdLogUtil;
import ads.callback.AdCallbackHub;
import app.ads.CallbackDispatcher;
import app.dispatch3.TaskDispatcher;
import loader.AdLoadCallback;

/**
 * AdMob rewarded adapter. load() only records the unit id and hands off to the main thread;
 * rewardedAd is filled later by RewardedLoadCallback.
 */
public final class RewardAdReporter extends BaseRewardedAdapter {

    /** TaskDispatcher has no case for this id, so it runs its rewarded-ad load. */
    private static final int TASK_LOAD_REWARDED = 24;

    public final String TAG = RewardAdReporter.class.getSimpleName();
    public RewardedAd rewardedAd;
    public String adId = "";

    public RewardAdReporter(@Nullable AdEventListener listener) {
        super(listener);
    }

    @Override
    public void loadBidAd(@Nullable String adPlace, @Nullable AdLoadCallback adLoadCallback) {
    }

    @Override
    public void loadAd(@Nullable HashMap param, @Nullable String adPlace) {
        // Overwritten on every load, so logs after a second load name the newer unit.
        this.adId = adPlace;
        AdCallbackHub.getDefaultInstance()
                .runOnMainThread(new TaskDispatcher(TASK_LOAD_REWARDED, this, adPlace));
    }

    @Override
    public boolean show(@Nullable Activity activity) {
        AdLogUtil.log(new StringBuilder("[A4G] [" + "激励" + "] " + "开始调用show，adId："), adId, "third");
        if (rewardedAd != null && activity != null) {
            rewardedAd.show(activity, new CallbackDispatcher(this, 0));
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        rewardedAd = null;
    }
}
