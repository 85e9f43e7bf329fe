/*
 * Relays full-screen events of a loaded app-open ad to the owning AppOpenAdImpl, reached through
 * the AppOpenLoadCallback that created it. Click and show events are reported per ad source when
 * AdPlacementLoader maps adSourceId to a code of zero or more, and through the generic notify
 * methods otherwise. Clicks also count toward a remote limit that closes the ad activity once
 * reached.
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

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenLoadCallback loadCallback;

    public AppOpenFullScreenCallback(AppOpenLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();

        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [开屏] 点击，adId："), loadCallback.owner.adId, "third");

        // adSourceId is the value captured at load or refreshed in show; an unmapped source gives
        // a negative code and falls back to notifyClicked.
        int code = AdPlacementLoader.getSourceCode(loadCallback.owner.adSourceId);
        if (code > -1) {
            loadCallback.owner.notifyClickedFromSource(code);
        } else {
            loadCallback.owner.notifyClicked();
        }

        // Counted after the click is reported; with a limit of 3 the third click finishes the ad
        // activity, and a limit of 0 or less disables closing.
        loadCallback.owner.clickCount++;
        int clickLimitCount = AdConfigManager2.getInstance().remoteConfig.getAdmobClickLimitCount();
        if (clickLimitCount > 0 && loadCallback.owner.clickCount >= clickLimitCount) {

            final Activity activity = ActivityTracker.instance.getTopActivity();
            if (activity != null) {
                // Only the SDK's AdActivity is finished, so if a click has already put another
                // activity on top, that activity is left alone.
                if (StringUtils.isActivityClassNamed(activity, "com.google.android.gms.ads.AdActivity") && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [开屏] 关闭，adId："), loadCallback.owner.adId, "third");

        loadCallback.owner.notifyAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        AdLog.d("third", "[Admob] [开屏] show失败，adId："  + loadCallback.owner.adId+" code："+adError.getCode()
                        + " message："+ adError.toString());

        // -4001 is passed as the first code with the SDK's error code beside it, and tagName and
        // adId go into the message.
        loadCallback.owner.notifyShowFailed(-4001,adError.getCode(),
                loadCallback.owner.tagName + " | adId = " + loadCallback.owner.adId + " | " + adError.toString());

    }

    @Override
    public void onAdShowedFullScreenContent() {

        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [开屏] show成功，adId："), loadCallback.owner.adId, "third");

        // Show success is routed by source code the same way as clicks.
        int code = AdPlacementLoader.getSourceCode(loadCallback.owner.adSourceId);
        if (code > -1) {
            loadCallback.owner.notifyShownFromSource(code);
        } else {
            loadCallback.owner.notifyShowSuccess();
        }
    }
}
