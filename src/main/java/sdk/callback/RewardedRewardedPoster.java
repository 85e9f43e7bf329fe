/*
 * When run, passes the stored placement to onRewardedVideoAdRewarded on sdkListener.a; assign both
 * fields before run.
 */
package sdk.callback;

import com.ironsource.mediationsdk.model.Placement;

public  final class RewardedRewardedPoster implements Runnable {   public Placement placement;
    public  com.ironsource.mediationsdk.sdk.f sdkListener;

    @Override
    public  final void run() {
    	sdkListener.a.onRewardedVideoAdRewarded(placement);
    }

}
