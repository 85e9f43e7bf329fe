/*
 * Relays full-screen events of a loaded interstitial to its adapter, reached through the
 * InterstitialHolder's loadTask.interstitialAd. Click and show events are reported per ad source
 * when AdPlacementLoader maps adSourceId to a code of zero or more, and through the generic
 * methods otherwise. Clicks are counted against two remote limits, and each limit, once reached,
 * finishes a matching top activity.
 */
package ads.admob.reward;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;

import app.core.AdConfigManager2;
import lifecycle.ActivityTracker;
import adlog.AdLogUtil;
import app.exception.StringUtils;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialHolder loadCallback;

    public InterstitialFullScreenCallback(InterstitialHolder loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();

        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [插页] 点击，adId："), loadCallback.loadTask.interstitialAd.adId, "third");

        // A negative source code falls back to the generic onClicked report.
        int code = AdPlacementLoader.getSourceCode(loadCallback.loadTask.interstitialAd.adSourceId);
        if (code > -1) {
            loadCallback.loadTask.interstitialAd.onClickedBySource(code);
        } else {
            loadCallback.loadTask.interstitialAd.onClicked();
        }

        // One counter serves both limits below. With a getAdmobClickLimitCount of 2 and a
        // getMetaClickLimitCount of 3, the second click closes the SDK's AdActivity and the third
        // closes an activity matched against com.facebook.ads, if either is on top.
        loadCallback.loadTask.interstitialAd.clickCount++;
        int clickLimitCount = AdConfigManager2.getInstance().remoteConfig.getAdmobClickLimitCount();
        if (clickLimitCount > 0 && loadCallback.loadTask.interstitialAd.clickCount >= clickLimitCount) {

            // A limit of 0 or less turns this check off; only a top activity that is the SDK's
            // AdActivity and not already finishing is closed.
            final Activity activity = ActivityTracker.instance.getTopActivity();
            if (activity != null) {
                if (StringUtils.isActivityClassNamed(activity, "com.google.android.gms.ads.AdActivity") && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        // The second limit checks the same count against a different activity name, so both limits
        // can act on the same click.
        clickLimitCount = AdConfigManager2.getInstance().remoteConfig.getMetaClickLimitCount();
        if (clickLimitCount > 0 && loadCallback.loadTask.interstitialAd.clickCount >= clickLimitCount) {

            final Activity activity = ActivityTracker.instance.getTopActivity();
            if (activity != null) {
                if (StringUtils.isActivityClassNamed(activity, "com.facebook.ads") && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [插页] 关闭，adId："), loadCallback.loadTask.interstitialAd.adId, "third");

        loadCallback.loadTask.interstitialAd.onClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        AdLog.d("third", "[Admob] [插页] show失败，adId："  + loadCallback.loadTask.interstitialAd.adId+" code："+adError.getCode()
                        + " message："+ adError.toString());

        // -4001 is passed with the SDK error code, and tagName and adId identify the adapter in
        // the message.
        loadCallback.loadTask.interstitialAd.onShowFailed(-4001,adError.getCode(),
                loadCallback.loadTask.interstitialAd.tagName + " | adId = " + loadCallback.loadTask.interstitialAd.adId + " | " + adError.toString());

    }

    @Override
    public void onAdShowedFullScreenContent() {

        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [插页] show成功，adId："), loadCallback.loadTask.interstitialAd.adId, "third");

        // Show success is routed by source code the same way as clicks.
        int code = AdPlacementLoader.getSourceCode(loadCallback.loadTask.interstitialAd.adSourceId);
        if (code > -1) {
            loadCallback.loadTask.interstitialAd.onShownBySource(code);
        } else {
            loadCallback.loadTask.interstitialAd.onShown();
        }
    }
}
