/*
 * Relays events from a shown Bigo banner to its BannerAdapter2, logging each with the adapter's
 * current adId.
 */
package app.bigo.impl;

import com.jalvator.ads.admanager.log.AdLog;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

/**
 * Forwards Bigo banner show events to the adapter. It is attached in show whenever a banner
 * exists.
 */
public final class BannerInteractionListener implements AdInteractionListener {

    /**
     * A new listener is made on each show call, and all of them report to this same adapter.
     */
    public final BannerAdapter2 adapter;

    /** 构造器 */
    public BannerInteractionListener(BannerAdapter2 adapter) {
        this.adapter = adapter;
    }

    /** 广告被点击 */
    @Override
    public final void onAdClicked() {
        BannerAdapter2 adapter = this.adapter;
        AdLog.d("third", "[Bigo] [Banner] 点击，adId：" + adapter.adId);
        adapter.notifyClicked();
    }

    /** 广告被关闭的回调 */
    @Override
    public final void onAdClosed() {
        BannerAdapter2 adapter = this.adapter;
        AdLog.d("third", "[Bigo] [Banner] 关闭，adId：" + adapter.adId);
        adapter.notifyAdClosed();
    }

    /** 广告展示失败的回调 */
    @Override
    public final void onAdError(AdError adError) {
        int code = adError.getCode();

        StringBuilder builder = new StringBuilder("[Bigo] [Banner] show失败，adId：");

        BannerAdapter2 adapter = this.adapter;

        androidx.concurrent.futures.a_2.x(builder, adapter.adId, " code：", code, " message：");
        AdLog.d("third", builder.append(adError.getMessage()).toString());

        // Show failures always use type -4002; for example SDK code 3 with message "no fill"
        // becomes notifyShowFailed(-4002, 3, "BannerAdapter2 | no fill").
        adapter.notifyShowFailed(-4002, code, adapter.tag + " | " + adError.getMessage());
    }

    /** 广告展示成功 回调 */
    @Override
    public final void onAdImpression() {

        BannerAdapter2 adapter = this.adapter;

        AdLog.d("third", "[Bigo] [Banner] show成功，adId：" + adapter.adId);

        // Success is signaled before the impression, and both come from this single callback.
        adapter.notifyShowSuccess();

        adapter.notifyImpression();
    }

    /** 广告被打开的回调 */
    @Override
    public final void onAdOpened() { }
}
