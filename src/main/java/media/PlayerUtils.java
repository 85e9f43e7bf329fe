/*
 * Static helpers for a media player screen: a clamped progress percentage, a two-field time label,
 * and fullscreen system UI flags set on a decor view according to the cached SDK level.
 */
package media;

import android.os.Build;
import android.view.View;

public abstract class PlayerUtils {

    /**
     * Read once at class load and used to choose which flag set fullscreen applies.
     */
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    
    public static int percent(final long position, final long duration) {
        int percent = 0;
        if (duration > 0) {
            // Position 250 of 1000 gives 25; a zero or negative duration keeps 0, and 1500 of 1000
            // is clamped to 100.
            percent = (int) (position * 1.0 / duration * 100);
        }
        return Math.min(Math.max(0, percent), 100);
    }
    
    public static String formatTime(final long timeMs) {
        final StringBuilder formatBuilder = new StringBuilder();
        // Seconds within the current minute; 125000 ms gives 5.
        final long totalSeconds = timeMs % 3600000 % 60000 / 1000;
        // Counts whole minutes with no upper cap: 125000 ms gives 2, so the label reads 02:05, and
        // 750000 ms gives 12:30.
        final long hours = timeMs / 60000;
        
        // Values below 10 get a leading zero, and zero prints as 00.
        if (hours >= 10) {
            formatBuilder.append(hours);
        } else if (hours > 0) {
            formatBuilder.append(0).append(hours);
        } else {
            formatBuilder.append("00");
        }
        formatBuilder.append(":");
        
        if (totalSeconds >= 10) {
            formatBuilder.append(totalSeconds);
        } else if (totalSeconds > 0) {
            formatBuilder.append(0).append(totalSeconds);
        } else {
            formatBuilder.append("00");
        }
        return formatBuilder.toString();
    }
    
    public static void setFullscreen(final View decorView, final boolean fullscreen) {
        if (decorView == null) return;
        // false clears all flags and shows the system bars. true hides them with whatever flags
        // the running API level supports.
        if (!fullscreen) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else if (PlayerUtils.sdkVersion >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else if (PlayerUtils.sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }
}
