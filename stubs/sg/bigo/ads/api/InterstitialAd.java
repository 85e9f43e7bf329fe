// Stand-in for Bigo Ads InterstitialAd: a show reports opened, impression and closed.
package sg.bigo.ads.api;

public class InterstitialAd extends Ad {
    public void setAdInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    public void show() {
        playShow(null);
    }
}
