/*
 * Relays the outcome of a client-side bid for a banner slot to an AnyThink ATBiddingListener and
 * keeps the BannerAdapter's readiness in step. A win marks the adapter ready, gives it a blank
 * View as bannerView, and reports the price in USD with a fresh random UUID as the token. A loss
 * or an unready signal clears both fields.
 */
package bidding;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.jalvator.ads.adapter.toponCustom.BannerAdapter;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.UUID;

import ads.AdResource;

public final class BannerBidCallback implements AdResource {
    public final BannerAdapter adapter;
    public final Context context;
    public final ATBiddingListener listener;

    public BannerBidCallback(BannerAdapter adapter, Context context, ATBiddingListener listener) {
        this.adapter = adapter;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onUnReady() {
        AdLog.d("third", "[ToponCustom] [Banner] onToponCustomUnReady");
        BannerAdapter adapter = this.adapter;
        // Only adapter state is reset here; unlike onFailed, no result goes to the listener.
        adapter.isReady = false;
        adapter.bannerView = null;
    }

    @Override
    public final void onSuccess(double price) {
        AdLog.d("third", "[ToponCustom] [Banner] onC2SSuccess price：" + price);
        ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.USD;
        String uuid = UUID.randomUUID().toString();
        BannerAdapter adapter = this.adapter;
        adapter.isReady = true;
        BannerAdapter bannerAdapter = adapter;
        // The placeholder View is built from the stored context. It is assigned before the
        // listener hears of the win, so anything the listener reads from the adapter is already
        // set.
        View contentView = new View(this.context);
        bannerAdapter.bannerView = contentView;
        if (this.listener != null) {
            ATBiddingResult result = ATBiddingResult.success(price, uuid, null, currency);
            this.listener.onC2SBiddingResultWithCache(result, null);
        }
    }

    @Override
    public final void onFailed() {
        AdLog.d("third", "[ToponCustom] [Banner] onC2SSuccess onC2SFailed111");
        BannerAdapter adapter = this.adapter;
        adapter.isReady = false;
        adapter.bannerView = null;
        if (this.listener != null) {
            String err = "bid failed";
            ATBiddingResult result = ATBiddingResult.fail(err);
            this.listener.onC2SBiddingResultWithCache(result, null);
        }
    }

}
