/*
 * Collects the ActivityManager, display metrics and a memory multiplier. The multiplier is 4
 * before API 26 and 1 from API 26 on, and it drops to 0 on API 26+ devices that report low RAM.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import ads.callback.AdCallbackHub;

public final class MemorySizeConfig {
    public static final int defaultMultiplier = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public final ActivityManager activityManager;
    public final Context context;
    public float multiplier;
    public final AdCallbackHub screenMetrics;

    public MemorySizeConfig(Context context) {
        this.multiplier = defaultMultiplier;
        this.context = context;
        // "activity" is the ActivityManager system service name.
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.screenMetrics = new AdCallbackHub(context.getResources().getDisplayMetrics(), 6);
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.multiplier = 0.0f;
        }
    }
}
