/*
 * Loads native ads through the SDK and, on show, fills a NativeAdContainer from the first
 * campaign: title, description, call-to-action text, media, icon and an AdChoice badge. Both load
 * methods record the ad id and run their load task on the main thread. show needs the handlers
 * holder and the campaigns list to be set, and registers the container with whichever handler is
 * present: the plain one (primary) or the bidding one (secondary). When Glide delivers the main
 * image, NativeImageCallback registers that image view with the same holder. destroy releases the
 * handlers and drops the holder.
 */
package ad.mintegral;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mbridge.msdk.nativex.view.BaseMBMediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.widget.MBAdChoice;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseNativeAdapter;

import app.core.ActionHolder;
import adlog.AdLogUtil;
import appcontext.ContextProvider;
import loader.AdLoadCallback;
import mainthread.MainThreadHandler;
import nativead.NativeAdContainer;

import java.util.HashMap;
import java.util.List;

public final class MintegralNativeAd extends BaseNativeAdapter {
    /**
     * Id used in the logs and by the load task; test mode may have replaced the caller's value.
     */
    public String adId;
    /**
     * Read by show, which uses only the first element. A null or empty list makes show return
     * false through its catch block.
     */
    public List campaigns;
    /**
     * Read by show and destroy; primary holds the plain handler and secondary the bidding one.
     */
    public ActionHolder handlers;

    public MintegralNativeAd(AdEventListener adLoadListener) {
        super(adLoadListener);
    }

    @Override
    public final void destroy() {
        ActionHolder actionHolder = this.handlers;
        if (actionHolder != null) {
            MBNativeHandler mBNativeHandler = (MBNativeHandler) actionHolder.primary;
            if (mBNativeHandler != null) {
                // Each handler is freed with its own call, release or bidRelease, and its slot is
                // nulled. The holder is then dropped, so a later show returns false and a repeated
                // destroy does nothing.
                mBNativeHandler.release();
                actionHolder.primary = null;
            }
            MBBidNativeHandler mBBidNativeHandler = (MBBidNativeHandler) actionHolder.secondary;
            if (mBBidNativeHandler != null) {
                mBBidNativeHandler.bidRelease();
                actionHolder.secondary = null;
            }
            this.handlers = null;
        }
    }

