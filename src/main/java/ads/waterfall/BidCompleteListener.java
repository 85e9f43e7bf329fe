package ads.waterfall;

import java.util.List;

/** Told when a placement's bidding round has finished, with the bid ad units that answered. */
public interface BidCompleteListener {
    void onBidComplete(List list);
}
