package ads.waterfall;

/**
 * Process-wide load switches of the waterfall.
 */
public final class LoadFlags {
    /** Set to make the next native cache check load the full list once; the check clears it. */
    public static boolean forceFullLoad;

    private LoadFlags() {
    }
}
