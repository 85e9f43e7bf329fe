package sdk.callback;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程 CallbackLooperThread 运行一个 Looper, 通过 handler 在此线程上执行回调任务.
 */
public final class CallbackLooperThread extends Thread  {
    /**
     * Stays null until run has executed on the started thread.
     */
    public Handler handler;

    @Override
    public final void run() {
        // The Handler below binds to this thread's Looper, so prepare must come first.
        Looper.prepare();
        handler = new Handler();
        Looper.loop();
    }


}
