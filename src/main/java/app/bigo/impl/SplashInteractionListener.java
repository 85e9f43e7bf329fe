/*
 * Forwards splash clicks, closes, show errors and impressions to SplashAdapter2; finish and skip
 * are only logged, and open is ignored.
 */
package app.bigo.impl;

import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.SplashAdInteractionListener;

/**
 * Forwards Bigo splash show events to the adapter. It is attached only when show runs.
 */
public final class SplashInteractionListener implements SplashAdInteractionListener {

    /**
     * Read when each callback fires, so the logs use the adapter's adId at that moment.
     */
    public final SplashAdapter2 adapter;

    /** 构造器 */
    public SplashInteractionListener(SplashAdapter2 adapter) {
        this.adapter = adapter;
    }

    /** 广告被点击回调 */
    @Override
    public final void onAdClicked() {
        SplashAdapter2 adapter = this.adapter;

        AdLog.d("third", "[Bigo] [开屏] 点击，adId：" + adapter.adId);

        adapter.notifyClicked();
    }

    /** 广告被关闭回调 */
    @Override
    public final void onAdClosed() {
        SplashAdapter2 adapter = this.adapter;

        AdLog.d("third", "[Bigo] [开屏] 关闭，adId：" + adapter.adId);

        // The only callback here that reports a close; finishing or skipping does not call
        // notifyAdClosed.
        adapter.notifyAdClosed();
    }

    /**
     * 广告发生错误回调 <br/>
     * @param adError 广告错误
     */
    @Override
    public final void onAdError(AdError adError) {
        int code = adError.getCode();

        StringBuilder builder = new StringBuilder("[Bigo] [开屏] show失败，adId：");

        SplashAdapter2 adapter = this.adapter;

        androidx.concurrent.futures.a_2.x(builder, adapter.adId, " code：", code, " message：");
        AdLog.d("third", builder.append(adError.getMessage()).toString());

        // Example: code 2 with message "timeout" becomes notifyShowFailed(-4002, 2, "c |
        // timeout").
        adapter.notifyShowFailed(-4002, code, "c" + " | " + adError.getMessage());

    }

    /** 广告播放完毕的回调 */
    @Override
    public final void onAdFinished() {
        // Logged only; the adapter is not told that the ad finished.
        AdLogUtil.log(new StringBuilder("[Bigo] [开屏] Finish，adId："), this.adapter.adId, "third");
    }

    /** 广告被跳过回调 */
    @Override
    public final void onAdSkipped() {
        // A skip is logged but not reported; any close notice still has to come from onAdClosed.
        AdLogUtil.log(new StringBuilder("[Bigo] [开屏] Skip，adId："), this.adapter.adId, "third");
    }

    /** 广告展示成功的回调 */
    @Override
    public final void onAdImpression() {

        SplashAdapter2 adapter = this.adapter;

        AdLog.d("third", "[Bigo] [开屏] show成功，adId：" + adapter.adId);

        // Show success is signaled before the impression, both from this one callback.
        adapter.notifyShowSuccess();

        adapter.notifyImpression();
    }

    /** 广告被打开回调 */
    @Override
    public final void onAdOpened() { }
}
