/*
 * When run, passes the stored error to onRewardedVideoAdShowFailed on sdkListener.a; both fields
 * must be set before run.
 */
package sdk.callback;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class RewardedShowFailedPoster implements Runnable {
    public IronSourceError error;
   public com.ironsource.mediationsdk.sdk.f sdkListener;
    @Override
    public final void run() {
    	sdkListener.a.onRewardedVideoAdShowFailed(error);
    }
}
