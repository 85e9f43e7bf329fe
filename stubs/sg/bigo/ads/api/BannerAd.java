// Stand-in for Bigo Ads BannerAd: an empty banner view (made with the context given to
// BigoAdSdk.initialize).
package sg.bigo.ads.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import sg.bigo.ads.BigoAdSdk;

public class BannerAd extends Ad {
    private View view;

    public void setAdInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    /** Null before the SDK was initialized. */
    public View adView() {
        if (view == null) {
            Context context = BigoAdSdk.getContext();
            if (context != null) {
                view = new FrameLayout(context);
            }
        }
        return view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }
}
