/*
 * Binds a loaded AdMob native ad into an SDK-supplied NativeAdContainer. loadAd records the ad
 * unit and posts a TaskDispatcher load task to the main thread. show copies the headline, body and
 * call-to-action into the container, builds a NativeAdView that registers the container's asset
 * views, media, icon and ad label, then re-parents the container's existing content under that
 * NativeAdView. destroy releases the ad; nativeAd must be set before show, or show returns false.
 */
package app.ads.admob;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalvator.ads.admanager.log.AdLog;

import com.jalvator.ads.optActualAd.impl.BaseNativeAdapter;
import com.jalvator.ads.optActualAd.impl.NativeAdEventListener;

import adlog.AdLogUtil;
import appcontext.ContextProvider;
import ads.callback.AdCallbackHub;
import nativead.NativeAdContainer;
import app.dispatch3.TaskDispatcher;
import loader.AdLoadCallback;

import java.util.HashMap;
import java.util.LinkedList;

public final class NativeAdapter2 extends BaseNativeAdapter {

    public final LinkedList adQueue  = new LinkedList();
    public final LinkedList viewQueue = new LinkedList();

    /**
     * Read by show and released by destroy; show returns false while it is null.
     */
    public NativeAd nativeAd;
    public String adId;

    public NativeAdapter2(@Nullable NativeAdEventListener listener) {
        super(listener);

    }

    @Override
    public void loadBidAd(@Nullable String adPlace, @Nullable AdLoadCallback adLoadCallback) {
    }

    @Override
    public void loadAd(@Nullable HashMap param, @Nullable String adPlace) {
        this.adId = adPlace;

        AdCallbackHub.getDefaultInstance().runOnMainThread(new TaskDispatcher(23, this, adPlace));

    }


    @Override
    public boolean show(@NonNull NativeAdContainer adView) {
        AdLog.d("third", "[A4G] [" +"原生"+"] " + "开始调用show，adId："+ adId);

        // The container's own context is checked first; without one nothing is bound.
        Context activityContext  = adView.getContext();

        if (activityContext == null) return false;

        AdLogUtil.log(new StringBuilder("[A4G] [" +"原生"+"] " + "开始show，adId："), adId, "third");

        if (nativeAd == null) return false;

        // Any Throwable raised while binding is printed and turned into a false return. Changes
        // already made to the container before the failure stay in place.
        try {
            String title = nativeAd.getHeadline();
            String body = nativeAd.getBody();
            String cta1 = nativeAd.getCallToAction();

            //展示view和数据进行绑定
            adView.setTitle(title);
            adView.setDesc(body);
            adView.setcallToActionViewText(cta1);


            // The NativeAdView is created with the app-wide context from ContextProvider when one
            // is available, falling back to the container's context.
            Context ctx = ContextProvider.getInstance().getContext();
            if (ctx==null){
                ctx = adView.getContext();
            }

            // A fresh NativeAdView is built on each show. The container's title, description and
            // call-to-action views are registered on it only where the container provides them.
            NativeAdView nativeAdView = new NativeAdView(ctx);

            // Set other ad assets.
            if (adView.getTitleView() != null) {
                nativeAdView.setHeadlineView(adView.getTitleView());
            }
            if (adView.getDescView() != null) {
                nativeAdView.setBodyView(adView.getDescView());
            }
            if (adView.getCallToActionView() != null) {
                nativeAdView.setCallToActionView(adView.getCallToActionView());
            }
            // Set the media view.
            if (adView.getMediaView() != null) {
                ViewGroup mediaView = adView.getMediaView();
                // Old children are cleared so repeated shows don't stack MediaView instances. The
                // new MediaView fills the width, wraps its height and is centred.
                mediaView.removeAllViews();

                MediaView mediaNativeView = new MediaView(adView.getContext());
                mediaView.addView(mediaNativeView);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule( RelativeLayout.CENTER_IN_PARENT );
                mediaNativeView.setLayoutParams(params);
                nativeAdView.setMediaView(mediaNativeView);
            }

            if (adView.getAdIconView() != null) {
                ViewGroup iconView = adView.getAdIconView();
                iconView.removeAllViews();
                ImageView imgView = new ImageView(adView.getContext());
                // The ImageView is added before its layout params are read, because addView
                // assigns default params and getLayoutParams returns null beforehand.
                iconView.addView(imgView);

                ViewGroup.LayoutParams mainParams = imgView.getLayoutParams();
                mainParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mainParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                Drawable iconDrawable = null;
                NativeAd.Image i = nativeAd.getIcon();
                // The drawable is set only when the ad supplies an icon that has one. Otherwise
                // the ImageView stays empty but is still registered as the icon view.
                if (i != null && i.getDrawable() != null) {
                    iconDrawable = i.getDrawable();
                    imgView.setImageDrawable(iconDrawable);
                }

                nativeAdView.setIconView(imgView);
            }

            TextView customAdLogo = null;
            // The container's own ad-flag view is used as the advertiser view when present.
            // Otherwise a 50 by 35 pixel "Ad" label, top-aligned with 15-pixel side margins, is
            // created and registered instead.
            if (adView.getAdFlagView() != null) {
                nativeAdView.setAdvertiserView(adView.getAdFlagView());
            } else {
                customAdLogo = new TextView(adView.getContext());
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(50, 35);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.setMargins(15, 0, 15, 0);
                customAdLogo.setLayoutParams(lp);

                customAdLogo.setBackgroundColor(Color.argb(255, 234, 234, 234));
                customAdLogo.setGravity(Gravity.CENTER);
                customAdLogo.setText("Ad");
                customAdLogo.setTextSize(10);
                customAdLogo.setTextColor(Color.argb(255, 45, 174, 201));
                nativeAdView.setAdvertiserView(customAdLogo);
            }
            // Called after all asset views are registered, so they are all in place when the ad is
            // attached.
            nativeAdView.setNativeAd(nativeAd);

            // If the view exposes an AdChoices view, it is raised above its siblings.
            View adChoice = nativeAdView.getAdChoicesView();
            if (adChoice != null) {
                adChoice.bringToFront();
            }

            // The container's first child is detached and moved inside nativeAdView, which then
            // takes its place, so the registered asset views end up inside the NativeAdView. With
            // an empty container this step is skipped and nativeAdView is not attached to the
            // container.
            if (adView.getChildCount() > 0)  {
                View view = adView.getChildAt(0);
                // Detaching first is required because addView throws IllegalStateException for a
                // view that still has a parent.
                adView.removeView(view);

                nativeAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                nativeAdView.addView(view);
                adView.addView(nativeAdView);
            }

            // 广告标识需要添加在原生广告容器的上面
            if (customAdLogo != null)  {
                // The same parent check lets addView succeed if the label was already attached
                // elsewhere.
                if (customAdLogo.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customAdLogo.getParent()).removeView(customAdLogo);
                }

                adView.addView(customAdLogo);
                customAdLogo.bringToFront();
            }

            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void destroy() {
        // Exceptions from releasing the ad are printed and ignored. The field is cleared after a
        // successful release, so a later show returns false.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
