/*
 * Adapts an Ad Manager banner view to the SDK's BaseBannerAdapter. loadAd posts a load task to the
 * main thread, and show places adView into a host container. The shown and pendingShow flags
 * coordinate with BannerListener so the impression reaches notifyClosed whether it arrives before
 * or after show.
 */
package app.ads.admob;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;

import adlog.AdLogUtil;
import ads.callback.AdCallbackHub;
import loader.AdLoadCallback;

import java.util.HashMap;

public final class BannerAdapter2 extends BaseBannerAdapter {


    public AdManagerAdView adView;
    public String adId;
    /**
     * Set by show even when no view has loaded yet; cleared only by destroy when a view existed.
     */
    public boolean shown;
    public int adSize;
    /**
     * Set by BannerListener when an impression arrives before show, so show can report it later.
     */
    public boolean pendingShow;

    public BannerAdapter2(@Nullable AdEventListener listener) {
        super(listener);
    }

    @Override
    public void loadBidAd(String unitId, int size, @Nullable AdLoadCallback adLoadCallback,
                                 @Nullable HashMap param) {
    }

    @Override
    public void loadAd(int loadId, @Nullable String adPlace, @Nullable HashMap param) {
        this.adId = adPlace;

        // The posted task receives this adapter, the load id, the ad unit and the value 5.
        AdCallbackHub.getDefaultInstance()
                .runOnMainThread(new androidx.profileinstaller.a_2(this, loadId, adPlace, 5));

    }

    @Override
    public boolean show(@Nullable ViewGroup socketView) {
        AdLogUtil.log(new StringBuilder("[A4G] [" +"Banner"+"] " + "开始调用show，adId："), adId, "third");
        shown = true;
        if (adView != null) {
            // Clears the container first so only this banner occupies it.
            socketView.removeAllViews();
            // Size 1002 adds the view with explicit width and height derived from 300 and 250
            // through com.bumptech.glide.e.c. Other sizes use the container's default layout
            // params.
            if (adSize == 1002){
                socketView.addView(adView, com.bumptech.glide.e.c(300.0F), com.bumptech.glide.e.c(250.0F));
            } else {
                socketView.addView(adView);
            }

            AdLogUtil.log(new StringBuilder("[A4G] [" +"Banner"+"] " + "开始show，直接回调show成功，adId："), adId, "third");
            // Replays an impression that BannerListener recorded before the view was shown, then
            // clears the flag so it is reported once.
            if (pendingShow) {
                pendingShow = false;
                notifyClosed();
            }

            return true;
        }

        return false;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
            shown = false;
        }
    }
}
