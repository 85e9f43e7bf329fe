package ads.admob.reward;

/**
 * Parts of AdMob error messages that name where a request or a show failed.
 */
public final class AdMobErrorKeywords {
    public static final String[] requestKeywords = {
            "No fill",
            "Network error",
            "Timeout",
            "Internal error",
            "Invalid request",
            "App ID missing",
            "Request Error",
    };

    public static final String[] showKeywords = {
            "The ad has already been shown",
            "The ad is not ready",
            "The app is not in the foreground",
            "The ad can not be shown",
            "Internal error",
    };

    private AdMobErrorKeywords() {
    }
}
