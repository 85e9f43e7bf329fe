// Stand-in for Bigo Ads RewardVideoAdLoader: a load completes at once on the main thread with a RewardVideoAd.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public final class RewardVideoAdLoader {
    private final AdLoadListener<RewardVideoAd> listener;

    RewardVideoAdLoader(Builder builder) {
        this.listener = builder.listener;
    }

    /**
     * Ignores the request and never fails, unlike the real loader, which fetches an ad for its
     * slot.
     */
    public void loadAd(final RewardVideoAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(new RewardVideoAd());
                }
            }
        });
    }

    public static final class Builder {
        private AdLoadListener<RewardVideoAd> listener;

        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(this);
        }
    }
}
