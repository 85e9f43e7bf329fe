package loader;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

/**
 * Loads one placement. A placement's waterfall (which platforms and ad units to request) comes
 * from the ad server's placement config; without one there is nothing to request, and the load
 * ends with ERROR_LOAD_NO_CONFIG.
 */
public class PlacementLoader {
    public final String placementId;
    public final int adType;

    private volatile boolean loadComplete;
    private volatile boolean autoLoad;
    private volatile boolean released;

    public PlacementLoader(String placementId, int adType) {
        this.placementId = placementId;
        this.adType = adType;
    }

    public void requestLoad(boolean autoLoad, OptAdLoadListener listener) {
        released = false;
        this.autoLoad = autoLoad;
        loadComplete = true;
        if (listener != null) {
            OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
        }
    }

    public boolean isLoadComplete() {
        return loadComplete && !released;
    }

    public void stopAutoLoad() {
        autoLoad = false;
    }

    /** Drops a pending request; nothing more is loaded until the next request. */
    public void cancel() {
        autoLoad = false;
    }

    public void release() {
        released = true;
        autoLoad = false;
    }

    public void destroy() {
        release();
        loadComplete = false;
    }
}
