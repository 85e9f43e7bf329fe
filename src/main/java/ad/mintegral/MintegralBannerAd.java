/*
 * Wraps an MBBannerView as a banner adapter. loadAd and loadBidAd choose the ad id and both hand
 * off to loadBanner, which builds a new view, derives its size from the ad type, attaches a
 * MintegralBannerListener and starts either a plain or a bid load, depending on the token it is
 * given. show places the view from the latest load into a caller's container, and destroy releases
 * it. bannerView and bannerSize are the state shared between loadBanner and show, so show has
 * something to add only after a load has run.
 */
package ad.mintegral;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;

import java.util.HashMap;

import loader.AdLoadCallback;
import appcontext.ContextProvider;
import adlog.AdLogUtil;

public final class MintegralBannerAd extends BaseBannerAdapter {
    public String adId;
    /**
     * Replaced by each loadBanner call and null until the first one, which is the case show checks
     * for.
     */
    public MBBannerView bannerView;
    public BannerSize bannerSize;

    public MintegralBannerAd(AdEventListener eventDispatcher) {
        super(eventDispatcher);
    }

    @Override
    public final void loadAd(int adType, String adId, HashMap params) {
        // When com.bumptech.glide.e.r(platformId) holds, the fixed id replaces the one passed in;
        // loadBidAd does the same with its own id.
        if (com.bumptech.glide.e.r(platformId)) {
            this.adId = "462376";
        } else {
            this.adId = adId;
        }

        AdLog.d("third", "[Mtg] [Banner] 开始加载，adId：" + this.adId);
        loadBanner(ContextProvider.getInstance().getContext(), adType, this.adId, "");
    }

    @Override
    public final void loadBidAd(String adPlacementId, int adType, AdLoadCallback onLoadCallback, HashMap params) {
        if (com.bumptech.glide.e.r(platformId)) {
            this.adId = "1542105";
        } else {
            this.adId = adPlacementId;
        }

        AdLog.d("third", "[Mtg] [Banner] 开始加载，adId：" + this.adId);
        // onLoadCallback must be non-null; a non-empty bidToken makes loadBanner call loadFromBid
        // instead of load.
        loadBanner(ContextProvider.getInstance().getContext(), adType, this.adId, onLoadCallback.bidToken);
    }

    @Override
    public final boolean show(ViewGroup viewGroup) {
        AdLogUtil.appendAndLog(new StringBuilder("[Mtg] [Banner] 开始调用show，adId："), adId, "third");

        if (bannerView == null) {
            return false;
        }

        AdLog.d("third", "[Mtg] [Banner] 开始show，adId：" + adId);

        // Clearing the container first leaves the banner as its only child; width wraps content
        // and height is bannerSize's height passed through com.bumptech.glide.e.c.
        viewGroup.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, com.bumptech.glide.e.c(bannerSize.getHeight()));
        viewGroup.addView(bannerView, layoutParams);
        return true;
    }

    @Override
    public final void destroy() {
        if (bannerView != null) {
            bannerView.release();
        }
    }

    public final void loadBanner(Context applicationContext, int adType, String adId, String bidToken) {
        bannerView = new MBBannerView(applicationContext);
        int bannerSizeTypeInt;
        // For example, adType 1002 yields size type 2, 1001 yields 4 and any other value yields 5.
        if (adType == 1002) {
            bannerSizeTypeInt = 2;
        } else if (adType == 1001) {
            bannerSizeTypeInt = 4;
        } else {
            bannerSizeTypeInt = 5;
        }
        bannerSize = new BannerSize(bannerSizeTypeInt, 1294, 720);
        bannerView.init(bannerSize, "", adId);
        bannerView.setRefreshTime(10);
        bannerView.setAllowShowCloseBtn(true);
        bannerView.setBannerAdListener(new MintegralBannerListener(this, adId));
        // TextUtils.isEmpty is true for both null and "", so the empty token from loadAd, or a
        // missing one, takes the plain load.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView.load();
        } else {
            bannerView.loadFromBid(bidToken);
        }
    }
}
