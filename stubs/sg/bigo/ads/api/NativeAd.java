// Stand-in for Bigo Ads NativeAd: an image native ad with empty texts; binding the views records
// them and nothing is drawn.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends Ad {
    public enum CreativeType {
        IMAGE,
        VIDEO
    }

    private final VideoController videoController = new VideoController();

    public void setAdInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public CreativeType getCreativeType() {
        return CreativeType.IMAGE;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * Unlike the Bigo SDK, wires no clicks to these views, so onAdClicked never fires here.
     */
    public void registerViewForInteraction(ViewGroup adView, MediaView mediaView, ImageView iconView,
                                           AdOptionsView optionsView, List<View> clickableViews) {
        AdInteractionListener listener = interactionListener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}
