// Stand-in for IronSource SDK IronSource (demand-only API): loads complete at once and report to
// the set listener; shows report opened (and rewarded) and closed. No network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashSet;
import java.util.Set;

public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewarded = new HashSet<>();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;
    private static boolean initialized;

    private IronSource() {
    }

    /**
     * Only records that init ran; the app key and ad units are ignored, and no SDK starts.
     */
    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        initialized = true;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    /**
     * Posted to the main looper, the load always succeeds once init ran; with no listener it is
     * dropped and nothing becomes ready.
     */
    public static void loadISDemandOnlyInterstitial(Activity activity, final String instanceId) {
        MAIN.post(() -> {
            ISDemandOnlyInterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            if (!initialized) {
                listener.onInterstitialAdLoadFailed(instanceId, new IronSourceError(508, "init not called"));
                return;
            }
            readyInterstitials.add(instanceId);
            listener.onInterstitialAdReady(instanceId);
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    /**
     * Nothing is displayed: opened and closed fire at once, on the caller's thread, and the
     * instance must be loaded again.
     */
    public static void showISDemandOnlyInterstitial(String instanceId) {
        ISDemandOnlyInterstitialListener listener = interstitialListener;
        if (!readyInterstitials.remove(instanceId)) {
            if (listener != null) {
                listener.onInterstitialAdShowFailed(instanceId, new IronSourceError(509, "no ads to show"));
            }
            return;
        }
        if (listener != null) {
            listener.onInterstitialAdOpened(instanceId);
            listener.onInterstitialAdClosed(instanceId);
        }
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, final String instanceId) {
        MAIN.post(() -> {
            ISDemandOnlyRewardedVideoListener listener = rewardedListener;
            if (listener == null) {
                return;
            }
            if (!initialized) {
                listener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(508, "init not called"));
                return;
            }
            readyRewarded.add(instanceId);
            listener.onRewardedVideoAdLoadSuccess(instanceId);
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewarded.contains(instanceId);
    }

    /**
     * As with interstitials, opened, rewarded and closed fire at once, with no video played.
     */
    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        ISDemandOnlyRewardedVideoListener listener = rewardedListener;
        if (!readyRewarded.remove(instanceId)) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(509, "no ads to show"));
            }
            return;
        }
        if (listener != null) {
            listener.onRewardedVideoAdOpened(instanceId);
            listener.onRewardedVideoAdRewarded(instanceId);
            listener.onRewardedVideoAdClosed(instanceId);
        }
    }

    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity, size);
    }

    /** Stand-in: the banner loads at once (no network) and reports to the layout's listener. */
    public static void loadISDemandOnlyBanner(Activity activity, final ISDemandOnlyBannerLayout layout, final String instanceId) {
        MAIN.post(() -> {
            ISDemandOnlyBannerListener listener = layout.getBannerDemandOnlyListener();
            if (listener == null) {
                return;
            }
            if (!initialized) {
                listener.onBannerAdLoadFailed(instanceId, new IronSourceError(508, "init not called"));
                return;
            }
            layout.setInstanceId(instanceId);
            listener.onBannerAdLoaded(instanceId);
        });
    }

    /**
     * Does nothing here; no banner resources exist to free.
     */
    public static void destroyISDemandOnlyBanner(String instanceId) {
    }
}
