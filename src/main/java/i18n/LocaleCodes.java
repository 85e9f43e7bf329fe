package i18n;

import android.text.TextUtils;

/** Locale codes as the analytics server expects them. */
public final class LocaleCodes {

    private LocaleCodes() {
    }

    /** language_COUNTRY, e.g. "en" and "US" give "en_US"; an empty country gives the language alone. */
    public static String joinLocale(String language, String country) {
        if (TextUtils.isEmpty(country)) {
            return language;
        }
        return language + "_" + country;
    }
}
