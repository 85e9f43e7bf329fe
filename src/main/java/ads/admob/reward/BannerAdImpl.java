/*
 * Adapts a Google Mobile Ads banner to BaseBannerAdapter. loadAd chooses the ad unit id, turns the
 * banner style in extras into three flags and posts a BannerLoadTask. That task builds a new
 * AdView on this object and attaches a BannerAdViewListener. show places that view into the
 * caller's container, and showRequested together with impressionPending holds the show-success
 * report until both the SDK impression and show have happened, in either order. handleLoadedCpm
 * and getScreenWidthDp are helpers shared with the listener and the load task.
 */
package ads.admob.reward;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import loader.AdLoadCallback;
import adlog.AdLogUtil;
import java.util.HashMap;
import java.util.Objects;

public final class BannerAdImpl extends BaseBannerAdapter {

    /**
     * Set by show and cleared at the start of each BannerLoadTask; BannerAdViewListener reports an
     * impression at once only while it is true.
     */
    public boolean showRequested;
    /**
     * Set when the SDK reports an impression before show was called, so show can send the
     * held-back success report and clear it.
     */
    public boolean impressionPending;

    public AdView adView;
    public String adId;
    /**
     * Banner type from loadAd; 1002 selects the 300x250 medium rectangle both when sizing the
     * AdView and when adding it to the container.
     */
    public int adSize;

    public Handler handler;

    public String adSourceId;

    public String adSourceInstanceId;

    /**
     * Rounded floor cpm, written by BannerAdViewListener on a load with a positive cpm.
     */
    public double cpmValue;

    public BannerAdImpl(AdEventListener listener) {

        super(listener);
    }

    @Override
    public void destroy() {
        // showRequested is reset only when a view existed; destroy on a banner with no view
        // changes nothing.
        if (adView != null) {
            adView.destroy();
            adView = null;
            showRequested = false;
        }
    }

    @Override
    public void loadAd(int bannerType, String adId, HashMap extras) {
        if (com.bumptech.glide.e.r(platformId)) {
            this.adId = "ca-app-pub-3940256099942544/6300978111";
        } else {
            this.adId = adId;
        }

        // All three flags compare the same extras entry, so at most one is true. 40101 asks for an
        // inline adaptive size, 40102 for the last tracked activity as the view's context, 40103
        // for a collapsible banner, and any other value sets none of them.
        boolean isInlineAdaptive = Objects.equals(extras.get("arg_ad_banner_style"), Integer.valueOf(40101));
        boolean useCurrentActivity = Objects.equals(extras.get("arg_ad_banner_style"), Integer.valueOf(40102));
        boolean isCollapsible = Objects.equals(extras.get("arg_ad_banner_style"), Integer.valueOf(40103));
        handler.post(new BannerLoadTask(this,useCurrentActivity,isCollapsible,bannerType,isInlineAdaptive,extras));

    }

    @Override
    public void loadBidAd(String appId, int bannerType, AdLoadCallback callback, HashMap extras) {

    }

    @Override
    public boolean show(ViewGroup container) {

        AdLogUtil.appendAndLog(new StringBuilder("[Admob] [Banner] 开始调用show，adId："), adId, "third");
        // Set before adView is checked, so an impression that arrives later is reported by the
        // listener directly.
        showRequested = true;

        if (adView != null) {

            // Refreshes the source ids so the show report below routes by the source that filled;
            // failures here are logged and ignored.
            try {
                if (adView.getResponseInfo() != null) {
                    AdapterResponseInfo adapterResponseInfo =
                            adView.getResponseInfo().getLoadedAdapterResponseInfo();
                    if (adapterResponseInfo != null){
                        adSourceId = adapterResponseInfo.getAdSourceId();
                        adSourceInstanceId = adapterResponseInfo.getAdSourceInstanceId();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The container is emptied first so it holds only this banner.
            container.removeAllViews();

            // The medium rectangle gets a fixed 300 by 250 layout, with each value passed through
            // e.c; other types are added with addView's default sizing.
            if (adSize == 1002) {
                int width_dp;
                int height_dp;
                    width_dp = 300;
                    height_dp = 250;
                container.addView(adView, com.bumptech.glide.e.c(width_dp), com.bumptech.glide.e.c(height_dp));
            } else {
                container.addView(adView);
            }

            AdLogUtil.appendAndLog(new StringBuilder("[Admob] [Banner] 开始show，直接回调show成功，adId："), adId, "third");
            // Sends the impression that arrived before show and clears the flag so it is not
            // reported again.
            if (impressionPending) {
                impressionPending = false;
                int code = AdPlacementLoader.getSourceCode(adSourceId);
                if (code > -1) {
                    notifyShownFromSource(code);
                } else {
                    notifyShowSuccess();
                }
            }
            // Returns true as soon as the view is attached, whether or not an impression has been
            // reported.
            return true;
        }
        return false;
    }

    /**
     * Same eCPM rule as the app-open adapter: cpm must beat the value cached under adId + "_4", or
     * the fallback when nothing above 1e-12 is cached. E.g. aCpm 1.2 with cached 0 and fb 1.0
     * updates to 1.2. Success is reported in every case.
     */
    public static void handleLoadedCpm(BannerAdImpl adImpl, double aCpm, double fb) {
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

    /**
     * Width in density-independent pixels, truncated; e.g. 1080 pixels at density 2.75 gives 392.
     * Falls back to the resources' metrics when no WindowManager is returned.
     */
    public static int getScreenWidthDp(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        } else {
            outMetrics = context.getResources().getDisplayMetrics();
        }
        return (int) (outMetrics.widthPixels / outMetrics.density);
    }
}
