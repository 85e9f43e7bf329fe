// Stand-in for Bigo Ads InterstitialAdRequest: the slot to load.
package sg.bigo.ads.api;

public final class InterstitialAdRequest {
    private final String slotId;

    InterstitialAdRequest(Builder builder) {
        this.slotId = builder.slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public static final class Builder {
        private String slotId = "";

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(this);
        }
    }
}
