package callback;

/**
 * Result of one ad platform's initialization.
 */
public interface PlatformInitListener {
    void onInitSuccess(int adPlatformId);

    void onInitFailure(int adPlatformId, InitError initError);
}
