// Stand-in for Google Mobile Ads' legacy formats.NativeAd: only its Image type (drawable, uri and
// scale of a native ad's image), which mediation adapters subclass.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
