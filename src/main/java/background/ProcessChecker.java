package background;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The analytics tracker's background work: tasks run one after another off the main thread, and
 * one shared Random spreads the retry delays.
 */
public final class ProcessChecker {
    public static final Random random = new Random();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ProcessChecker() {
    }

    public static void execute(Callable<?> task) {
        executor.submit(task);
    }
}
