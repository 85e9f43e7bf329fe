/*
 * When run, passes the stored error to onInterstitialAdShowFailed on sdkListener.b; both fields
 * must be set before run.
 */
package sdk.callback;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class InterstitialShowFailedPoster implements Runnable {
    public IronSourceError error;
    public com.ironsource.mediationsdk.sdk.f sdkListener;
    
    @Override
    public  final void run() {
    	sdkListener.b.onInterstitialAdShowFailed(error);
    }
}
