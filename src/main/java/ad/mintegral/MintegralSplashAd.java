/*
 * Shows app-open ads through MBSplashHandler. Both load paths resolve the ad id and stop with
 * -2009 when the MintegralAdPlatform from getAdPlatform(14) already marks it as loaded, or with
 * -2006 when that slot is something else. They then store the bid token, which is empty for a
 * plain load, and post a TaskRunnable with the adapter, id and token to AdCallbackHub. show finds
 * or creates a container in the activity, optionally adds a text logo from intent extras, and
 * displays through the plain or the bid path that bidToken selects.
 */
package ad.mintegral;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mbridge.msdk.out.MBSplashHandler;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.BaseAppOpenAdapter;

import ads.callback.AdCallbackHub;
import app.core.ActionHolder;
import app.dispatch.TaskRunnable;
import loader.AdLoadCallback;
import appcontext.ContextProvider;
import adlog.AdLogUtil;

import java.util.HashMap;

public final class MintegralSplashAd extends BaseAppOpenAdapter {
    public static final int DEFAULT_CODE = 0;
    /**
     * Read by show and cleared by destroy; show calls it without a null check, so it must be set
     * before show runs.
     */
    public MBSplashHandler splashHandler;
    public String adId;
    /**
     * Empty for a plain load and the callback's token for a bid load; show picks the token
     * variants of isReady and show only when it is non-empty.
     */
    public String bidToken;
    /**
     * The view the splash is shown in; MintegralSplashShowListener hides it on dismissal and at
     * the end of zoom-out play.
     */
    public ViewGroup container;

    public MintegralSplashAd(AdEventListener eventDispatcher) {
        super(eventDispatcher);
    }

    @Override
    public final void loadAd(int placementId, String adId, HashMap otherInfo) {
        // When com.bumptech.glide.e.r(platformId) holds, the fixed id replaces the one passed in.
        if (com.bumptech.glide.e.r(platformId)) {
            this.adId = "1542060";
        } else {
            this.adId = adId;
        }

        AdLog.d("third", "[Mtg] [开屏] 开始加载，adId：" + this.adId);
        AdPlatform platform = ActionHolder.getInstance().getAdPlatform(14);
        if (platform instanceof MintegralAdPlatform) {
            if(((MintegralAdPlatform)platform).hasLoadedAdId(this.adId)) {
                AdLog.d("c", " ad has loaded adId : " + this.adId);
                notifyError(-2009, DEFAULT_CODE, "load appopen exception, platformId = 14error : ad has loaded adId : " + this.adId);
                return;
            }
        } else {
            notifyError(-2006, DEFAULT_CODE, "load appopen exception, platformId = 14error : adPlatform error adId : " + this.adId);
            return;
        }

        ContextProvider.getInstance().getContext();
        // Reset on every plain load so that a token left over from an earlier bid load does not
        // send show down the bid path.
        this.bidToken = "";
        AdCallbackHub.getDefaultInstance().runOnMainThread(new TaskRunnable(this, this.adId, 22, bidToken));
    }

    @Override
    public final void loadBidAd(int placementId, String adId, AdLoadCallback onLoadCallback) {
        if (com.bumptech.glide.e.r(platformId)) {
            this.adId = "1566319";
        } else {
            this.adId = adId;
        }

        AdLog.d("third", "[Mtg] [开屏] 开始加载，adId：" + this.adId);
        AdPlatform platform = ActionHolder.getInstance().getAdPlatform(14);
        if (platform instanceof MintegralAdPlatform) {
            if(((MintegralAdPlatform)platform).hasLoadedAdId(this.adId)) {
                AdLog.d("c", " ad has loaded adId : " + this.adId);
                notifyError(-2009, DEFAULT_CODE, "load appopen exception, platformId = 14error : ad has loaded adId : " + this.adId);
                return;
            }
        } else {
            notifyError(-2006, DEFAULT_CODE, "load appopen exception, platformId = 14error : adPlatform error adId : " + this.adId);
            return;
        }

        ContextProvider.getInstance().getContext();
        // onLoadCallback must be non-null; an empty token here still makes show take the plain
        // path.
        this.bidToken = onLoadCallback.bidToken;
        AdCallbackHub.getDefaultInstance().runOnMainThread(new TaskRunnable(this, this.adId, 22, bidToken));
    }

    @Override
    public final boolean show(Activity activity) {
        // The loaded mark is cleared before any check, so a show that returns false still frees
        // the id for another load.
        this.releaseLoadedAd();
        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [开屏] 开始调用show，adId："), adId, "third");

        if (activity == null) {
            return false;
        }
        AdLog.d("third", "[Mtg] [开屏] 开始show，adId：" + adId);

        Intent intent = activity.getIntent();
        // A missing intent is replaced by an empty one, so every extra below reads as absent.
        if (intent == null) {
            intent = new Intent();
        }

        String container = intent.getStringExtra("mintegral_intent_key_splash_ad_container");
        // With no container name, a full-size FrameLayout is added as the last child of the
        // content view's first child; show fails if the content view is missing or has no
        // children.
        if (TextUtils.isEmpty(container)) {
            View contentView = activity.findViewById(android.R.id.content);
            if (contentView == null) {
                return false;
            }

            ViewGroup rootViewGroup = (ViewGroup) contentView;
            if (rootViewGroup.getChildCount() <= 0) {
                return false;
            }

            ViewGroup contentParent = (ViewGroup) rootViewGroup.getChildAt(0);
            if (contentParent == null) {
                return false;
            }

            this.container = new FrameLayout(contentParent.getContext());
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentParent.addView(this.container, layoutParams);
        } else {
            // getIdentifier returns 0 for an unknown name, so an unresolvable container name ends
            // show with false.
            int containerId = activity.getResources().getIdentifier(container, "id", activity.getPackageName());
            if (containerId <= 0) {
                return false;
            }

            this.container = (ViewGroup) activity.findViewById(containerId);
            if (this.container == null) {
                return false;
            }
        }
        // Makes a container hidden by an earlier dismissal visible again.
        this.container.setVisibility(View.VISIBLE);

        String logoTxt = intent.getStringExtra("mintegral_intent_key_splash_logo_txt");
        if (!TextUtils.isEmpty(logoTxt)) {
            TextView logoTxtView = new TextView(activity);
            logoTxtView.setText(logoTxt);
            logoTxtView.setTextColor(0xFF00FF00);
            logoTxtView.setVisibility(View.VISIBLE);
            // The logo size falls back to 100 by 100 when these extras are absent.
            int logoWidth = intent.getIntExtra("mintegral_intent_key_splash_logo_width", 100);
            int logoHeight = intent.getIntExtra("mintegral_intent_key_splash_logo_height", 100);
            splashHandler.setLogoView(logoTxtView, logoWidth, logoHeight);
        }

        // If the handler is not ready, nothing is displayed, but the method still returns true.
        if (TextUtils.isEmpty(this.bidToken)) {
            if (splashHandler.isReady()) {
                splashHandler.show(this.container);
            }
        } else {
            if (splashHandler.isReady(bidToken)) {
                splashHandler.show(this.container, bidToken);
            }
        }
        return true;
    }

    @Override
    public final void destroy() {
        this.releaseLoadedAd();

        // Nulling the handler after onDestroy lets destroy run more than once.
        if (splashHandler != null) {
            splashHandler.onDestroy();
            splashHandler = null;
        }
    }

    public final void releaseLoadedAd() {
        AdPlatform platform = ActionHolder.getInstance().getAdPlatform(14);
        if(platform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform)platform).removeLoadedAdId(adId);
        }
    }
}
