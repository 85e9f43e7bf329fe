package ads.identifier;

import android.os.SystemProperties;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

/**
 * Builds a colon-separated MAC address string for the Wi-Fi interface. The interface name comes
 * from the wifi.interface system property, falling back to wlan0. Any error, or an address that is
 * absent or sums to zero, yields null.
 */
public abstract class MacAddressHelper {
    public static String formatMacAddress(NetworkInterface networkInterface) throws SocketException {
        byte[] hardwareAddress = networkInterface.getHardwareAddress();
        if (hardwareAddress == null) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        int i = 0;
        for (byte b : hardwareAddress) {
            // Bytes are summed as signed values, so an all-zero address sums to 0 and returns null
            // below. Formatting a negative byte with %02X prints it as unsigned: byte -1 becomes
            // "FF", so bytes 0x00 and -1 give "00:FF" once the trailing colon is removed.
            i += b;
            buf.append(String.format(Locale.US, "%02X:", Byte.valueOf(b)));
        }
        if (0 == i) {
            return null;
        }
        if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
        }
        return buf.toString();
    }

    public static String getWifiMacAddress() {
        String wlanInterface = "wlan0";
        try {
            String interfaceName = SystemProperties.get("wifi.interface", wlanInterface);
            // A property value not starting with wlan is replaced by wlan0, so only wlan-prefixed
            // names are matched.
            if (!interfaceName.startsWith("wlan")) {
                interfaceName = wlanInterface;
            }
            for (NetworkInterface all : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The first interface whose name is null or equals the target name, ignoring case,
                // decides the result; later interfaces are not examined.
                if (all.getName() == null || all.getName().equalsIgnoreCase(interfaceName)) {
                    String res = formatMacAddress(all);
                    if (res != null) {
                        return res;
                    }
                    return null;
                }
            }
            return null;
        }catch (Throwable th){}
        return null;
    }
}
