/*
 * Forwards AdMob native ad listener events to NativeAdapter2, with its ad unit id for logging. The
 * clicked flag makes a click reported by both onAdClicked and onAdOpened reach notifyClick only
 * once.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;

public final class NativeListener2 extends AdListener {
    public final NativeAdapter2 adapter;
    public final String adId;
    public boolean clicked = false;

    public NativeListener2(NativeAdapter2 adapter, String adId) {
        this.adapter = adapter;
        this.adId = adId;
    }

    @Override
    public void onAdOpened() {
        // After onAdClicked, clicked is true, so this open adds no second click. An open with no
        // preceding click is notified here. Either way the flag is reset and notifyNativeAdLoaded
        // follows.
        if (!clicked) {
            adapter.notifyClick();
        }
        clicked = false;

        adapter.notifyNativeAdLoaded();
    }

    @Override
    public void onAdClicked() {
        clicked = true;
        AdLogUtil.log(new StringBuilder("[A4G] [" +"原生"+"] 点击，adId："), adId, "third");
        adapter.notifyClick();
    }

    @Override
    public void onAdClosed() {
        clicked = false;
        AdLogUtil.log(new StringBuilder("[A4G] [" +"原生"+"] 关闭，adId："), adId, "third");
        adapter.notifyLoaded();
    }


    @Override
    public void onAdImpression() {
        // Impression and close also reset clicked, so a stale flag can't suppress a later open's
        // click.
        clicked = false;
        AdLogUtil.log(new StringBuilder("[A4G] [" +"原生"+"] show成功，adId："), adId, "third");
        adapter.notifyClosed();
    }


    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdLog.d("third", "[A4G] [" +"原生"+"] 加载失败，adId："+ adId + " code：" + adError.getCode() + " message："+adError.toString());
        // Load failures are reported with code -1001 and the bare error text.
        adapter.notifyError(-1001, adError.getCode(), adError.toString());
    }
}
