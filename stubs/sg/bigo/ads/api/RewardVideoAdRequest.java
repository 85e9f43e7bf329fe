// Stand-in for Bigo Ads RewardVideoAdRequest: the slot to load.
package sg.bigo.ads.api;

public final class RewardVideoAdRequest {
    private final String slotId;

    RewardVideoAdRequest(Builder builder) {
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

        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest(this);
        }
    }
}
