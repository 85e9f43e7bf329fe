/*
 * Adapts a Bigo native ad to the app's native adapter base: loadAd starts an asynchronous SDK load
 * for a slot id, and show binds the loaded ad into a caller-supplied NativeAdContainer. Binding
 * wraps the container's first child in an SDK NativeAdView, adds icon, media, options and label
 * views, and registers title, description and call-to-action as clickable. show needs nativeAd to
 * be set first and returns false otherwise; destroy releases it.
 */
package app.bigo.impl;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.BaseNativeAdapter;
import com.jalvator.ads.optActualAd.impl.NativeAdEventListener;

import java.util.Arrays;
import java.util.HashMap;

import app.core.AdConfigManager2;
import loader.AdLoadCallback;
import nativead.NativeAdContainer;
import sg.bigo.ads.api.AdIconView;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;
import sg.bigo.ads.api.NativeAdView;
import sg.bigo.ads.api.VideoController;
import adlog.AdLogUtil;

public final class BigoNativeAd extends BaseNativeAdapter {

    /**
     * Stays null until a loaded ad is assigned; show returns false while it is null and destroy
     * clears it.
     */
    public NativeAd nativeAd;
    public final String tag;
    /**
     * Slot id of the latest loadAd call, used only in log lines; empty until then.
     */
    public String adId;

    public BigoNativeAd(NativeAdEventListener listener) {
        super(listener);
        this.tag = BigoNativeAd.class.getSimpleName();
        this.adId = "";
    }

    @Override
    public final void loadBidAd(String token, AdLoadCallback adLoadCallback) {

    }

    @Override
    public final void loadAd(HashMap map, String spaceParams) {
        adId = spaceParams;
        AdLog.d("third", "[Bigo] [原生] 开始加载，adId：" + spaceParams);
        // A missing key or a value of another type leaves the ad info null; it is handed on to the
        // load listener either way.
        OptAdInfoInner adInfo = null;
        if (map != null) {
            try {
                adInfo = (OptAdInfoInner) map.get("arg_ad_data_info");
            } catch (Exception ignored) {
            }
        }

        NativeAdRequest nativeAdRequest = new NativeAdRequest.Builder()
                .withSlotId(spaceParams)
                .build();

        // The listener gets this adapter, the slot id and the ad info; the load result arrives
        // through it, not from loadAd.
        NativeAdLoader nativeAdLoader = new NativeAdLoader.Builder()
                .withAdLoadListener(new NativeLoadListener(this, spaceParams, adInfo))
                .build();
        nativeAdLoader.loadAd(nativeAdRequest);
    }

