/*
 * Relays the outcome of a client-side bid for a native slot to an AnyThink ATBiddingListener and
 * tracks it in NativeAdapter.isReady. On a win it also hands the listener a CustomNativeAd as the
 * cached ad object, so that object rather than null travels with the success result. Failures pass
 * null.
 */
package bidding;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.jalvator.ads.adapter.toponCustom.NativeAdapter;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.UUID;

import ads.AdResource;

public final class NativeBidCallback implements AdResource {
    public final NativeAdapter adapter;
    public final ATBiddingListener listener;

    public NativeBidCallback(NativeAdapter adapter, ATBiddingListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onUnReady() {
        AdLog.d("third", "[ToponCustom] [原生] onToponCustomUnReady");
        // Clears readiness without telling the listener.
        this.adapter.isReady = false;
    }

    @Override
    public final void onSuccess(double price) {
        AdLog.d("third", "[ToponCustom] [原生] onC2SSuccess price：" + price);
        ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.USD;
        String uuid = UUID.randomUUID().toString();
        this.adapter.isReady = true;
        // A new CustomNativeAd is built on every win and carries the adapter's customMap as its
        // network info. It is created even when the listener is null, and in that case it is
        // simply dropped.
        CustomNativeAd mNativeAd = new CustomNativeAd();
        mNativeAd.setNetworkInfoMap(this.adapter.customMap);
        if (this.listener != null) {
            ATBiddingResult result = ATBiddingResult.success(price, uuid, null, currency);
            this.listener.onC2SBiddingResultWithCache(result, mNativeAd);
        }
    }

    @Override
    public final void onFailed() {
        AdLog.d("third", "[ToponCustom] [原生] onC2SSuccess onC2SFailed111");
        this.adapter.isReady = false;
        if (this.listener != null) {
            String err = "bid failed";
            ATBiddingResult result = ATBiddingResult.fail(err);
            this.listener.onC2SBiddingResultWithCache(result, null);
        }
    }

}
