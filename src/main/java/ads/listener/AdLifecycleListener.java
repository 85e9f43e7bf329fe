/*
 * Declares nine callbacks that cover an ad from load and show through reward, completion and
 * dismissal, plus error, bid-win and revenue reports. isReady is the only one that returns a
 * value.
 */
package ads.listener;

import com.ads.base.model.Platform;
import com.ads.base.model.ShowType;

public interface AdLifecycleListener {

    public abstract void onLoad(Platform type, ShowType data);

    public abstract void onShow(ShowType data);

    public abstract void onDismiss();

    public abstract void onReward();

    public abstract boolean isReady();

    public abstract void onError(int code, String message);

    public abstract void onBidWon(Platform data, ShowType type, double value);

    public abstract void onComplete();

    public abstract void onRevenue(Platform data, ShowType type, double value);
}
