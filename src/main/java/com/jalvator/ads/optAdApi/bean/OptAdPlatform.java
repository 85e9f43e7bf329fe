/*
 * Turns a platform id into a name for logs. Ids 4, 14 and 28 have fixed names; any other id falls
 * back to "Platform" plus the number, so 7 gives "Platform7".
 */
package com.jalvator.ads.optAdApi.bean;

/** Names of the mediation platforms, by platform id. */
public final class OptAdPlatform {
    private OptAdPlatform() {
    }

    public static String getPlatFormName(int platformId) {
        switch (platformId) {
            case 4:
                return "A4G";
            case 14:
                return "Mintegral";
            case 28:
                return "Admob";
            default:
                return "Platform" + platformId;
        }
    }
}
