/*
 * Adapts Pangle native ads to the framework's native base class and renders them into a
 * NativeAdContainer. A plain or bid load hands the SDK a listener that later stores the ad in
 * nativeAd and notifies the framework. show wraps that ad in a PangleNativeRenderer and copies the
 * title, description and button text into the container. It then fills the media, icon and
 * AdChoices slots and registers the interaction and click views with the SDK. It returns false if
 * something it needs is missing or anything throws.
 */
package ad.pangle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseNativeAdapter;
import com.jalvator.ads.optActualAd.nativeadrender.AdChoicesView;

import app.bridge.DelegatingCallback;
import loader.AdLoadCallback;
import nativead.NativeAdContainer;

import java.util.ArrayList;
import java.util.HashMap;

public final class PangleNative extends BaseNativeAdapter {
    /**
     * Written by PangleNativeLoadListener or PangleNativeSimpleListener when the SDK answers, set
     * to null on no fill, and cleared by destroy.
     */
    public PAGNativeAd nativeAd;
    public String adId;

    public PangleNative(AdEventListener adEventListener) {
        super(adEventListener);
    }

    @Override
    public final void loadAd(HashMap param, final String adId) {
        this.adId = adId;
        OptAdInfoInner adInfo = null;
        try {
            if (param != null) {
                // A missing key or a value of another type leaves adInfo null, so the load
                // listener records no bid info; the load still starts.
                adInfo = (OptAdInfoInner) param.get("arg_ad_data_info");
            }
        } catch (Exception ignored) {
        }
        AdLog.d("third", "[Pangle] [原生] 开始加载，adId：" + adId);
        PAGNativeAd.loadAd(adId, new PAGNativeRequest(), new PangleNativeLoadListener(this, adId, adInfo));
    }

    /**
     * Bid loads carry the bid's ad string and use PangleNativeSimpleListener, which stores the ad
     * but reads no price. this.adId is not updated here.
     */
    @Override
    public final void loadBidAd(final String adId, AdLoadCallback bidInfo) {
        AdLog.d("third", "[Pangle] [原生] 开始加载，adId：" + adId);
        PAGNativeRequest request = new PAGNativeRequest();
        request.setAdString(bidInfo.adString);
        PAGNativeAd.loadAd(adId, request, new PangleNativeSimpleListener(this, adId));
    }

    @Override
    public final boolean show(NativeAdContainer view) {
        AdLog.d("third", "[Pangle] [原生] 开始调用show，adId：" + adId);
        Context context = view.getContext();
        // Both a context and a loaded ad are required; otherwise show falls through to the final
        // return false.
        if (context != null && this.nativeAd != null) {
            AdLog.d("third", "[Pangle] [原生] 开始show，adId：" + adId);
            PangleNativeRenderer renderer = new PangleNativeRenderer(nativeAd, this, adId);
            // The ad that gets bound is read back from the renderer, the same renderer later
            // wrapped in the interaction callback.
            PAGNativeAd ad = (PAGNativeAd) renderer.nativeAd;
            if (ad != null) {
                try {
                    // The renderer is marked registered before any view work starts.
                    renderer.registered = true;
                    PAGNativeAdData pagNativeAdData = ad.getNativeAdData();
                    String titleText = pagNativeAdData.getTitle();
                    String descText = pagNativeAdData.getDescription();
                    String text = pagNativeAdData.getButtonText();
                    RelativeLayout.LayoutParams layoutParams;
                    view.setTitle(titleText);
                    view.setDesc(descText);
                    view.setcallToActionViewText(text);
                    // The media container's old children are removed first, so a reused container
                    // shows only this ad's media. The SDK's media view is then added with width
                    // and height forced to WRAP_CONTENT, whatever params it already had.
                    if (view.getMediaView() != null) {
                        ViewGroup mediaContainer = view.getMediaView();
                        mediaContainer.removeAllViews();
                        View mediaView = pagNativeAdData.getMediaView();
                        ViewGroup.LayoutParams mediaViewParams = mediaView.getLayoutParams();
                        // Fresh params are created only so the two assignments below have an
                        // object to change.
                        if (mediaViewParams == null) {
                            mediaViewParams = new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        }
                        mediaViewParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        mediaViewParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        mediaContainer.addView(mediaView, mediaViewParams);
                    }
                    PAGImageItem adIcon = pagNativeAdData.getIcon();
                    // With no icon, or no icon slot in the container, the icon area is left as it
                    // was.
                    if (adIcon != null) {
                        if (view.getAdIconView() != null) {
                            ViewGroup iconContainer = view.getAdIconView();
                            iconContainer.removeAllViews();
                            ImageView imageView = new ImageView(view.getContext());
                            iconContainer.addView(imageView);
                            // addView without params gives the child the parent's default layout
                            // params, so getLayoutParams is non-null here. The icon is then
                            // stretched to fill its container.
                            imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            imageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                            // Glide loads the icon URL as a bitmap asynchronously and sets it on
                            // the view when it arrives.
                            Glide.with(imageView).asBitmap().load(adIcon.getImageUrl()).into(imageView);
                        }
                    }

                    // Each slot the container provides (call to action, icon, media, title,
                    // description) is registered as an interaction view; absent slots are skipped.
                    ArrayList<View> interactionView = new ArrayList<>();
                    if (view.getCallToActionView() != null) {
                        interactionView.add(view.getCallToActionView());
                    }
                    if (view.getAdIconView() != null) {
                        interactionView.add(view.getAdIconView());
                    }
                    if (view.getMediaView() != null) {
                        interactionView.add(view.getMediaView());
                    }
                    if (view.getTitleView() != null) {
                        interactionView.add(view.getTitleView());
                    }
                    if (view.getDescView() != null) {
                        interactionView.add(view.getDescView());
                    }

                    // The click list always holds the whole container, plus the call-to-action
                    // view when there is one.
                    ArrayList<View> clickView = new ArrayList<>();
                    clickView.add(view);
                    if (view.getCallToActionView() != null) {
                        clickView.add(view.getCallToActionView());
                    }

                    AdChoicesView adChoicesView = view.getAdChoicesView();
                    View adlogoImage = pagNativeAdData.getAdLogoView();
                    // When the SDK supplies a logo, an existing AdChoices view is emptied and
                    // reused. Otherwise a new one is added at the container's right edge with
                    // 15-pixel left and right margins. bringToFront keeps it above the other
                    // children.
                    if (adlogoImage != null) {
                        if (adChoicesView == null) {
                            adChoicesView = new AdChoicesView(view.getContext());
                            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParams.setMargins(15, 0, 15, 0);
                            view.addView(adChoicesView, layoutParams);
                        } else {
                            adChoicesView.removeAllViews();
                        }
                        adChoicesView.setVisibility(View.VISIBLE);
                        adChoicesView.addView(adlogoImage);
                        adChoicesView.bringToFront();
                    } else if (adChoicesView != null) {
                        adChoicesView.setVisibility(View.GONE);
                    }

                    // Registration is the last step, and true is returned only after it completes;
                    // the callback wraps the renderer.
                    ad.registerViewForInteraction(view, interactionView, clickView, null, new DelegatingCallback(renderer, 10));
                    return true;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    public final void destroy() {
        // Drops the loaded ad. show then returns false.
        this.nativeAd = null;
    }
}
