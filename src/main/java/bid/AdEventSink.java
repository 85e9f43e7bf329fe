package bid;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/**
 * Hears how a bidding ad's auction ended (the resultNotifier of a bid result), so it can tell
 * its ad network: won against the loser, or lost to the winner for a reason.
 */
public interface AdEventSink {
    void notifyWin(OptAdInfoInner winner, OptAdInfoInner loser);

    void notifyLoss(OptAdInfoInner winner, OptAdInfoInner loser, AdLossReason reason);
}
