package reporting;

import java.util.ArrayList;
import java.util.List;

import app.net.ReportSender;

/**
 * Holds ad events until the next flush, which hands them to ReportSender.
 */
public final class EventReporter {
    private final List<Object> pending = new ArrayList<>();

    public synchronized void add(Object event) {
        pending.add(event);
    }

    public void flush() {
        List<Object> events;
        synchronized (this) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object event : events) {
            ReportSender.send(event);
        }
    }
}
