/*
 * When run, forwards the stored available flag to onOfferwallAvailable on sdkListener.c_3.
 */
package sdk.callback;

public final class OfferwallAvailablePoster implements Runnable {
    public boolean available;
    public com.ironsource.mediationsdk.sdk.f sdkListener;

    @Override
    public  final void run() {
    	sdkListener.c_3.onOfferwallAvailable(available);
    }
}
