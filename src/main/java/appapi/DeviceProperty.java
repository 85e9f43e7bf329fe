/*
 * Holds one request's device and app attributes and flattens them into the string that
 * RequestBuilder hashes for its signature. deviceModel is static, so it is computed once per
 * process and shared by every instance.
 */
package appapi;

import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public final class DeviceProperty {

    public String deviceId;
    public String guid;
    public String userId;
    public static String deviceModel = "";
    public String brand;
    public String carrier;
    public String sysLang;
    public String networkType;
    public String appLang;
    public String sysVersion;
    public String appVersion;
    public int screenWidth;
    public int screenHeight;
    public String memory;
    public String storage;
    public String channel;

    @Override
    public final String toString() {
        // Pairs are joined with no separators, in the same key order as the signed parameters. os
        // is fixed at 1, ip is always empty, and a null field appears as the text "null".
        return "os=1" +
                "device_id=" + deviceId +
                "guid=" + guid +
                "user_id=" + userId +
                "ip=" +
                "device_model=" + deviceModel +
                "brand=" + brand +
                "carrier=" + carrier +
                "sys_lang=" + sysLang +
                "network_type=" + networkType +
                "app_lang=" + appLang +
                "sys_version=" + sysVersion +
                "app_version=" + appVersion +
                "screen_width=" + screenWidth +
                "screen_height=" + screenHeight +
                "memory=" + memory +
                "storage=" + storage +
                "channel=" + channel;
    }

    /**
     * Divides by 2^30 and rounds to two decimals in the English locale, so 4294967296 bytes gives
     * "4.00". Any error gives "".
     */
    public static String formatGigabytes(long bytes) {
        try {
            return String.format(Locale.ENGLISH, "%.2f", bytes / 1.073741824E09);
        } catch (Throwable e) {
            return "";
        }
    }
}
