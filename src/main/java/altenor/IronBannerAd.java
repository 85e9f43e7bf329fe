/*
 * Loads one IronSource demand-only banner for a slot and places it in a host view. loadAd needs
 * platform 7 to be an IronAdPlatform and an activity (the provider's, else the tracked top one);
 * it then creates the layout, attaches a listener that turns SDK callbacks into the adapter's
 * notify calls, and starts the load. show moves that layout into a container, and destroy releases
 * it by slot id. The layout and slot id stored by loadAd are the only state, and show and destroy
 * depend on them, so show returns false until a load has created a layout.
 */
package altenor;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.jalvator.ads.adapter.iron.IronAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

import java.util.HashMap;

import app.core.ActionHolder;
import appcontext.ContextProvider;
import lifecycle.ActivityTracker;
import loader.AdLoadCallback;

/**
 * Loads and shows an IronSource demand-only banner for one slot (adId), reporting as the other
 * banner adapters do: load success through notifyShown, a show through notifyClosed and
 * notifyPaidEmpty, a click through notifyClick. Needs platform 7 to be an IronAdPlatform and an
 * activity, as the interstitial and rewarded loads do.
 */
public final class IronBannerAd extends BaseBannerAdapter {
    public String adId = "";
    public ISDemandOnlyBannerLayout bannerLayout;

    public IronBannerAd(AdEventListener listener) {
        super(listener);
    }

    @Override
    public void loadAd(int source, String slotId, HashMap mediationConfig) {
        // This is stored before any check, because the listener's log lines and destroy read this
        // field rather than slotId.
        adId = slotId;
        AdLog.d("third", "[Ironsource] [Banner] 开始加载，adId：" + adId);
        AdPlatform adPlatform = ActionHolder.getInstance().getAdPlatform(7);
        // A missing platform, or one of another type, ends the load with -2007 before any SDK
        // call, so no layout is created and show keeps returning false.
        if (!(adPlatform instanceof IronAdPlatform)) {
            notifyError(-2007, -1, "IronBanner : adPlatform error");
            return;
        }
        Activity activity = ContextProvider.getInstance().activity;
        // The top activity is only a fallback. If neither source has one, the load fails with the
        // SDK's must-be-activity code and message.
        if (activity == null) {
            activity = ActivityTracker.INSTANCE.getTopActivity();
        }
        if (activity == null) {
            notifyError(OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode(), -1,
                    OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
            return;
        }
        bannerLayout = IronSource.createBannerForDemandOnly(activity, ISBannerSize.BANNER);
        // The listener is attached before loadISDemandOnlyBanner so that no callback of this load
        // arrives without it.
        bannerLayout.setBannerDemandOnlyListener(new ISDemandOnlyBannerListener() {
            @Override
            public void onBannerAdLoaded(String instanceId) {
                AdLog.d("third", "[Ironsource] [Banner] 加载成功，adId：" + adId);
                notifyShown();
            }

            @Override
            public void onBannerAdLoadFailed(String instanceId, IronSourceError error) {
                AdLog.d("third", "[Ironsource] [Banner] 加载失败，adId：" + adId + " code：" + error.getErrorCode() + " message：" + error.getErrorMessage());
                // -1001 is reported, with the SDK's own error code and message passed through as
                // the second and third values.
                notifyError(-1001, error.getErrorCode(), error.getErrorMessage());
            }

            @Override
            public void onBannerAdShown(String instanceId) {
                // A banner show is reported as two calls in this order: notifyClosed, then
                // notifyPaidEmpty.
                notifyClosed();
                notifyPaidEmpty();
            }

            @Override
            public void onBannerAdClicked(String instanceId) {
                notifyClick();
            }

            @Override
            public void onBannerAdLeftApplication(String instanceId) {
            }
        });
        IronSource.loadISDemandOnlyBanner(activity, bannerLayout, adId);
    }

    @Override
    public void loadBidAd(String slotId, int source, AdLoadCallback adLoadCallback, HashMap mediationConfig) {
    }

    @Override
    public boolean show(ViewGroup container) {
        // With no loaded layout, or no container, nothing changes and false is returned.
        if (bannerLayout == null || container == null) {
            return false;
        }
        // A view can have only one parent, so the layout is detached from any earlier container
        // first. Otherwise addView would throw IllegalStateException.
        if (bannerLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerLayout.getParent()).removeView(bannerLayout);
        }
        // The container is emptied so the banner becomes its only child.
        container.removeAllViews();
        container.addView(bannerLayout);
        return true;
    }

    @Override
    public void destroy() {
        // The null check makes a call before any load, or a second call, do nothing. Nulling the
        // field afterwards makes show return false.
        if (bannerLayout != null) {
            IronSource.destroyISDemandOnlyBanner(adId);
            bannerLayout = null;
        }
    }
}
