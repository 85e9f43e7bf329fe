/*
 * When run, calls onOfferwallOpened on sdkListener.c_3; sdkListener must be set first.
 */
package sdk.callback;

public  final class OfferwallOpenedPoster implements Runnable {
    public com.ironsource.mediationsdk.sdk.f sdkListener;
    @Override
    public final void run() {
    	sdkListener.c_3.onOfferwallOpened();
    }
}
