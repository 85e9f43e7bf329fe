/*
 * Static helpers shared by the rewarded and rewarded-interstitial AdMob adapters. They build
 * AdRequest builders that carry a floor price, and optionally a collapsible placement, in AdMob
 * network extras. They also turn a paid-event AdValue into an AdPaid record, hash text to hex MD5,
 * and map a loaded ad's source id to an integer network code. The load and full-screen callbacks
 * call getSourceCode to decide between source-tagged and plain notifications.
 */
package ads.admob.reward;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.UUID;

public abstract class AdPlacementLoader {
    public static String cachedText;

    /**
     * Builds the revenue record for one paid event. adNetworkCode comes from getSourceCode, so an
     * unlisted or null adSourceId gives -1 in the record.
     */
    public static AdPaid buildAdPaid(int formatCode, AdValue adValue, String adSourceId, String adUnitId) {
        int adNetworkCode = getSourceCode(adSourceId);
        int levelPrecision = adValue.getPrecisionType();
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        int level = 0;
        // Maps the SDK precision type to the record's level. ESTIMATED (1) gives 2,
        // PUBLISHER_PROVIDED (2) gives 3 and PRECISE (3) gives 1; UNKNOWN or any other value
        // leaves 0.
        switch (levelPrecision) {
            case 1:
                level = 2;
                break;
            case 2:
                level = 3;
                break;
            case 3:
                level = 1;
                break;
        }
        // The paid value is in micros per impression, so dividing by 1000 gives the value per
        // thousand impressions. It is kept to three decimals with half-up rounding: 2500 micros
        // becomes 2.500.
        BigDecimal ecpm = new BigDecimal(valueMicros);
        ecpm = ecpm.divide(new BigDecimal(1000), 3, BigDecimal.ROUND_HALF_UP);
        double floor = ecpm.doubleValue();
        return new AdPaid(floor, currencyCode, level, OptAdPlatform.getPlatFormName(4), formatCode, adNetworkCode, adUnitId);
    }

    /**
     * Returns the builder rather than a built request, so callers can add more before build(). An
     * empty or null floorPrice leaves the extras bundle empty; any other string goes in unchanged
     * under "rusd".
     */
    public static AdRequest.Builder createPriceRequest(String floorPrice) {
        Bundle extrasLoader = new Bundle();
        if (!TextUtils.isEmpty(floorPrice)) {
            AdLog.d("admob动态底价", "设置Admob底价：" + floorPrice);
            extrasLoader.putString("rusd", floorPrice);
        }
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extrasLoader);
    }

    public static AdRequest.Builder createCollapsibleRequest(int pos, String floorPrice) {
        Bundle extrasLoader = new Bundle();
        // pos 1 anchors a collapsible banner at the bottom and pos 2 at the top, each with a fresh
        // random request id. Any other pos sends no collapsible extras.
        if (pos == 1) {
            extrasLoader.putString("collapsible", "bottom");
            extrasLoader.putString("collapsible_request_id", UUID.randomUUID().toString());
        } else if (pos == 2) {
            extrasLoader.putString("collapsible", "top");
            extrasLoader.putString("collapsible_request_id", UUID.randomUUID().toString());
        }
        if (!TextUtils.isEmpty(floorPrice)) {
            AdLog.d("admob动态底价", "设置Admob底价：" + floorPrice);
            extrasLoader.putString("rusd", floorPrice);
        }
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extrasLoader);
    }

    /**
     * Returns the lowercase hex MD5, two characters per byte, of the text's bytes in the platform
     * default charset. It returns an empty string if the digest cannot be created, and a null
     * argument throws from getBytes.
     */
    public static String md5(String string) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return "";
        }
        byte[] hash = digest.digest(string.getBytes());
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Integer.toHexString drops leading zeros, so a byte below 0x10 gets a padding "0":
            // 0x0a is written "0a".
            if ((b & 0xFF) >> 4 == 0) {
                hex.append("0").append(Integer.toHexString(b & 0xFF));
            } else {
                hex.append(Integer.toHexString(b & 0xFF));
            }
        }
        return hex.toString();
    }

    /**
     * Matches exact strings against fixed source ids. A null or unlisted id returns -1, which
     * callers test with "> -1".
     */
    public static int getSourceCode(String adSourceId) {
        int adNetworkCode = -1;
        if ("11198165126854996598".equals(adSourceId) || "10568273599589928883".equals(adSourceId)) {
            adNetworkCode = 11;
        } else if ("3525379893916449117".equals(adSourceId) || "4069896914521993236".equals(adSourceId)) {
            adNetworkCode = 6;
        } else if ("1063618907739174004".equals(adSourceId) || "1328079684332308356".equals(adSourceId)) {
            adNetworkCode = 9;
        } else if ("1357746574408896200".equals(adSourceId) || "6250601289653372374".equals(adSourceId)) {
            adNetworkCode = 14;
        } else if ("1953547073528090325".equals(adSourceId) || "4692500501762622185".equals(adSourceId)) {
            adNetworkCode = 12;
        } else if ("7681903010231960328".equals(adSourceId) || "6325663098072678541".equals(adSourceId) || "8468954295581492586".equals(adSourceId)) {
            adNetworkCode = 13;
        } else if ("4970775877303683148".equals(adSourceId) || "7069338991535737586".equals(adSourceId)) {
            adNetworkCode = 10;
        }

        return adNetworkCode;
    }
}
