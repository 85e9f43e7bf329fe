// Stand-in for Bigo Ads RewardAdInteractionListener: shown-ad events plus the reward.
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
