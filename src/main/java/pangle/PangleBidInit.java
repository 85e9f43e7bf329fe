package pangle;

import com.jalvator.ads.admanager.log.AdLog;

import callback.PlatformInitListener;
import callback.InitError;

/**
 * Init callback of the Pangle bid setup (PangleBidConfig.initBid): the bidding token is read from
 * the SDK when a bid is made, so the outcome is only logged.
 */
public final class PangleBidInit implements PlatformInitListener {
    @Override
    public void onInitSuccess(int adPlatformId) {
        AdLog.d("third", "[Pangle] bid init success, platform " + adPlatformId);
    }

    @Override
    public void onInitFailure(int adPlatformId, InitError initError) {
        AdLog.d("third", "[Pangle] bid init fail, platform " + adPlatformId + " " + initError.getMessage());
    }
}
