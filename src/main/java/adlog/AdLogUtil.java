package adlog;

import com.jalvator.ads.admanager.log.AdLog;

/** Appends a value to a log line and writes it to the ad log. */
public final class AdLogUtil {
    private AdLogUtil() {
    }

    public static void appendAndLog(StringBuilder line, Object value, String tag) {
        line.append(value);
        AdLog.d(tag, line.toString());
    }

    public static void log(StringBuilder line, Object value, String tag) {
        appendAndLog(line, value, tag);
    }
}
