/*
 * When run, calls onInterstitialAdClosed on sdkListener.b; sdkListener must be set first.
 */
package sdk.callback;

public final class InterstitialClosedPoster implements Runnable {
 public com.ironsource.mediationsdk.sdk.f sdkListener;
    @Override
    public final void run() {
    	sdkListener.b.onInterstitialAdClosed();
    }
}
