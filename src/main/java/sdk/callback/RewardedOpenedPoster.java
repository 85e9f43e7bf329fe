/*
 * When run, calls onRewardedVideoAdOpened on sdkListener.a; sdkListener must be set first.
 */
package sdk.callback;

public  final class RewardedOpenedPoster implements Runnable {
    public  com.ironsource.mediationsdk.sdk.f sdkListener;

    @Override
    public  final void run() {
    	sdkListener.a.onRewardedVideoAdOpened();
    }

}
