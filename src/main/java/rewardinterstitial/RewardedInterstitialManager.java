package rewardinterstitial;

import wrapper.RewardedInterstitialAdWrapper;

/**
 * State of one rewarded-interstitial placement: its id and the ad last taken for showing.
 */
public final class RewardedInterstitialManager {
    public String placementId;
    public RewardedInterstitialAdWrapper adConfig;
}
