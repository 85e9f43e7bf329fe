/*
 * Handles splash load results for a MintegralSplashAd, using the id captured at construction for
 * logging and marking. Success marks that id as loaded on the MintegralAdPlatform and calls
 * notifyShown. Failure releases the adapter's id and reports -1001 with the message and request
 * type; zoom-out support events are ignored.
 */
package ad.mintegral;

import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;

import app.core.ActionHolder;

public final class MintegralSplashLoadListener implements MBSplashLoadListener {
    public final MintegralSplashAd splashAd;
    public final String adId;

    public MintegralSplashLoadListener(MintegralSplashAd splashAd, String adId) {
        this.splashAd = splashAd;
        this.adId = adId;
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String msg, int reqType) {
        // Release goes through the adapter, so it uses the adapter's current adId, while
        // onLoadSuccessed marks the id held by this listener.
        splashAd.releaseLoadedAd();
        AdLog.d("third", "[Mtg] [开屏] 加载失败，adId：" + adId + " code：" + -1001 + " message：" + msg);
        splashAd.notifyError(-1001, -1, "msg : " + msg + " | reqType : " + reqType);
    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds, int reqType) {
        AdPlatform platform = ActionHolder.getInstance().getAdPlatform(14);
        if(platform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform)platform).addLoadedAdId(adId);
        }
        AdLog.d("third", "[Mtg] [开屏] 加载成功，adId：" + adId);
        splashAd.notifyShown();
    }

    @Override
    public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean zoomOutSet) {

    }
}
