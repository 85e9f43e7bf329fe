/*
 * Declares six callbacks that an ad source reports through: click, successful load, load failure
 * with a status code and name, timer ticks, show, and earned revenue.
 */
package ads.listener;

import com.ads.base.model.Platform;
import com.ads.base.model.ShowType;

public interface AdEventListener {

    public abstract void onAdClick();

    public abstract void onAdLoadFailed(Platform data, ShowType type, int status, String name);

    public abstract void onAdLoad(Platform data, ShowType type);

    public abstract void onAdTimer(long time, double value);

    public abstract void onAdShow(ShowType data);

    public abstract void onAdRevenue(Platform data, ShowType priceType, double revenue);
}
