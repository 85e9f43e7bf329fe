package com.google.android.ump;

/** Stand-in for the UMP request parameters (see UserMessagingPlatform). */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
