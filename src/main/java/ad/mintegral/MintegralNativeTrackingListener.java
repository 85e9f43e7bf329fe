/*
 * Of all the SDK's tracking callbacks, only onFinishRedirection has an effect: it calls
 * notifyNativeAdLoaded on the MintegralNativeAd given at construction. Download, loading and
 * redirection start or failure events are ignored.
 */
package ad.mintegral;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;

/**
 * Mintegral native 点击事件追踪
 */
public final class MintegralNativeTrackingListener implements NativeListener.NativeTrackingListener {

    /**
     * onFinishRedirection uses this without a null check, so the constructor must receive a
     * non-null ad.
     */
    public final MintegralNativeAd mNativeAd;

    public MintegralNativeTrackingListener(MintegralNativeAd nativeAd) {
        this.mNativeAd = nativeAd;
    }

    @Override
    public void onDismissLoading(Campaign campaign) {
    }

    @Override
    public void onDownloadFinish(Campaign campaign) {
    }

    @Override
    public void onDownloadProgress(int i) {
    }

    @Override
    public void onDownloadStart(Campaign campaign) {
    }

    @Override
    public void onFinishRedirection(Campaign campaign, String url) {
        //点击跳转结束回调
        mNativeAd.notifyNativeAdLoaded();
    }

    @Override
    public boolean onInterceptDefaultLoadingDialog() {
        //不拦截默认的dialog UI
        return false;
    }

    @Override
    public void onRedirectionFailed(Campaign campaign, String url) {

    }

    @Override
    public void onShowLoading(Campaign campaign) {

    }

    @Override
    public void onStartRedirection(Campaign campaign, String url) {

    }
}
