// Stand-in for Bigo Ads SplashAd: a show reports opened, impression, finished and closed.
package sg.bigo.ads.api;

public class SplashAd extends Ad {
    public void setAdInteractionListener(SplashAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void show() {
        playShow(new Runnable() {
            @Override
            public void run() {
                if (interactionListener instanceof SplashAdInteractionListener) {
                    ((SplashAdInteractionListener) interactionListener).onAdFinished();
                }
            }
        });
    }
}
