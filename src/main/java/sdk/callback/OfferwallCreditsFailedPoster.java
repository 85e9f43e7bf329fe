/*
 * When run, passes the stored error to onGetOfferwallCreditsFailed on sdkListener.c_3; both fields
 * must be set before run.
 */
package sdk.callback;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class OfferwallCreditsFailedPoster implements Runnable {
	  public IronSourceError error;

   public com.ironsource.mediationsdk.sdk.f sdkListener;
    @Override
    public final void run() {
    	sdkListener.c_3.onGetOfferwallCreditsFailed(error);
    }
}
