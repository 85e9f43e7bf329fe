/*
 * Loads and shows an ironSource demand-only rewarded video for one slot through the IronAdPlatform
 * registered as platform 7. loadAd validates the platform and resolves an Activity, either the
 * provided one or the top of the tracked stack. It rejects a slot already marked as loaded,
 * registers an IronRewardedListener under the slot and then starts the SDK load. The listener
 * reports results back to this adapter and calls clearLoadedAd when a load fails or an ad closes.
 * show plays the video only when the SDK says the slot is available.
 */
package altenor;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.jalvator.ads.adapter.iron.IronAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

import java.util.HashMap;

import appcontext.ContextProvider;
import loader.AdLoadCallback;
import app.core.ActionHolder;
import lifecycle.ActivityTracker;

public final class IronRewardedAd extends BaseRewardedAdapter {

    /**
     * Appended by IronRewardedListener to show-failure messages so they name this adapter class.
     */
    public final String tag = IronRewardedAd.class.getSimpleName();
    // 重复防护：广告位 ID
    public String adId = "";

    public IronRewardedAd(AdEventListener listener) {
        super(listener);
    }

    @Override
    public final void loadAd(HashMap plamentParams, String slotId) {
        // Set first so that every error path and a later destroy or clearLoadedAd use the slot of
        // this request.
        adId = slotId;
        AdLog.d("third", "[Ironsource] [激励] 开始加载，adId：" + adId);
        AdPlatform adPlatform = ActionHolder.getInstance().getAdPlatform(7);
        if (!(adPlatform instanceof IronAdPlatform)) {
            notifyError(-2007, -1, "IronReward : adPlatform error");
            return;
        }
        // A provided Activity wins; the tracker's stack is read only as a fallback when none was
        // set.
        Activity activity = ContextProvider.getInstance().activity;
        // 如果业务开发者没主动设置 activity，那就取 top activity，这里依然尝试取 top
        if (activity == null) {
            java.util.LinkedList activityStack = ActivityTracker.INSTANCE.activityStack;
            try {
                if (!activityStack.isEmpty()) {
                    // Takes the last tracked Activity as the top one; if reading the stack throws,
                    // activity stays null and the load fails with
                    // ERROR_LOAD_CONTEXT_MUST_ACTIVITY.
                    activity = (Activity) activityStack.getLast();
                }
            } catch (Throwable e) {
                // 取不到栈顶 activity 时保持为 null
            }
        }
        if (activity != null) {
            adId = slotId;
            IronAdPlatform ironPlatform = (IronAdPlatform) adPlatform;
            // The loaded mark is shared on the platform object, so a second load for a slot that
            // is still marked is refused with -2009 rather than sent to the SDK.
            if (ironPlatform.hasLoadedAdId(slotId)) {
                notifyError(-2009, 0, "load interstitial exception, platformId = 7error : ad has loaded adId : " + slotId);
                return;
            }
            IronRewardedListener listener = new IronRewardedListener(this, slotId, ironPlatform);
            // Registering before the SDK call ensures this slot's callbacks have a listener to
            // reach once the load starts.
            ironPlatform.addRewardedListener(slotId, listener);
            IronSource.loadISDemandOnlyRewardedVideo(activity, slotId);
        } else {
            AdLog.d("third", "[Ironsource] [激励] 加载失败，adId：" + adId + " code：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode() + " message：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
            notifyError(OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode(),
                    -1,
                    OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
        }
    }

    /**
     * 这里关掉对应的 Listener 监听
     */
    @Override
    public final void destroy() {
        // Unregisters the rewarded listener kept under the current adId and clears its loaded
        // mark, as IronInterstitialAd does for its own. Does nothing unless platform 7 is an
        // IronAdPlatform.
        AdPlatform adPlatform = ActionHolder.getInstance().getAdPlatform(7);
        if (adPlatform instanceof IronAdPlatform) {
            IronAdPlatform ironPlatform = (IronAdPlatform) adPlatform;
            ironPlatform.removeRewardedListener(adId);
            ironPlatform.removeLoadedAdId(adId);
        }
    }

    @Override
    public final boolean show(Activity activity) {
        AdLog.d("third", "[Ironsource] [激励] 开始调用show，adId：" + adId);
        // An empty or null adId returns false without querying the SDK; otherwise the SDK's
        // availability decides.
        if (!TextUtils.isEmpty(adId) && IronSource.isISDemandOnlyRewardedVideoAvailable(adId)) {
            AdLog.d("third", "[Ironsource] [激励] 开始show，adId：" + adId);
            IronSource.showISDemandOnlyRewardedVideo(adId);
            return true;
        }
        return false;
    }

    @Override
    public final void loadBidAd(String placement, AdLoadCallback callback) {

    }

    /**
     * 从平台已加载记录中移除当前 adId
     */
    public static void clearLoadedAd(IronRewardedAd adapter) {
        // Static so IronRewardedListener can release the slot through the adapter it holds; only
        // the loaded mark is removed, and the listener stays registered.
        AdPlatform adPlatform = ActionHolder.getInstance().getAdPlatform(7);
        if (adPlatform instanceof IronAdPlatform) {
            IronAdPlatform ironPlatform = (IronAdPlatform) adPlatform;
            ironPlatform.removeLoadedAdId(adapter.adId);
        }
    }

}