    @Override
    public final boolean show(NativeAdContainer adContainer) {
        AdLog.d("third", "[Bigo] [原生] 开始调用show，adId：" + adId);
        // Fails before any interaction listener is attached when there is no context or no loaded
        // ad.
        if (adContainer.getContext() == null || nativeAd == null) {
            return false;
        }
        AdLogUtil.log(new StringBuilder("[Bigo] [原生] 开始show，adId："), adId, "third");
        nativeAd.setAdInteractionListener(new NativeInteractionListener(this));
        // True here since the null case returned above; from now on it records whether the views
        // were bound.
        boolean needBindView = nativeAd != null;
        if (needBindView) {
            // Binding needs the container's first child as the ad layout root; with no child the
            // ad is not bound and show returns false.
            View topRootView = adContainer.getChildCount() > 0 ? adContainer.getChildAt(0) : null;
            if (topRootView != null) {
                try {
                    String title = nativeAd.getTitle();
                    String description = nativeAd.getDescription();
                    String actionText = nativeAd.getCallToAction();
                    adContainer.setTitle(title);
                    adContainer.setDesc(description);
                    if (!TextUtils.isEmpty(actionText)) {
                        adContainer.setcallToActionViewText(actionText);
                    }

                    RelativeLayout.LayoutParams fp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    RelativeLayout.LayoutParams wp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    NativeAdView nativeAdView = new NativeAdView(adContainer.getContext());
                    nativeAdView.setTag(11);
                    AdIconView adIconView = new AdIconView(adContainer.getContext());
                    adIconView.setLayoutParams(wp);
                    adIconView.setTag(1);
                    adContainer.getAdIconView().addView(adIconView);

                    MediaView mediaView = new MediaView(adContainer.getContext());
                    RelativeLayout.LayoutParams mediaViewParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mediaViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mediaView.setLayoutParams(mediaViewParams);
                    mediaView.setTag(5);
                    adContainer.getMediaView().addView(mediaView);

                    AdOptionsView adOptionsView = new AdOptionsView(adContainer.getContext());
                    adOptionsView.setBackgroundColor(Color.argb(255, 234, 234, 234));
                    float sd = 8.0F;
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the options view is an 8 dp
                    // square, e.g. 16 px on a display with density 2.0.
                    int padding2 = (int) TypedValue.applyDimension(1, sd, Resources.getSystem().getDisplayMetrics());
                    RelativeLayout.LayoutParams adOptionsViewParams = new RelativeLayout.LayoutParams(padding2, padding2);
                    adOptionsViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    adOptionsViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    adOptionsViewParams.setMargins(15, 0, 15, 0);
                    adOptionsView.bringToFront();
                    adOptionsView.setTag(8);
                    // The options view is attached only when the root can hold children, but it is
                    // registered with the ad either way.
                    if (topRootView instanceof ViewGroup) {
                        ((ViewGroup) topRootView).addView(adOptionsView, adOptionsViewParams);

                    }
                    // A small Ad label is added only when the container supplies no flag view of
                    // its own.
                    if (adContainer.getAdFlagView() == null) {
                        TextView adFlagView = new TextView(adContainer.getContext());
                        RelativeLayout.LayoutParams adFlagParams = new RelativeLayout.LayoutParams(50, 35);
                        adFlagParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        adFlagParams.setMargins(15, 0, 15, 0);
                        adFlagView.setLayoutParams(adFlagParams);
                        adFlagView.setBackgroundColor(Color.argb(255, 234, 234, 234));
                        // 17 is Gravity.CENTER, which centers the label text.
                        adFlagView.setGravity(17);
                        adFlagView.setText("Ad");
                        adFlagView.setTextSize(10.0F);
                        adFlagView.setTextColor(Color.argb(255, 45, 174, 201));
                        adFlagView.bringToFront();
                        adFlagView.setTag(8);
                        if (topRootView instanceof ViewGroup) {
                            ((ViewGroup) topRootView).addView(adFlagView);
                        }
                    }

                    View titleLayout = adContainer.getTitleView();
                    titleLayout.setTag(2);
                    View descLayout = adContainer.getDescView();
                    descLayout.setTag(6);
                    View actionLayout = adContainer.getCallToActionView();
                    actionLayout.setTag(7);
                    View[] clickableViewList = new View[]{titleLayout, descLayout, actionLayout};
                    // The root must leave the container before it goes into nativeAdView, because
                    // a view can have only one parent; the wrapper then takes its place in the
                    // container.
                    adContainer.removeView(topRootView);
                    nativeAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    nativeAdView.addView(topRootView);
                    adContainer.addView(nativeAdView);
                    // Media, icon and options views are registered by role, and only title,
                    // description and call-to-action are passed as clickable.
                    nativeAd.registerViewForInteraction(nativeAdView, mediaView, adIconView, adOptionsView, Arrays.asList(clickableViewList));
                    needBindView = true;
                } catch (Throwable th) {
                    th.printStackTrace();
                    needBindView = false;
                }
            } else {
                needBindView = false;
            }
        }

        // Muting follows the app config and is applied to video creatives even when binding
        // failed.
        if (nativeAd.getCreativeType() == NativeAd.CreativeType.VIDEO) {
            VideoController videoController = nativeAd.getVideoController();
            if (videoController != null) {
                videoController.mute(AdConfigManager2.getInstance().config.isMute());
            }
        }

        // Impression and shown are reported here at once, not from an SDK impression callback.
        if (needBindView) {
            AdLog.d("third", "[Bigo] [原生] 直接回调show成功，adId：" + adId);
            notifyImpression();

            notifyShown();
        }
        return needBindView;
    }

    @Override
    public final void destroy() {
        // Nulling the field makes later show calls return false and a second destroy a no-op.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
        }
    }
}