    @Override
    public final void loadAd(HashMap params, String adId) {
        // When the platform runs in test mode (e.r(platformId)), the caller's id is replaced by a fixed one. Logs and the load
        // task then see that id.
        if (com.bumptech.glide.e.r(this.platformId)) {
            adId = "462377";
        }
        this.adId = adId;
        AdLog.d("third", "[Mtg] [原生] 开始加载，adId：" + this.adId);
        Context context = ContextProvider.getInstance().getContext();
        com.vungle.ads.internal.b_2 adTask = new com.vungle.ads.internal.b_2(10, this, context);
        Handler handler = MainThreadHandler.handler;
        // Runs the task at once when already on the main looper and otherwise posts it. loadAd can
        // therefore be called from any thread while the task itself always runs on the main
        // thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            adTask.run();
        } else {
            MainThreadHandler.handler.post(adTask);
        }
    }

    @Override
    public final void loadBidAd(String adId, AdLoadCallback adLoadCallback) {
        if (com.bumptech.glide.e.r(this.platformId)) {
            adId = "1542107";
        }
        this.adId = adId;
        AdLog.d("third", "[Mtg] [原生] 开始加载，adId：" + this.adId);
        // Unlike loadAd, the task is given the caller's AdLoadCallback instead of a context.
        com.vungle.ads.internal.b_2 adTask = new com.vungle.ads.internal.b_2(11, this, adLoadCallback);
        Handler handler = MainThreadHandler.handler;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            adTask.run();
        } else {
            MainThreadHandler.handler.post(adTask);
        }
    }

    @Override
    public final boolean show(NativeAdContainer nativeAdContainer) {
        AdLog.d("third", "[Mtg] [原生] 开始调用show，adId：" + this.adId);
        // show returns false before touching any view when the container has no context or when no
        // holder is set, which is the case after destroy.
        if (nativeAdContainer.getContext() != null) {
            if (this.handlers != null) {
                AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [原生] 开始show，adId："), this.adId, "third");
                ActionHolder actionHolder = this.handlers;
                List list = this.campaigns;
                if (actionHolder != null) {
                    try {
                        // Throws when the campaigns list is null or empty; the catch below turns
                        // that into false, after the start logs have already been written.
                        Campaign campaign = (Campaign) list.get(0);
                        nativeAdContainer.setTitle(campaign.getAppName());
                        nativeAdContainer.setDesc(campaign.getAppDesc());
                        // Call-to-action text is set only when the campaign has some, so otherwise
                        // the container keeps the text it had.
                        if (!TextUtils.isEmpty(campaign.getAdCall())) {
                            nativeAdContainer.setcallToActionViewText(campaign.getAdCall());
                        }
                        ViewGroup mediaView = nativeAdContainer.getMediaView();
                        // -1 for both sides is MATCH_PARENT, so the media fills the media view.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                        layoutParams.addRule(17);
                        // Without an image URL, the SDK's own media view renders the campaign.
                        // With one, a plain ImageView is filled by Glide and registered with the
                        // handler once the image arrives.
                        if (TextUtils.isEmpty(campaign.getImageUrl())) {
                            BaseMBMediaView mBMediaView = new MBMediaView(nativeAdContainer.getContext());
                            mediaView.addView(mBMediaView, layoutParams);
                            mBMediaView.setNativeAd(campaign);
                        } else {
                            ImageView imageView = new ImageView(nativeAdContainer.getContext());
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            mediaView.addView(imageView, layoutParams);
                            com.bumptech.glide.Glide.with(imageView).load(campaign.getImageUrl()).listener(new NativeImageCallback(actionHolder, imageView, campaign)).into(imageView);
                        }
                        ViewGroup adIconView = nativeAdContainer.getAdIconView();
                        // The icon is replaced only when the container has an icon view and the
                        // campaign has an icon URL; removeAllViews keeps repeated shows from
                        // stacking icons.
                        if (!(adIconView == null || TextUtils.isEmpty(campaign.getIconUrl()))) {
                            adIconView.removeAllViews();
                            ImageView imageView2 = new ImageView(nativeAdContainer.getContext());
                            imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            adIconView.addView(imageView2, new RelativeLayout.LayoutParams(-1, -1));
                            com.bumptech.glide.Glide.with(imageView2).load(campaign.getIconUrl()).into(imageView2);
                        }
                        MBAdChoice mBAdChoice = new MBAdChoice(nativeAdContainer.getContext());
                        // The badge is sized by the campaign, pinned to the top of the container
                        // (rule 10, ALIGN_PARENT_TOP) with 15-pixel side margins, and added to the
                        // container itself rather than to the media view.
                        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(campaign.getAdchoiceSizeWidth(), campaign.getAdchoiceSizeHeight());
                        layoutParams3.addRule(10);
                        layoutParams3.setMargins(15, 0, 15, 0);
                        nativeAdContainer.addView(mBAdChoice, layoutParams3);
                        mBAdChoice.setCampaign(campaign);
                        // Registers the whole container with whichever handler slot is set.
                        MBNativeHandler mBNativeHandler = (MBNativeHandler) actionHolder.primary;
                        if (mBNativeHandler != null) {
                            mBNativeHandler.registerView(nativeAdContainer, campaign);
                        }
                        MBBidNativeHandler mBBidNativeHandler = (MBBidNativeHandler) actionHolder.secondary;
                        if (mBBidNativeHandler != null) {
                            mBBidNativeHandler.registerView(nativeAdContainer, campaign);
                        }
                        return true;
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        }
        return false;
    }
}
