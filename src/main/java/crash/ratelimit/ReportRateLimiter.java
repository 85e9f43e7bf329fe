/*
 * Pairs crash-report sending with a single-thread executor, whose bounded queue holds capacity
 * tasks, and a level counter that tracks how long that queue stays full. getCurrentLevel moves the
 * level up one step per elapsed interval while the queue is full and down while it is not, keeping
 * it between 0 and 100. sendReport passes a Crashlytics report to the transport at the highest
 * priority, with a callback that carries this limiter, the completion source, the data, and
 * whether the send came within two seconds of construction.
 */
package crash.ratelimit;

import android.os.SystemClock;
import android.util.Log;

import report.ReportData;
import app.core.ActionHolder;
import billing.pay.PurchaseQueryCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.messaging.v_2;
import settings.RateLimiterConfig;
import transport.EventType;
import transport.ReportEvent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 上报限速器
 */
public final class ReportRateLimiter {
    /**
     * Also sets the queue size. The cast truncates, so 10.7 allows 10 queued tasks, and it must be
     * at least 1 for ArrayBlockingQueue.
     */
    public final double capacity;
    public final double decreaseFactor;
    /**
     * Converted from seconds, for example 60 → 60000. It must be nonzero, since getCurrentLevel
     * divides by it.
     */
    public final long intervalMillis;
    public final ActionHolder listener;
    public final v_2 transport;
    public final ThreadPoolExecutor executor;
    // 创建时的开机时长
    public final long lastEventTime;
    public final ArrayBlockingQueue queue;
    public final int maxQueueSize;

    // 当前等级
    public int level;
    // 当前等级开始计时的时间戳
    public long lastTimestamp;

    public ReportRateLimiter(
            v_2 transport,
            RateLimiterConfig config,
            ActionHolder listener) {

        this.capacity = config.capacity;
        this.decreaseFactor = config.decreaseFactor;
        this.intervalMillis = config.intervalSeconds * 1000L;
        this.transport = transport;
        this.listener = listener;

        // Uses the monotonic since-boot clock, unlike the wall clock used for levels, so clock
        // changes do not affect the two-second check.
        lastEventTime = SystemClock.elapsedRealtime();
        maxQueueSize = (int) capacity;
        queue = new ArrayBlockingQueue<>(maxQueueSize);
        executor =
                new ThreadPoolExecutor(
                        1,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        queue);
        level = 0;
        lastTimestamp = 0L;
    }

    public final int getCurrentLevel() {
        // The first call only starts the clock, so passed is 0 and the level stays where it is.
        if (0L == lastTimestamp) {
            lastTimestamp = System.currentTimeMillis();
        }
        long passed = System.currentTimeMillis() - lastTimestamp;
        int passedIntervals = (int) (passed / intervalMillis);

        int res;
        // With a 60000 ms interval and level 3, after 150000 ms two intervals have passed: the
        // result is 5 if the queue is full, or 1 if not.
        if (queue.size() == maxQueueSize) {
            res = Math.min(100, level + passedIntervals);
        } else {
            res = Math.max(0, level - passedIntervals);
        }

        // The timestamp moves only when the level changes, so partial intervals keep adding up
        // across calls.
        if (level != res) {
            level = res;
            lastTimestamp = System.currentTimeMillis();
        }
        return res;
    }

    /**
     * 上报
     */
    public final void sendReport(ReportData reportData, TaskCompletionSource tcs) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        // 创建后 2 秒内视为刚启动
        boolean hasFGActivity = SystemClock.elapsedRealtime() - lastEventTime < 2000L;

        CrashlyticsReport report = reportData.report;
        // The event goes out at EventType.HIGHEST. The callback is handed this limiter, tcs, the
        // startup flag and the original reportData.
        transport.s(
                new ReportEvent(report, EventType.HIGHEST, null),
                new PurchaseQueryCallback(this, tcs, hasFGActivity, reportData));
    }
}
