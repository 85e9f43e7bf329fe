/*
 * Keeps the ad SDK's report settings. A static ServerConfig is replaced as a whole by
 * applyServerConfig, and each instance has fields for a server config and for the SDK config set
 * by applyConfig. The fields are volatile and ServerConfig has only final fields, so a thread that
 * reads a config sees all of its values.
 */
package remote;

import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;

/**
 * Where the ad SDK sends its reports: the report id and key from loadConfig, and the SDK config.
 */
public final class RemoteManager {
    private static final RemoteManager INSTANCE = new RemoteManager();

    /** Report server settings applied last, shared by every instance. */
    public static volatile ServerConfig current;

    public volatile ServerConfig serverConfig;
    public volatile OptAdSdkConfig sdkConfig;

    public static RemoteManager getInstance() {
        return INSTANCE;
    }

    public void applyConfig(OptAdSdkConfig config) {
        this.sdkConfig = config;
    }

    public static ServerConfig createServerConfig(String reportId, String reportKey, String reportExtra, boolean flag) {
        return new ServerConfig(reportId, reportKey, reportExtra, flag);
    }

    public static void applyServerConfig(String reportId, String reportKey, String reportExtra, boolean flag) {
        // Each call builds a new object instead of changing the old one, so a reader still holding
        // the previous config keeps a consistent set of values.
        current = createServerConfig(reportId, reportKey, reportExtra, flag);
    }

    public static final class ServerConfig {
        public final String reportId;
        public final String reportKey;
        public final String reportExtra;
        public final boolean flag;

        ServerConfig(String reportId, String reportKey, String reportExtra, boolean flag) {
            this.reportId = reportId;
            this.reportKey = reportKey;
            this.reportExtra = reportExtra;
            this.flag = flag;
        }
    }
}
