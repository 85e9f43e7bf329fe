// Stand-in for Bigo Ads RewardVideoAd: a show reports opened, impression, the reward and closed.
package sg.bigo.ads.api;

public class RewardVideoAd extends Ad {
    public void setAdInteractionListener(RewardAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void show() {
        playShow(new Runnable() {
            @Override
            public void run() {
                if (interactionListener instanceof RewardAdInteractionListener) {
                    ((RewardAdInteractionListener) interactionListener).onAdRewarded();
                }
            }
        });
    }
}
