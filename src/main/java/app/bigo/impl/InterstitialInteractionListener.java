/*
 * Turns Bigo interstitial callbacks into the adapter's click, close, show-failure and impression
 * notices, logging each with the adapter's adId at call time.
 */
package app.bigo.impl;

import com.jalvator.ads.admanager.log.AdLog;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

/**
 * Forwards Bigo interstitial show events to the adapter. It is attached in show whenever an ad
 * is loaded.
 */
public final class InterstitialInteractionListener implements AdInteractionListener {

    /**
     * Every callback reads adId from here when it fires, so a later loadAd changes what the logs
     * show.
     */
    public final InterstitialAdapter2 adapter;

    /** 构造器 */
    public InterstitialInteractionListener(InterstitialAdapter2 adapter) {
        this.adapter = adapter;
    }

    /** 广告被点击回调 */
    @Override
    public final void onAdClicked() {
        InterstitialAdapter2 adapter = this.adapter;

        AdLog.d("third", "[Bigo] [插页] 点击，adId：" + adapter.adId);

        adapter.notifyClicked();
    }

    /** 广告被关闭回调 */
    @Override
    public final void onAdClosed() {
        InterstitialAdapter2 adapter = this.adapter;

        AdLog.d("third", "[Bigo] [插页] 关闭，adId：" + adapter.adId);

        // forceClose on the adapter also calls notifyAdClosed directly, apart from this callback.
        adapter.notifyAdClosed();
    }

    /** 广告发生错误回调 */
    @Override
    public final void onAdError(AdError adError) {
        int code = adError.getCode();

        StringBuilder builder = new StringBuilder("[Bigo] [开屏] show失败，adId：");

        InterstitialAdapter2 adapter = this.adapter;

        androidx.concurrent.futures.a_2.x(builder, adapter.adId, " code：", code, " message：");
        AdLog.d("third", builder.append(adError.getMessage()).toString());

        // Example: code 5 with message "expired" becomes notifyShowFailed(-4002, 5,
        // "InterstitialAdapter2 | expired").
        adapter.notifyShowFailed(-4002, code, adapter.tag + " | " + adError.getMessage());

    }

    /** 广告展示成功回调 */
    @Override
    public final void onAdImpression() {

        InterstitialAdapter2 adapter = this.adapter;

        AdLog.d("third", "[Bigo] [插页] show成功，adId：" + adapter.adId);

        // Success comes first, then the impression, both from this one callback; nothing is
        // reported on open.
        adapter.notifyShowSuccess();

        adapter.notifyImpression();
    }

    /** 广告被打开回调 */
    @Override
    public final void onAdOpened() { }
}
