package background;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The analytics tracker's background work: tasks run one after another off the main thread, and
 * one shared Random spreads the retry delays.
 */
public final class TrackerBackground {
    public static final Random random = new Random();
    /** The device brand in lower case, filled by the first request that needs it. */
    public static String brand;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TrackerBackground() {
    }

    /** Total memory in bytes from /proc/meminfo's MemTotal line; 0 when it cannot be read. */
    public static long getTotalMemory() throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    return Long.parseLong(line.replaceAll("\\D+", "")) * 1024L;
                }
            }
        }
        return 0L;
    }

    public static void execute(Callable<?> task) {
        executor.submit(task);
    }
}
