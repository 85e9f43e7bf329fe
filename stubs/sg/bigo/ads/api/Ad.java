// Stand-in for Bigo Ads Ad: a loaded ad. It carries no bid (getBid is null) and a show reports
// opened, impression and closed to its interaction listener.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {

    /** Bid price of a bidding ad, and how the auction ended for it. */
    public interface Bid {
        double getPrice();

        void notifyWin(Double secPrice, String secBidder);

        void notifyLoss(Double firstPrice, String firstBidder, int lossReason);
    }

    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected AdInteractionListener interactionListener;
    private boolean destroyed;

    public Bid getBid() {
        return null;
    }

    public boolean isExpired() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        interactionListener = null;
    }

    /** Plays a show: opened and impression, then closed; closeHook runs between (rewards etc.). */
    protected void playShow(final Runnable closeHook) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                AdInteractionListener listener = interactionListener;
                if (listener == null) {
                    return;
                }
                if (destroyed) {
                    listener.onAdError(new AdError(1001, "The ad has been destroyed."));
                    return;
                }
                listener.onAdOpened();
                listener.onAdImpression();
                if (closeHook != null) {
                    closeHook.run();
                }
                listener.onAdClosed();
            }
        });
    }
}
