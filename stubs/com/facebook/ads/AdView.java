package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

/** Stand-in for Facebook Audience Network's banner view; it shows no ad. */
public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    /** Passes a configuration change to the view itself. */
    public static void access$001(AdView view, Configuration newConfig) {
        view.onConfigurationChanged(newConfig);
    }
}
