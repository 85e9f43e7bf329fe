package reporting;

/**
 * Sends everything the reporter holds (kind 0: report now).
 */
public final class ReportTask implements Runnable {
    public final EventReporter reporter;
    public final int kind;

    public ReportTask(EventReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public void run() {
        reporter.flush();
    }
}
