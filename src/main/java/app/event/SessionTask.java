/*
 * Does one of two jobs by type. Type 0 records an app resume or pause for session tracking, and
 * any other type loads a Lottie composition synchronously from a raw resource for the view's
 * context. On resume it continues the stored session, or starts a new one through
 * SessionEvent.startSession after more than thirty minutes away or when no session is stored. On
 * pause it stores the end time, adds the sub-session length to the running total and sends an end
 * event. Session state lives in preference keys and SessionEvent's static elapsed-time fields.
 */
package app.event;

import android.content.Context;
import android.os.SystemClock;

import app.codec.Closeables;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

import com.airbnb.lottie.LottieCompositionFactory;

import analytics2.Tracker;

public final class SessionTask implements Callable {
    public final int type;
    /**
     * Used only by the non-zero type, where it is cast to LottieAnimationView.
     */
    public final Object view;
    /**
     * For type 0, 1 means resume and any other value means pause; for other types it is the raw
     * resource id.
     */
    public final int value;

    public SessionTask(Object view, int value, int type) {
        this.type = type;
        this.view = view;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
            {
                int state = this.value;
                long now = System.currentTimeMillis();
                long se = SystemClock.elapsedRealtime();
                if (1 == state) {
                    // 恢复
                    final long end = Closeables.getLong("sp_key_sub_end_time", -1L);
                    // With no stored pause time, a fresh session starts.
                    if (-1L == end) {
                        SessionEvent.startSession(now, se);
                    } else {
                        // 超过一定时间算作一个新会话
                        if (Math.abs(SessionEvent.pauseElapsed != -1L ? (se - SessionEvent.pauseElapsed) : now - end) > 1800000L) {
                            SessionEvent.startSession(now, se);
                        } else {
                            long sessionId = Closeables.getLong("sp_key_session_id", -1L);
                            if (-1L == sessionId) {
                                SessionEvent.startSession(now, se);
                            } else {
                                Closeables.remove("sp_key_sub_end_time");
                                SessionEvent.pauseElapsed = -1L;
                                SessionEvent.sessionStartElapsed = se;
                                long subSessionId = now + 1;
                                Closeables.putLong("sp_key_sub_session_id", subSessionId);
                                // The resume event keeps the existing session id, with a new
                                // sub-session id and zero durations.
                                Tracker.INSTANCE.trySendEvent(new SessionEvent(1, sessionId, 0L, subSessionId, 0L));
                            }
                        }
                    }
                } else {
                    // 暂停
                    Closeables.putLong("sp_key_sub_end_time", now);
                    SessionEvent.pauseElapsed = se;

                    // 读取后将sessionStartElapsed置为-1
                    long sessionId = Closeables.getLong("sp_key_session_id", -1L);
                    long subSessionId = Closeables.getLong("sp_key_sub_session_id", -1L);
                    long start = SessionEvent.sessionStartElapsed;
                    // Cleared as it is read, so a second pause with no resume in between takes the
                    // no-start branch.
                    SessionEvent.sessionStartElapsed = -1L;
                    // Missing stored ids are treated as if no start had been recorded.
                    if (-1L == sessionId || -1L == subSessionId) {
                        start = -1L;
                    }
                    if (start == -1L) {
                        // With no known start, sends a one-millisecond end event using now as the
                        // session id and now + 1 as the sub-session id, and resets the stored
                        // total to 1.
                        long duration = 1;
                        Closeables.putLong("sp_key_session_duration", duration);
                        Tracker.INSTANCE.trySendEvent(new SessionEvent(2, now, duration, now + 1, duration));
                    } else {
                        long duration = se - start;
                        if (duration <= 0) {
                            // A zero or negative span is raised to 1, so the duration stays
                            // positive and appears in the JSON.
                            duration = 1;
                        }
                        // A stored total of 5000 plus a span of 2000 gives session_duration 7000
                        // and sub_session_duration 2000.
                        long total = Closeables.getLong("sp_key_session_duration", 0L) + duration;
                        Closeables.putLong("sp_key_session_duration", total);
                        Tracker.INSTANCE.trySendEvent(new SessionEvent(2, sessionId, total, subSessionId, duration));
                    }
                }
                return null;
            }
            default:
                LottieAnimationView view1 = (LottieAnimationView) this.view;
                int i = this.value;
                // LottieAnimationView caches compositions by default; this overload uses the
                // raw-res cache key (the view's flag and the key helper are private to Lottie).
                return LottieCompositionFactory.fromRawResSync(view1.getContext(), i);
        }
    }
}
