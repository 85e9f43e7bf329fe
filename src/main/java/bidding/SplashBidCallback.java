/*
 * Relays the outcome of a client-side bid for a splash slot to an AnyThink ATBiddingListener and
 * mirrors it in SplashAdapter.isReady. Successes carry the price in USD plus a random UUID token,
 * and failures carry the text "bid failed". Neither passes a cached ad object.
 */
package bidding;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.jalvator.ads.adapter.toponCustom.SplashAdapter;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.UUID;

import ads.AdResource;

public final class SplashBidCallback implements AdResource {
    public final SplashAdapter adapter;
    public final ATBiddingListener listener;

    public SplashBidCallback(SplashAdapter adapter, ATBiddingListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onUnReady() {
        AdLog.d("third", "[ToponCustom] [开屏] onToponCustomUnReady");
        // Unlike onFailed, this path leaves the listener alone, so only later reads of isReady see
        // the change.
        this.adapter.isReady = false;
    }

    @Override
    public final void onSuccess(double price) {
        AdLog.d("third", "[ToponCustom] [开屏] onC2SSuccess price：" + price);
        ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.USD;
        String uuid = UUID.randomUUID().toString();
        // Readiness is recorded before the listener is told, so the listener already sees the
        // adapter as ready.
        this.adapter.isReady = true;
        if (this.listener != null) {
            ATBiddingResult result = ATBiddingResult.success(price, uuid, null, currency);
            this.listener.onC2SBiddingResultWithCache(result, null);
        }
    }

    @Override
    public final void onFailed() {
        AdLog.d("third", "[ToponCustom] [开屏] onC2SSuccess onC2SFailed111");
        this.adapter.isReady = false;
        if (this.listener != null) {
            String err = "bid failed";
            ATBiddingResult result = ATBiddingResult.fail(err);
            this.listener.onC2SBiddingResultWithCache(result, null);
        }
    }

}
