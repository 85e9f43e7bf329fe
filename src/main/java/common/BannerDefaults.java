package common;

import android.graphics.Color;

/**
 * Banner show defaults.
 */
public final class BannerDefaults {
    /** Container background while a banner shows, when the caller gives none. */
    public static final int BACKGROUND_COLOR = Color.TRANSPARENT;

    private BannerDefaults() {
    }
}
