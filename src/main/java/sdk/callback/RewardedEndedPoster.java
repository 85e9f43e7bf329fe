/*
 * When run, calls onRewardedVideoAdEnded on sdkListener.a; sdkListener must be set first.
 */
package sdk.callback;

public  final class RewardedEndedPoster implements Runnable {    public      com.ironsource.mediationsdk.sdk.f sdkListener;


    @Override
    public final void run() {
    	sdkListener.a.onRewardedVideoAdEnded();
    }

}
