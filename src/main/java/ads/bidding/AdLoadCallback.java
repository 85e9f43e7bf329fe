/*
 * Picks the next loading step for a BidAdLoader once a bid list load finishes, based on the type
 * fixed at construction. Type 0 continues the partial-load path from the loader's loadList. Any
 * other type continues the bid path from its bidList. An empty list falls back to the loader's
 * cached-ad or bid-ad loading instead.
 */
package ads.bidding;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.ads.EventBusPoster;
import app.dispatch2.DispatchRunnable;
import schedule.ScheduleUtil;
import ads.waterfall.ListLoadListener;

public final class AdLoadCallback implements ListLoadListener {
    public final Context context;
    public final BidAdLoader owner;
    public final int type;

    public AdLoadCallback(BidAdLoader bidAdLoader, Context context, int type) {
        this.type = type;
        this.owner = bidAdLoader;
        this.context = context;
    }

    @Override // ads.waterfall.ListLoadListener
    public final void onLoad(List list) {
        // Only type 0 takes the partial-load branch; every other value, including negatives, takes
        // the bid branch.
        switch (this.type) {
            case 0:
                StringBuilder sb = new StringBuilder("[");
                EventBusPoster.appendTagged(sb, this.owner.tag, "] 局部加载，bid完成", "algorithm");
                BidAdLoader bidAdLoader = this.owner;
                if (bidAdLoader.loadList.isEmpty()) {
                    EventBusPoster.logTagged("[", bidAdLoader.tag, "] 局部加载，bid完成，加载列表为空", "algorithm");
                    bidAdLoader.loadCachedAds(true, false);
                } else {
                    // The start time is stamped before either dispatch path, so both paths see it.
                    // On the main thread, the load is wrapped in a DispatchRunnable and handed to
                    // ScheduleUtil.schedule instead of running inline. On any other thread,
                    // loadFromList runs directly on the calling thread.
                    bidAdLoader.loadStartTime = System.currentTimeMillis();
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        ScheduleUtil.schedule(new DispatchRunnable(15, bidAdLoader, this.context, false));
                    } else {
                        bidAdLoader.loadFromList(this.context);
                    }
                }
                return;
            default:
                StringBuilder sb2 = new StringBuilder("[");
                EventBusPoster.appendTagged(sb2, this.owner.tag, "] bid分支，bid完成", "algorithm");
                BidAdLoader bidAdLoader2 = this.owner;
                ArrayList arrayList = bidAdLoader2.bidList;
                // With no bid items, loadBidAds(false, false) is used; otherwise the whole bidList
                // goes to loadBidItems with flags true, false, false.
                if (arrayList.isEmpty()) {
                    EventBusPoster.logTagged("[", bidAdLoader2.tag, "] bid分支，bid完成，加载列表为空", "algorithm");
                    bidAdLoader2.loadBidAds(false, false);
                } else {
                    bidAdLoader2.loadBidItems(this.context, arrayList, true, false, false);
                }
                return;
        }
    }
}
