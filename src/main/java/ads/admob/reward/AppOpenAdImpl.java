/*
 * Adapts a Google Mobile Ads app-open ad to BaseAppOpenAdapter. loadAd picks the ad unit id and
 * posts a DispatchRunnable to the main thread. When a load completes, AppOpenLoadCallback stores
 * the loaded AppOpenAd and its ad source ids on this object. show presents that ad on a given
 * activity, while AppOpenFullScreenCallback reads adId, adSourceId, tagName and clickCount from
 * here as it reports events. handleLoadedCpm is the shared end of a successful load: it decides
 * whether to raise the stored eCPM and then reports success.
 */
package ads.admob.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseAppOpenAdapter;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import loader.AdLoadCallback;
import app.dispatch.DispatchRunnable;
import lifecycle.ActivityTracker;
import adlog.AdLogUtil;
import app.exception.StringUtils;

import java.util.HashMap;

public final class AppOpenAdImpl extends BaseAppOpenAdapter {

    public final String tagName = AppOpenAdImpl.class.getSimpleName();

    /**
     * Bound to the main looper, so the runnable posted by loadAd runs on the UI thread whichever
     * thread calls loadAd.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AppOpenAd appOpenAd;
    /**
     * Empty until loadAd runs; logs and the eCPM key read it afterwards.
     */
    public String adId = "";

    /**
     * Clicks during the current showing: reset to zero in show and incremented by
     * AppOpenFullScreenCallback, which finishes the ad activity once the remote click limit is
     * reached.
     */
    public int clickCount = 0;

    public String adSourceId = "";

    public String adSourceInstanceId = "";

    /**
     * Stays -1.0 unless a load arrives with a positive cpm, in which case AppOpenLoadCallback
     * stores a rounded copy.
     */
    public double cpmValue = -1.0;

    public AppOpenAdImpl(AdEventListener listener) {
        super(listener);
    }

    @Override
    public void destroy() {
        // Only clears the reference, so a later show returns false until another load stores a new
        // ad.
        if (appOpenAd != null) {
            appOpenAd = null;
        }
    }

    @Override
    public void loadAd(int platformId, String adId, HashMap extras) {
        // When the platform runs in test mode, a fixed ad unit id replaces the one passed in.
        if (com.bumptech.glide.e.r(platformId)) {
            this.adId = "ca-app-pub-3940256099942544/9257395921";
        } else {
            this.adId = adId;
        }

        // Posting defers the work to a later main-thread turn, so loadAd returns before any load
        // begins.
        handler.post(new DispatchRunnable(2, AppOpenAdImpl.this, extras));
    }

    @Override
    public void loadBidAd(int type, String appId, AdLoadCallback callback) {
    }

    @Override
    public boolean show(Activity activity) {

        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [开屏] 开始调用show，adId："), adId, "third");
        // Source ids are read again from the response info at show time so click and show
        // callbacks route by the source that actually filled; an exception there only skips that
        // refresh and the show still proceeds.
        if (appOpenAd != null && activity != null) {
            try {
                AdapterResponseInfo adapterResponseInfo = appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo();
                if (adapterResponseInfo != null) {
                    adSourceId = adapterResponseInfo.getAdSourceId();
                    adSourceInstanceId = adapterResponseInfo.getAdSourceInstanceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdLogUtil.appendAndLog(new StringBuilder("[Admob] [开屏] 开始show，adId："), adId, "third");
            // Resets the per-show click count that AppOpenFullScreenCallback compares against the
            // remote limit.
            clickCount = 0;
            appOpenAd.show(activity);
            // true means only that show was handed to the SDK; success or failure arrives later
            // through AppOpenFullScreenCallback.
            return true;
        }
        return false;
    }

    @Override
    public boolean forceClose() {
        // Finishes the top activity only when it is the SDK's AdActivity and not already
        // finishing; otherwise returns false, e.g. when no ad is on screen or it is already
        // closing.
        Activity activity = ActivityTracker.instance.getTopActivity();
        if (activity != null) {
            if (StringUtils.isActivityClassNamed(activity, "com.google.android.gms.ads.AdActivity") && !activity.isFinishing()) {
                activity.finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Raises the stored eCPM only when this load's cpm beats the value cached under adId + "_4",
     * or, with nothing cached, beats the fallback fb; values at or below 1e-12 count as absent.
     * E.g. aCpm 2.0 with cached 1.5 updates to 2.0, while with cached 0 and fb 2.5 it does not.
     * Load success is reported in every case.
     */
    public static void handleLoadedCpm(AppOpenAdImpl adImpl, double aCpm, double fb) {
        if (aCpm>1e-12) {
            String keyEcpm = adImpl.adId + "_" + String.valueOf(4);
            double ecpm = AdmobEcpmUtil.getInstance().getEcpm(keyEcpm);
            if (ecpm>1e-12) {
                if (aCpm > ecpm) {
                    adImpl.updateEcpm(aCpm);
                }
            } else {
                if (aCpm > fb){
                    adImpl.updateEcpm(aCpm);
                }
            }
        }
        adImpl.notifyLoadSuccess();
    }
}
