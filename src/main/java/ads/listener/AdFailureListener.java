/*
 * Declares five callbacks: show, error with a code and message, preload per platform, a bid with
 * its revenue, and close.
 */
package ads.listener;

import com.ads.base.model.Platform;
import com.ads.base.model.ShowType;

public interface AdFailureListener {

    public abstract void onShow(ShowType data);

    public abstract void onError(int code, String message);

    public abstract void onPreload(Platform type);

    public abstract void onBid(Platform data, double revenue);

    public abstract void onClose();
}
