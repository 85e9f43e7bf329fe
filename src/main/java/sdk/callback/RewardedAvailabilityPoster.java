/*
 * When run, forwards the stored available flag to onRewardedVideoAvailabilityChanged on
 * sdkListener.a.
 */
package sdk.callback;

public final class RewardedAvailabilityPoster implements Runnable {
    public boolean available;
    public com.ironsource.mediationsdk.sdk.f sdkListener;
    @Override
    public final void run() {
    	sdkListener.a.onRewardedVideoAvailabilityChanged(available);
    }
}
