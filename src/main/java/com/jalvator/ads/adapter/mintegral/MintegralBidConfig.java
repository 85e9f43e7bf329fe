/*
 * Runs client-side Mintegral bid requests and supplies the buyer id that serves as the bidding
 * token. executeC2SBid picks a placement id and builds a BidManager with banner, splash or plain
 * parameters according to the ad type. It then attaches an ActionHolder wrapping the callback and
 * starts the bid. Failures before the bid starts are reported through the callback, cast to
 * C2SBidFailureListener.
 */
package com.jalvator.ads.adapter.mintegral;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.e;
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;

import bidresult.C2SBidFailureListener;

import java.util.concurrent.atomic.AtomicReference;

import ads.callback.AdCallbackHub;

import app.dispatch2.DispatchRunnable;

import dispatch.BidCallback;

import app.core.ActionHolder;

/**
 * mintegral bidding用的配置
 */
public class MintegralBidConfig extends BaseBidConfig {

    public final AtomicReference<String> tokenReference = new AtomicReference<>(null);

    private final String TAG = "MintegralBidConfig";

    @Override
    public void initBid(Context context) {
    }

    /**
     * 刷新获取 bidding 所需的token
     */
    private void refreshBidderToken(Context context) {
        try {
            AdCallbackHub.getDefaultInstance().runOnMainThread(new DispatchRunnable(8, this, context, false));
        } catch (Exception ignore) {
        }

    }

    @Override
    public void executeC2SBid(Context context, String placementId, OptAdInfoInner optAdInfo, BidCallback c2SBidCallback) {
        try {
            // A null ad info ends the call at once, and the failure is sent only when a callback
            // was given.
            if (null == optAdInfo) {
                if (null != c2SBidCallback) {
                    ((C2SBidFailureListener) c2SBidCallback).onFailure("adDataInfo == null");
                }
                return;
            }
            String tempThisUnitId = optAdInfo.getAdId();

            // When e.r(14) is true, ad types 2, 3, 1, 4 and 5 replace their own id with a fixed
            // one. Type 8 and any other type keep the id from optAdInfo.getAdId().
            boolean testModeAdn = e.r(14);
            if (testModeAdn) {
                if (optAdInfo.getAdType() == 2) {
                    tempThisUnitId = "1542103";
                } else if (optAdInfo.getAdType() == 3) {
                    tempThisUnitId = "1542107";
                } else if (optAdInfo.getAdType() == 1) {
                    tempThisUnitId = "1542105";
                } else if (optAdInfo.getAdType() == 4) {
                    tempThisUnitId = "1542101";
                } else if (optAdInfo.getAdType() == 5) {
                    tempThisUnitId = "1566319";
                }
            }

            BidManager bidManager;
            // For example, type 8 with id "X" gets BannerBidRequestParams("", "X", e.c(300f),
            // e.c(250f)). Types without a branch here, such as 2, use the two-argument BidManager.
            if (optAdInfo.getAdType() == 1) {
                BannerBidRequestParams params = new BannerBidRequestParams("", tempThisUnitId, e.c(320f), e.c(50f));
                bidManager = new BidManager(params);
            } else if (optAdInfo.getAdType() == 8) {
                BannerBidRequestParams params = new BannerBidRequestParams("", tempThisUnitId, e.c(300f), e.c(250f));
                bidManager = new BidManager(params);
            } else if (optAdInfo.getAdType() == 5) {
                SplashBidRequestParams params = new SplashBidRequestParams("", tempThisUnitId, true, 2, 30, 30);
                bidManager = new BidManager(params);
            } else {
                bidManager = new BidManager("", tempThisUnitId);
            }

            bidManager.setBidListener(new ActionHolder(22, c2SBidCallback, context));
            bidManager.bid();
        } catch (Throwable e) {
            if (null != c2SBidCallback) {
                ((C2SBidFailureListener) c2SBidCallback).onFailure("Mintegral bid failed");
            }
        }
    }

    /**
     * 获取bidding 所需的token
     */
    @Override
    public String getBiddingToken(@NonNull Context context) {
        // On an Exception the method returns an empty string rather than null.
        try {
            String uid = BidManager.getBuyerUid(context);
            return uid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
