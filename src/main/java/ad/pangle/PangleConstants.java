/*
 * Keeps static lookup data for the Pangle adapters. The static initializer fills a list of
 * lower-case error message fragments once, when the class is first used. A helper turns a numeric
 * platform id into a short name. The class is abstract and has no instance members, so everything
 * is reached statically.
 */
package ad.pangle;

import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

import app.ads.EventBusPoster;

import java.util.ArrayList;

public abstract class PangleConstants {
    // Lower-case Pangle error messages
    public static final ArrayList errorMessages = new ArrayList();
    public static final ArrayList adList;

    static {
        adList = new ArrayList();
        // The messages go into errorMessages in groups of four through EventBusPoster.addAll, and
        // the last two are added one at a time. Every entry is lower-case, and several, such as
        // "failed to connect to" or "timeout", are fragments rather than whole messages.
        EventBusPoster.addAll(
                errorMessages,
                "the fill rate for this placement was restricted temporarily due to the low cpr",
                "the bid price was lower than the floor price",
                "unable to resolve host",
                "timeout");
        EventBusPoster.addAll(
                errorMessages,
                "the country/region is currently not supported by pangle",
                "the number of returned ads was reduced due to the overwhelming stress on the server side. sporadic occurrences of this error are normal",
                "request was not filled",
                "failed to connect to");
        EventBusPoster.addAll(
                errorMessages,
                "unable to parse tls packet header",
                "read timed out",
                "java.net.connectexception",
                "java.net.unknownhostexception");
        EventBusPoster.addAll(
                errorMessages,
                "javax.net.ssl.sslhandshakeexception",
                "prohibit requesting ads",
                "connection reset",
                "hostname api16-access-gcp.pangle-b.io");
        EventBusPoster.addAll(
                errorMessages,
                "hostname api16-access-sg.pangle.io not verified",
                "ssl handshake timed out",
                "connection closed",
                "java.security.cert.certpathvalidatorexception");
        EventBusPoster.addAll(
                errorMessages,
                "internal service error",
                "invalid ad slot id",
                "internal server error",
                "unexpected end of stream on connection");
        errorMessages.add("gateway time-out");
        errorMessages.add("mismatch of ad slot id and app id or lack of app id");
    }

    // Short names for some platform ids; others use OptAdPlatform's name
    public static String getPlatformName(int platformId) {
        // The framework name is looked up for every id, but it is returned only for ids outside
        // the special cases below.
        String platFormName = OptAdPlatform.getPlatFormName(platformId);
        // The nested checks map 4 to "admob", 7 to "is", 9 and 20 to "applovin", 11 to "fan" and
        // 15 to "tapjoy". For example, id 20 fails every earlier test, skips the "!= 20" return
        // and falls through to "applovin", while id 3 returns the OptAdPlatform name.
        if (platformId != 4) {
            if (platformId != 7) {
                if (platformId != 9) {
                    if (platformId == 11) {
                        return "fan";
                    } else if (platformId == 15) {
                        return "tapjoy";
                    } else if (platformId != 20) {
                        return platFormName;
                    }
                }
                // Reached directly for id 9, and for id 20 after it passes the 11 and 15 tests.
                return "applovin";
            } else {
                return "is";
            }
        } else {
            return "admob";
        }
    }
}
