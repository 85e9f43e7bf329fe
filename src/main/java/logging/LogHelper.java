package logging;

import com.jalvator.ads.admanager.log.AdLog;

/**
 * Log helper of the bidding code: appends the id and the message to the prefix and logs the line
 * under the tag.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logPrefixed(StringBuilder prefix, String id, String message, String tag) {
        prefix.append(id).append(message);
        AdLog.d(tag, prefix.toString());
    }
}
