/*
 * Ad image whose drawable and URI are plain fields that callers fill in, with the scale fixed at
 * 1.0.
 */
package mediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeImage extends NativeAd.Image {
    /**
     * Stays null unless a caller assigns it, because neither constructor sets it.
     */
    public Drawable drawable;
    public Uri uri;

    public NativeImage() {
    }

    public NativeImage(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return 1.0d;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
