/*
 * When run, hands segment to onSegmentReceived on sdkListener.d, skipping the call when
 * TextUtils.isEmpty finds segment null or empty.
 */
package sdk.callback;

import android.text.TextUtils;

public final class SegmentPoster implements Runnable {
    public String segment;
     public com.ironsource.mediationsdk.sdk.f sdkListener;
    
    @Override
    public final void run() {
        if (!TextUtils.isEmpty(segment)) {
        	sdkListener.d.onSegmentReceived(segment);
        }
    }
}
