/*
 * Forwards the full-screen lifecycle of a shown rewarded interstitial to its adapter, which it
 * reaches through the load callback and that callback's task. Clicks and impressions go to the
 * source-tagged notify methods when getSourceCode knows the ad's source id, and to the plain ones
 * otherwise. Clicks are reported but not counted or limited here.
 */
package ads.admob.reward;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;

/**
 * 重写FullScreenContentCallback，自定义广告展示过程中的回调逻辑
 */
public final class RewardedInterstitialFullScreenCallback extends FullScreenContentCallback {
    public final RewardedInterstitialLoadCallback loadCallback;

    public RewardedInterstitialFullScreenCallback(RewardedInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [激励式插页] 点击，adId："), loadCallback.task.adapter.adUnitId, "third");
        // adSourceId was set at load and refreshed in show, so the event names the network that
        // served the ad. -1 falls back to the untagged notification.
        int adNetworkCode = AdPlacementLoader.getSourceCode(loadCallback.task.adapter.adSourceId);
        if (adNetworkCode > -1) {
            loadCallback.task.adapter.notifyClickedFromSource(adNetworkCode);
        } else {
            loadCallback.task.adapter.notifyClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [激励式插页] 关闭，adId："), loadCallback.task.adapter.adUnitId, "third");
        loadCallback.task.adapter.notifyAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdLog.d("third", "[Admob] [激励式插页] show失败，adId：" + loadCallback.task.adapter.adUnitId + " code：" + adError.getCode() + " message：" + adError.toString());
        // -4001 is the adapter's show-failure code; the SDK error code and a message naming the
        // adapter and unit id go with it.
        loadCallback.task.adapter.notifyShowFailed(
                -4001, adError.getCode(),
                loadCallback.task.adapter.tag + " | adId = " + loadCallback.task.adapter.adUnitId + " | " + adError.toString());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the ad makes later show calls return false until a new load.
        loadCallback.task.adapter.rewardedAd = null;
        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [激励式插页] show成功，adId："), loadCallback.task.adapter.adUnitId, "third");
        // An empty or unlisted source id maps to -1 and takes the plain show-success path.
        int adNetworkCode = AdPlacementLoader.getSourceCode(loadCallback.task.adapter.adSourceId);
        if (adNetworkCode > -1) {
            loadCallback.task.adapter.notifyShownFromSource(adNetworkCode);
        } else {
            loadCallback.task.adapter.notifyShowSuccess();
        }
    }
}
