// Stand-in for Bigo Ads BannerAdLoader: a load completes at once on the main thread with a BannerAd.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public final class BannerAdLoader {
    private final AdLoadListener<BannerAd> listener;

    BannerAdLoader(Builder builder) {
        this.listener = builder.listener;
    }

    /**
     * Ignores the request and never calls onError; the Bigo SDK loads per slot and can fail.
     */
    public void loadAd(final BannerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(new BannerAd());
                }
            }
        });
    }

    public static final class Builder {
        private AdLoadListener<BannerAd> listener;

        public Builder withAdLoadListener(AdLoadListener<BannerAd> listener) {
            this.listener = listener;
            return this;
        }

        public BannerAdLoader build() {
            return new BannerAdLoader(this);
        }
    }
}
