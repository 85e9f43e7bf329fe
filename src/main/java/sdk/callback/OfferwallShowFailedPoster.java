/*
 * When run, passes the stored error to onOfferwallShowFailed on sdkListener.c_3; both fields must
 * be set before run.
 */
package sdk.callback;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class OfferwallShowFailedPoster implements Runnable {
    public IronSourceError error;

    public com.ironsource.mediationsdk.sdk.f sdkListener;
    
    @Override
    public final void run() {
    	sdkListener.c_3.onOfferwallShowFailed(error);
    }
}
