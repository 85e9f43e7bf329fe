package ads.admob.reward;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;
import app.core.AdConfigManager2;
import lifecycle.ActivityTracker;
import app.exception.StringUtils;

/**
 * Forwards the full-screen events of one loaded rewarded ad to its adapter, using the network code
 * when the ad source is known.
 */
public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final RewardedLoadCallback loadCallback;

    public RewardedFullScreenCallback(RewardedLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [激励] 点击："), loadCallback.task.adapter.adUnitId, "third");
        int adNetworkCode = AdPlacementLoader.getSourceCode(loadCallback.task.adapter.adSourceId);
        if (adNetworkCode > -1) {
            loadCallback.task.adapter.notifyClickedFromSource(adNetworkCode);
        } else {
            loadCallback.task.adapter.notifyClicked();
        }

        // show resets the count, so the limit applies per show. A configured limit of 0 or less
        // turns it off.
        loadCallback.task.adapter.clickCount++;
        int clickCount = AdConfigManager2.getInstance().remoteConfig.getAdmobClickLimitCount();
        if (clickCount > 0 && loadCallback.task.adapter.clickCount >= clickCount) {
            // Close the AdMob full screen activity once the click limit is reached
            Activity activity = ActivityTracker.instance.getTopActivity();
            // Only the ad's own activity is finished, and never one that is already finishing.
            if (activity != null && StringUtils.isActivityClassNamed(activity, "com.google.android.gms.ads.AdActivity")
                    && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad dismissed full screen content.
        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [激励] 关闭："), loadCallback.task.adapter.adUnitId, "third");
        loadCallback.task.adapter.notifyAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        AdLog.d("third", "[Admob] [激励] show失败，adId：" + loadCallback.task.adapter.adUnitId + " code：" + adError.getCode() + " message：" + adError.toString());
        // -4001 marks a show failure, and the AdMob code and message are passed along.
        loadCallback.task.adapter.notifyShowFailed(
                -4001, adError.getCode(),
                loadCallback.task.adapter.tag + " | adId = " + loadCallback.task.adapter.adUnitId + " | " + adError.toString());
    }

    /**
     * Clearing rewardedAd makes later show calls return false, so a shown ad is never shown
     * twice and a new load is needed.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        loadCallback.task.adapter.rewardedAd = null;
        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [激励] show成功："), loadCallback.task.adapter.adUnitId, "third");
        int adNetworkCode = AdPlacementLoader.getSourceCode(loadCallback.task.adapter.adSourceId);
        if (adNetworkCode > -1) {
            loadCallback.task.adapter.notifyShownFromSource(adNetworkCode);
        } else {
            loadCallback.task.adapter.notifyShowSuccess();
        }
    }
}
