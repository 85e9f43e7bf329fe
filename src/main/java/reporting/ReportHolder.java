package reporting;

/**
 * The shared ad event reporter.
 */
public final class ReportHolder {
    public static final EventReporter reporter = new EventReporter();

    private ReportHolder() {
    }
}
