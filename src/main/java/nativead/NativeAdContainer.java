package nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvator.ads.optActualAd.nativeadrender.AdChoicesView;

/**
 * The view a native ad is rendered into. The renderer binds the template's parts (title,
 * description, call to action, media, icon, ad-choices and ad-flag views); a network adapter then
 * fills them from its ad and registers them for clicks.
 */
public class NativeAdContainer extends RelativeLayout {
    private View titleView;
    private View descView;
    private View callToActionView;
    private ViewGroup mediaView;
    private ViewGroup adIconView;
    private AdChoicesView adChoicesView;
    private View adFlagView;

    public NativeAdContainer(Context context) {
        super(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the template's parts; any of them may be null when the template lacks it. */
    public void bindViews(View titleView, View descView, View callToActionView, ViewGroup mediaView,
                          ViewGroup adIconView, AdChoicesView adChoicesView, View adFlagView) {
        this.titleView = titleView;
        this.descView = descView;
        this.callToActionView = callToActionView;
        this.mediaView = mediaView;
        this.adIconView = adIconView;
        this.adChoicesView = adChoicesView;
        this.adFlagView = adFlagView;
    }

    public void setTitle(String title) {
        setText(titleView, title);
    }

    public void setDesc(String desc) {
        setText(descView, desc);
    }

    public void setcallToActionViewText(String text) {
        setText(callToActionView, text);
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public View getTitleView() {
        return titleView;
    }

    public View getDescView() {
        return descView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public ViewGroup getMediaView() {
        return mediaView;
    }

    public ViewGroup getAdIconView() {
        return adIconView;
    }

    public AdChoicesView getAdChoicesView() {
        return adChoicesView;
    }

    public View getAdFlagView() {
        return adFlagView;
    }
}
