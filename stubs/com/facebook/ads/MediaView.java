// Stand-in for Facebook Audience Network MediaView: the view a native ad's video or image plays in.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private MediaViewListener listener;
    public Object mAdComponentViewApi;
    public com.facebook.ads.internal.api.MediaViewApi mMediaViewApi;
    public final com.facebook.ads.internal.api.AdViewConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new com.facebook.ads.internal.api.AdViewConstructorParams(context);
    }

    public void attachAdComponentViewApi(Object api) {
        mAdComponentViewApi = api;
    }

    /**
     * The listener is stored but never called here, whereas Audience Network reports playback
     * events to it.
     */
    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
