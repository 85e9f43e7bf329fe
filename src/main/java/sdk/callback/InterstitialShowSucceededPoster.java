/*
 * When run, calls onInterstitialAdShowSucceeded on sdkListener.b; sdkListener must be assigned
 * first.
 */
package sdk.callback;

public final class InterstitialShowSucceededPoster implements Runnable {
    public com.ironsource.mediationsdk.sdk.f sdkListener;
    @Override
    public final void run() {
    	sdkListener.b.onInterstitialAdShowSucceeded();
    }

}
