// Stand-in for Bigo Ads NativeAdLoader: a load completes at once on the main thread with a NativeAd.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public final class NativeAdLoader {
    private final AdLoadListener<NativeAd> listener;

    NativeAdLoader(Builder builder) {
        this.listener = builder.listener;
    }

    /**
     * Ignores the request and never calls onError; the Bigo SDK loads per slot and can fail.
     */
    public void loadAd(final NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(new NativeAd());
                }
            }
        });
    }

    public static final class Builder {
        private AdLoadListener<NativeAd> listener;

        public Builder withAdLoadListener(AdLoadListener<NativeAd> listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
