package core;

/**
 * Whether ad events are reported to the ad event server. Off until switched on.
 */
public final class ReportSettings {
    private static final ReportSettings INSTANCE = new ReportSettings();

    public volatile boolean reportEnabled;

    public static ReportSettings getInstance() {
        return INSTANCE;
    }
}
