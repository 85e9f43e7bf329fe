/*
 * Converts AdMob paid-event values into the SDK's AdPaid record and hashes strings to MD5 hex.
 * Both are static helpers with no shared state.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdValue;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

import java.math.BigDecimal;
import java.security.MessageDigest;

public abstract class AdUtil {
    public static String TAG;

    /**
     * Logs the raw AdValue and remaps its precision code. It then scales micros down by 1000 to
     * three decimals with half-up rounding, so 1,234,567 micros gives 1234.567. The result is
     * packed with the currency, the caller's adType and fixed platform, -1 and empty-string
     * arguments.
     */
    public static AdPaid toAdPaid(int adType, AdValue adValue) {
        int precision = adValue.getPrecisionType();
        long micros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        AdLog.e("AdSDKLog", "precisionType:" + precision  + "|valueMicros:" + micros + "|currencyCode:" + currencyCode);

        // maps the AdMob precision type to the SDK's own codes
        int precisionType = 0;
        // Input 1 becomes 2, 2 becomes 3, 3 becomes 1 and 0 stays 0. Any other code matches no
        // case and keeps the initial 0.
        switch (precision) {
            case 0:
                precisionType = 0;
                break;
            case 1:
                precisionType = 2;
                break;
            case 2:
                precisionType = 3;
                break;
            case 3:
                precisionType = 1;
                break;
        }

        BigDecimal bd3 = new BigDecimal(micros);
        BigDecimal bd4 = new BigDecimal(1000);
        BigDecimal revenue = bd3.divide(bd4, 3, BigDecimal.ROUND_HALF_UP);
        AdPaid adPaid = new AdPaid(revenue.doubleValue(),
                currencyCode , precisionType, OptAdPlatform.getPlatFormName(28), adType, -1, "");

        return adPaid;
    }

    /**
     * Returns "" if the MD5 digest can't be obtained. data.getBytes uses the platform default
     * charset, so the hash depends on it, and null data throws.
     */
    public static String md5(String data) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return "";
        }
        byte[] byteArray = messageDigest.digest(data.getBytes());
        StringBuilder md5StrBuff = new StringBuilder(40);

        for(int i = 0; i < byteArray.length; ++i) {
            int digest = byteArray[i] & 255;
            // Bytes below 16 give a single hex digit, so a leading 0 is added: byte 0x0A becomes
            // "0a", while -1 masks to 255 and gives "ff". This keeps the output at 32 lowercase
            // characters.
            if (digest >> 4 == 0) {
                md5StrBuff.append("0").append(Integer.toHexString(digest));
            } else {
                md5StrBuff.append(Integer.toHexString(digest));
            }
        }

        return md5StrBuff.toString();
    }
}
