package app.core;

/**
 * A load that runs once the SDK configuration is ready, or fails when it cannot be had.
 */
public interface AsyncLoadTask {
    void loadAd();

    void notifyLoadFailed();
}
