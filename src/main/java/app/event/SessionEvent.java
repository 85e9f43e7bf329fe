/*
 * Builds a "session" event describing a session start or end, with session and sub-session ids
 * taken from millisecond timestamps and optional durations. The static startSession resets the
 * stored session keys and the shared elapsed-time markers, then sends a start event. SessionTask
 * drives it and reads the same keys and markers.
 */
package app.event;

import android.content.Context;

import app.codec.Closeables;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import analytics2.NoOpSender;
import analytics2.TimeUtils;
import analytics2.Tracker;

/**
 * session统计
 */
public final class SessionEvent extends NoOpSender {

    public static final int kind;
    /**
     * elapsedRealtime when the current sub-session began, or -1 when none is running; SessionTask
     * reads and clears it on pause.
     */
    public static volatile long sessionStartElapsed = -1;
    /**
     * elapsedRealtime at the last pause, or -1 after a resume; SessionTask uses it to measure the
     * time away.
     */
    public static volatile long pauseElapsed = -1;

    public final long timestamp;
    /**
     * The code here sends 1 for a start and 2 for an end.
     */
    public final int type;
    public final long sessionId;
    public final long sessionDuration;
    public final long subSessionId;
    public final long subSessionDuration;

    static {
        kind = 0;
    }

    public static void startSession(long now, long se) {
        long duration = 0;
        // Clearing the stored total means the new session's durations build up from zero.
        Closeables.remove("sp_key_session_duration");

        // 开启一个新的会话
        Closeables.putLong("sp_key_session_id", now);
        Closeables.remove("sp_key_sub_end_time");
        SessionEvent.pauseElapsed = -1;
        // 会话分段重新统计
        SessionEvent.sessionStartElapsed = se;
        // The sub-session id is one more than the session id, so now 1000 gives session 1000 and
        // sub-session 1001.
        long subSessionId = now + 1;
        Closeables.putLong("sp_key_sub_session_id", subSessionId);
        Tracker.INSTANCE.trySendEvent(new SessionEvent(1, now, duration, subSessionId, 0));
    }

    public SessionEvent(int type, long sessionId, long sessionDuration, long subSessionId, long subSessionDuration) {
        this.type = type;
        this.sessionId = sessionId;
        this.sessionDuration = sessionDuration;
        this.subSessionId = subSessionId;
        this.subSessionDuration = subSessionDuration;
        // The timestamp is taken at construction, not when the payload is built, so a delayed send
        // keeps the event's own time.
        this.timestamp = TimeUtils.now();
    }

    @Override
    public final JsonArray buildPayload(Context context) {
        final JsonArray payload = new JsonArray();

        try {
            final JsonObject eventJson = new JsonObject();

            eventJson.addProperty("event", "session");
            eventJson.addProperty("type", type);
            // Zero durations, as in start events, are left out of the JSON.
            if (sessionDuration > 0L) {
                eventJson.addProperty("session_duration", sessionDuration);
            }
            // Ids are sent as strings with an "_n1" suffix, so 1000 becomes "1000_n1".
            eventJson.addProperty("session_id", sessionId + "_n1");
            if (subSessionDuration > 0L) {
                eventJson.addProperty("sub_session_duration", subSessionDuration);
            }
            eventJson.addProperty("sub_session_id", subSessionId + "_n1");

            eventJson.addProperty("timestamp", timestamp);

            payload.add(eventJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return payload;
    }
}
