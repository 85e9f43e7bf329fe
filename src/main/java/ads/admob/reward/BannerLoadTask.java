/*
 * Runs on the banner adapter's handler to build and load a fresh AdView for BannerAdImpl. It takes
 * the view's context from the tracked activity stack or from ContextProvider, and sizes the banner
 * from the style flags and type. It then reads the floor and server cpm from extras, attaches
 * BannerAdViewListener and PaidEventListener, and starts the request. An exception while building
 * or sending the request becomes an onLoadFailed report.
 */
package ads.admob.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;

import appcontext.ContextProvider;
import lifecycle.ActivityTracker;

import java.util.HashMap;
import java.util.LinkedList;

public final class BannerLoadTask implements Runnable{
    public final BannerAdImpl bannerAd;
    public final boolean useCurrentActivity;
    public final boolean isCollapsible;
    public final int bannerType;
    public final boolean isInlineAdaptive;
    public final HashMap extras;
    public BannerLoadTask(BannerAdImpl bannerAd,
                          boolean useCurrentActivity,
                          boolean isCollapsible,
                          int bannerType,
                          boolean isInlineAdaptive,
                          HashMap extras) {
        this.bannerAd = bannerAd;
        this.useCurrentActivity = useCurrentActivity;
        this.isCollapsible = isCollapsible;
        this.bannerType = bannerType;
        this.isInlineAdaptive = isInlineAdaptive;
        this.extras = extras;
    }
    
    @Override
    public void run() {

        // A new load must not inherit a show call made for the earlier view, so its impressions
        // start out held back.
        bannerAd.showRequested = false;

        Activity activity = null;
        // Only the current-activity and collapsible styles use an activity context, taken as the
        // last entry of the tracked stack; an empty stack or an error reading it leaves the
        // ContextProvider context in use.
        if (useCurrentActivity || isCollapsible) {
            LinkedList<Activity> ac = ActivityTracker.instance.activityStack;
            try {
                if (!ac.isEmpty()) {
                    activity = ac.getLast();
                }
            } catch (Throwable ignored) {
            }
        }
        Context adContext = (activity != null) ? activity : ContextProvider.getInstance().getContext();

        // Each run replaces bannerAd.adView, so the listeners below are bound to this new view.
        bannerAd.adView = new com.google.android.gms.ads.AdView(adContext);
        bannerAd.adSize = bannerType;
        // Inline adaptive takes priority, using the screen width and a maximum height of 250.
        // Otherwise type 1002 gets a medium rectangle and every other type an anchored adaptive
        // banner sized to the screen width.
        bannerAd.adView.setAdSize(isInlineAdaptive
            ? AdSize.getInlineAdaptiveBannerAdSize(BannerAdImpl.getScreenWidthDp(adContext), 250)
            : (bannerAd.adSize == 1002)
                ? AdSize.MEDIUM_RECTANGLE : AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adContext,BannerAdImpl.getScreenWidthDp(adContext))
        );
        bannerAd.adView.setAdUnitId(bannerAd.adId);

        // -1 marks a missing floor, which the callbacks treat as no floor because they act only on
        // positive cpm.
        double cpmForFloor = -1;
        String arpValue = "";
        double serverCpm = -1;
        if (extras != null){

            try {
                arpValue = (String) extras.get("arg_cpm_for_floor");
                if(!TextUtils.isEmpty(arpValue)){
                    // The extras value is divided by 100, e.g. "250" gives 2.5.
                    cpmForFloor = Double.parseDouble(arpValue) / 100;
                } else {
                    cpmForFloor = -1;
                }

                // A missing or non-Double server cpm throws here and leaves serverCpm at -1, while
                // the floor parsed above is kept.
                serverCpm = (Double) extras.get("arg_cpm_for_server");
            } catch (Exception ignored) {
            }

        }

        // serverCpm becomes the listener's fallback, the threshold used when no eCPM is cached.
        bannerAd.adView.setAdListener(new BannerAdViewListener(BannerLoadTask.this,bannerAd.adView,cpmForFloor,serverCpm));
        // The trailing 1 sets the banner caller apart from the app-open path, which passes 0.
        bannerAd.adView.setOnPaidEventListener(new PaidEventListener(this,cpmForFloor,1));

        try {
            AdLog.d("third", "[Admob] [Banner] 开始加载，adId："  + bannerAd.adId);

            // Collapsible maps to 2, current activity to 1 and the default to 0; the raw floor
            // string is passed as well.
            AdRequest adRequest = AdPlacementLoader.createCollapsibleRequest(isCollapsible ? 2 : useCurrentActivity ? 1 : 0,arpValue)
                    .build();
            bannerAd.adView.loadAd(adRequest);
        } catch (Throwable t) {
            try {
                AdLog.d("third", "[Admob] [Banner] 加载失败，adId："  + bannerAd.adId+" code：-2006 message："+ ThrowableLogHelper.exception(t));
                // -2006 marks a failure to start the load; the nested try keeps an error in
                // logging or reporting from escaping run.
                bannerAd.onLoadFailed(-2006,0,"load banner exception, platformId = 4error : " + ThrowableLogHelper.exception(t));
            } catch (Throwable ignored) {
            }
        }

    }
}
