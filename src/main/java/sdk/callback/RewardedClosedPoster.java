/*
 * When run, calls onRewardedVideoAdClosed on sdkListener.a; sdkListener must be set first.
 */
package sdk.callback;

public final class RewardedClosedPoster implements Runnable {
    public      com.ironsource.mediationsdk.sdk.f sdkListener;
    @Override
    public final void run() {
    	sdkListener.a.onRewardedVideoAdClosed();
    }
}
