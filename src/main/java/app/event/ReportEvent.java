/*
 * Base for the launch, interact and register reporters, sharing a static set of report keys in
 * flight and a retry backoff schedule.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArraySet;

import analytics2.DataSender;

/**
 * 启动、活跃和注册事件的上报基类。
 */
public abstract class ReportEvent extends DataSender {
    /**
     * Holds keys claimed by subclasses' canSend and released by their reset or sendImmediately;
     * the copy-on-write set allows concurrent add and remove.
     */
    public static final CopyOnWriteArraySet inReporting = new CopyOnWriteArraySet();

    @Override
    public final String getUrl(Context context) {
        // 条件恒为false，始终使用默认地址
        if (!TextUtils.isEmpty(null)) {
            return null;
        }
        return super.getUrl(context);
    }

    @Override
    public final int nextDelay(int retry) {
        // Retries 0 and 1 wait 100; after that the delay is 500 * 2^(retry-2) with the exponent
        // capped at 12, so retry 2 gives 500, retry 5 gives 4000, and retry 14 or later gives
        // 2048000.
        if (retry < 2) {
            return 100;
        }
        int t = retry - 2;
        if (t > 12) {
            t = 12;
        }
        return (int) (Math.pow(2.0, t) * 500.0);
    }
}
