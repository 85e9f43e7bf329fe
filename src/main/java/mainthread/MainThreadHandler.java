package mainthread;

import android.os.Handler;
import android.os.Looper;

/**
 * The shared handler that runs tasks on the main thread.
 */
public final class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {
    }
}
