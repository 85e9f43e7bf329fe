// Stand-in for Bigo Ads NativeAdRequest: the slot to load.
package sg.bigo.ads.api;

public final class NativeAdRequest {
    private final String slotId;

    NativeAdRequest(Builder builder) {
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

        public NativeAdRequest build() {
            return new NativeAdRequest(this);
        }
    }
}
