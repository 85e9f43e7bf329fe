/*
 * When run, calls onInterstitialAdOpened on sdkListener.b; sdkListener must be set first.
 */
package sdk.callback;

public final class InterstitialOpenedPoster implements Runnable {
	   public com.ironsource.mediationsdk.sdk.f sdkListener;

    @Override
    public final void run() {    	
    	sdkListener.b.onInterstitialAdOpened();
    }


}
