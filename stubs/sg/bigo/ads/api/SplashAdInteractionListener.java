// Stand-in for Bigo Ads SplashAdInteractionListener: shown-ad events plus skip and finish.
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdSkipped();

    void onAdFinished();
}
