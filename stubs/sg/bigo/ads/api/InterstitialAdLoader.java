// Stand-in for Bigo Ads InterstitialAdLoader: a load completes at once on the main thread with a InterstitialAd.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public final class InterstitialAdLoader {
    private final AdLoadListener<InterstitialAd> listener;

    InterstitialAdLoader(Builder builder) {
        this.listener = builder.listener;
    }

    /**
     * Ignores the request and never calls onError; the Bigo SDK loads per slot and can fail.
     */
    public void loadAd(final InterstitialAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(new InterstitialAd());
                }
            }
        });
    }

    public static final class Builder {
        private AdLoadListener<InterstitialAd> listener;

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(this);
        }
    }
}
