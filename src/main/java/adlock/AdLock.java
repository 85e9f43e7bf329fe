package adlock;

/**
 * Monitor that ad adapters take before releasing a loaded ad, so a release waits for one in
 * progress.
 */
public final class AdLock {
    public static final Object lock = new Object();

    private AdLock() {
    }
}
