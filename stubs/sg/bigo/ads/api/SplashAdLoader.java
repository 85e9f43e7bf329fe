// Stand-in for Bigo Ads SplashAdLoader: a load completes at once on the main thread with a SplashAd.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public final class SplashAdLoader {
    private final AdLoadListener<SplashAd> listener;

    SplashAdLoader(Builder builder) {
        this.listener = builder.listener;
    }

    /**
     * Ignores the request and never reports an error; the real loader fetches for the slot and can
     * fail.
     */
    public void loadAd(final SplashAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(new SplashAd());
                }
            }
        });
    }

    public static final class Builder {
        private AdLoadListener<SplashAd> listener;

        public Builder withAdLoadListener(AdLoadListener<SplashAd> listener) {
            this.listener = listener;
            return this;
        }

        public SplashAdLoader build() {
            return new SplashAdLoader(this);
        }
    }
}
