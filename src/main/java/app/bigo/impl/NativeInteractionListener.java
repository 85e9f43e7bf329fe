/*
 * Forwards clicks, closes and show errors of a Bigo native ad to BigoNativeAd. Impressions and
 * opens are received but not reported, so this listener never signals show success.
 */
package app.bigo.impl;

import com.jalvator.ads.admanager.log.AdLog;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

public final class NativeInteractionListener implements AdInteractionListener {

    /**
     * adId and tag are read from it each time a callback fires.
     */
    public final BigoNativeAd adapter;

    /** 构造器 */
    public NativeInteractionListener(BigoNativeAd adapter) {
        this.adapter = adapter;
    }

    /** 广告被点击 */
    @Override
    public final void onAdClicked() {
        BigoNativeAd adapter = this.adapter;
        AdLog.d("third", "[Bigo] [原生] 点击，adId：" + adapter.adId);
        adapter.notifyClicked();
    }

    /** 广告被关闭的回调 */
    @Override
    public final void onAdClosed() {
        BigoNativeAd adapter = this.adapter;
        AdLog.d("third", "[Bigo] [原生] 关闭，adId：" + adapter.adId);
        adapter.notifyAdClosed();
    }

    /** 广告展示失败的回调 */
    @Override
    public final void onAdError(AdError adError) {
        int code = adError.getCode();

        StringBuilder builder = new StringBuilder("[Bigo] [原生] show失败，adId：");

        BigoNativeAd adapter = this.adapter;

        androidx.concurrent.futures.a_2.x(builder, adapter.adId, " code：", code, " message：");
        AdLog.d("third", builder.append(adError.getMessage()).toString());

        // Show failures use type -4002 and the SDK code, with the message prefixed by the
        // adapter's tag and " | ".
        adapter.notifyShowFailed(-4002, code, adapter.tag + " | " + adError.getMessage());
    }

    /** 广告展示成功 回调 */
    @Override
    public final void onAdImpression() { }

    /** 广告被打开的回调 */
    @Override
    public final void onAdOpened() { }
}
