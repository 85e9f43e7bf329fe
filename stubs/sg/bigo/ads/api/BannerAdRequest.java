// Stand-in for Bigo Ads BannerAdRequest: the slot to load and its banner sizes.
package sg.bigo.ads.api;

public final class BannerAdRequest {
    private final String slotId;
    private final AdSize[] sizes;

    BannerAdRequest(Builder builder) {
        this.slotId = builder.slotId;
        this.sizes = builder.sizes;
    }

    public String getSlotId() {
        return slotId;
    }

    public static final class Builder {
        private String slotId = "";
        private AdSize[] sizes = {AdSize.BANNER};

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withAdSizes(AdSize... sizes) {
            this.sizes = sizes;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(this);
        }
    }
}
