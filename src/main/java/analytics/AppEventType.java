/*
 * Enumerates two app event kinds, each holding a string value that toString returns unchanged.
 */
package analytics;

public enum AppEventType {

    MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
    CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");
    
    public final String value;
    
    AppEventType(final String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
