package com.google.firebase.analytics.connector.internal;

import com.google.firebase.messaging.v_2;

/**
 * Stand-in for Firebase Analytics' connector registrar (not served): without Google Play services'
 * measurement there is no analytics connector, so the component it builds is absent (null).
 */
public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(v_2 container) {
        return null;
    }
}
