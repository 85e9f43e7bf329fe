package app;

/**
 * Build constants of the app. This is a release build: debug-only logging stays off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
