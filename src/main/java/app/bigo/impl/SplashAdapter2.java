/*
 * Serves Bigo splash ads through the app-open adapter base. Each load adds the app name from
 * ContextProvider to the request, plus the app logo when one is configured. splashAd is shared
 * with SplashLoadListener, which fills it, and with destroy, which releases and clears it. show
 * needs a non-null activity and a loaded ad, then attaches a SplashInteractionListener and posts
 * display. forceClose finishes a Bigo activity still on top and reports the close itself.
 */
package app.bigo.impl;

import android.app.Activity;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;

import ads.callback.AdCallbackHub;
import app.background.jobs.ActionRunnable;
import app.exception.StringUtils;
import loader.AdLoadCallback;
import appcontext.ContextProvider;
import lifecycle.ActivityTracker;
import adlog.AdLogUtil;

import java.util.HashMap;

import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;

/**
 * Bigo splash adapter. loadAd requests one ad, SplashLoadListener stores it in splashAd, and
 * show posts the display to the main thread.
 */
public final class SplashAdapter2 extends com.jalvator.ads.optActualAd.impl.BaseAppOpenAdapter {

    /**
     * Null until a load succeeds and again after destroy; show returns false while it is null.
     */
    public SplashAd splashAd;

    public static final int DEFAULT_VALUE = 0;
    public SplashAdapter2(AdEventListener eventListener) {
        super(eventListener);
    }

    /**
     * Has no initial value, so it is null until the first loadAd, unlike the empty default in the
     * other adapters.
     */
    public String adId;

    /** 销毁 */
    @Override
    public final void destroy() {
        if (this.splashAd != null) {
            this.splashAd.destroy();

            // Cleared so that a later show returns false instead of reusing a destroyed ad.
            this.splashAd = null;
        }
    }

    /** 关闭仍在前台的 Bigo 广告页面 */
    @Override
    public final boolean forceClose() {

        // Looks at the top activity, not splashAd, so it can act when no ad is stored.
        Activity activity = ActivityTracker.INSTANCE.getTopActivity();

        if (activity != null) {
            if (StringUtils.isActivityClassNamed(activity, "sg.bigo.ads.")) {
                // An activity that is already finishing gives false and no close notice.
                if (!activity.isFinishing()) {
                    activity.finish();

                    this.notifyAdClosed();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 加载广告
     *
     * @param sceneType 场景类型
     * @param adId 广告id
     * @param extra 附加参数
     */
    @Override
    public final void loadAd(int sceneType, String adId, HashMap extra) {
        this.adId = adId;

        AdLog.d("third", "[Bigo] [开屏] 开始加载，adId：" + adId);

        OptAdInfoInner adData = null;
        try {
            if (extra != null) {
                // A missing key or a value of another type leaves this null; the load goes on and
                // only bid sharing is skipped.
                adData = (OptAdInfoInner) extra.get("arg_ad_data_info");
            }
        } catch (Exception ignored) {
        }

        int appLogo = ContextProvider.getInstance().appLogo;
        String appName = ContextProvider.getInstance().appName;

        SplashAdRequest request;
        // Any value from 0 up is sent as the logo; -1 or lower sends a request with the app name
        // only.
        if (appLogo > -1) {
            request = new SplashAdRequest.Builder()
                    .withSlotId(adId)
                    .withAppLogo(appLogo)
                    .withAppName(appName)
                    .build();
        } else {
            request = new SplashAdRequest.Builder()
                    .withSlotId(adId)
                    .withAppName(appName)
                    .build();
        }

        SplashAdLoader splashAdLoader = new SplashAdLoader.Builder()
                .withAdLoadListener(new SplashLoadListener(this, adId, adData))
                .build();

        splashAdLoader.loadAd(request);
    }


    @Override
    public final void loadBidAd(int sceneType, String adId, AdLoadCallback bidInfo) { }

    /**
     * 展示广告
     *
     * @param activity 展示创建展示应用的Activity
     */
    @Override
    public final boolean show(Activity activity) {
        AdLogUtil.log(new StringBuilder("[Bigo] [开屏] 开始调用show，adId："), this.adId, "third");

        // The activity is only checked here; the posted runnable gets this adapter and 10, not the
        // activity.
        if (activity == null) {
            return false;
        }

        if (this.splashAd == null) {
            return false;
        }

        this.splashAd.setAdInteractionListener(new SplashInteractionListener(this));

        if (this.splashAd != null) {
            AdLog.d("third", "[Bigo] [开屏] 开始show，adId：" + this.adId);

            AdCallbackHub.getDefaultInstance().runOnMainThread(
                    new ActionRunnable(this, 10)
            );

            // true means display was posted; SplashInteractionListener reports the outcome.
            return true;
        }

        return false;
    }

}
