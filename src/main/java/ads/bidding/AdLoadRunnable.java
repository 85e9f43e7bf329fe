/*
 * Main-thread task, posted by BidResultListener, that makes the bidding loader reload. The case
 * index records which callback posted it: 0 and 1 for show failures, 2 for a shown ad, 3 for a
 * close. Every index ends in the same reloadAd(true) call.
 */
package ads.bidding;

public final class AdLoadRunnable implements Runnable {
    public final int caseIndex;
    public final BidResultListener owner;

    public AdLoadRunnable(BidResultListener bidResultListener, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = bidResultListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                this.owner.owner.reloadAd(true);
                return;
            case 1:
                this.owner.owner.reloadAd(true);
                return;
            case 2:
                this.owner.owner.reloadAd(true);
                return;
            default:
                this.owner.owner.reloadAd(true);
                return;
        }
    }
}
