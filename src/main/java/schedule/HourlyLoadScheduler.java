package schedule;

import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;

/**
 * Background hourly load control: in the first minutes of each hour background loads are held back
 * and run after a delay instead.
 */
public final class HourlyLoadScheduler {
    /** Minutes after the full hour during which background loads wait. */
    private static final int WINDOW_MINUTES = 5;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private HourlyLoadScheduler() {
    }

    public static boolean isHourlyWindow() {
        return Calendar.getInstance().get(Calendar.MINUTE) < WINDOW_MINUTES;
    }

    public static boolean shouldDelayLoad() {
        return isHourlyWindow();
    }

    public static void schedule(long delayMillis, Runnable task) {
        handler.postDelayed(task, delayMillis);
    }

    public static void postDelayed(long delayMillis, Runnable task) {
        handler.postDelayed(task, delayMillis);
    }
}
