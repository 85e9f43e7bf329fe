/*
 * When run, passes the stored placement to onRewardedVideoAdClicked on sdkListener.a; assign both
 * fields before run.
 */
package sdk.callback;

import com.ironsource.mediationsdk.model.Placement;

public  final class RewardedClickedPoster implements Runnable {
    public Placement placement;
    public  com.ironsource.mediationsdk.sdk.f sdkListener;

    @Override
    public  final void run() {
    	sdkListener.a.onRewardedVideoAdClicked(placement);
    }

}
