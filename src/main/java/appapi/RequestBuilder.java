/*
 * Collects app identity and device attributes when constructed, then buildRequestBody signs them
 * with MD5 and wraps them with the payload into one JSON string. Values cached on the Tracker
 * singleton are read from StoragePrefs the first time and written back, so later builders skip the
 * lookup. Memory and storage sizes are cached through Closeables instead. buildRequestBody has to
 * run after construction: it fills in appVersion, stores the hex signature in sign, and emits the
 * property object with the same fields in the same order as the signed string.
 */
package appapi;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import analytics2.TimeUtils;
import analytics2.Tracker;
import device.HexEncoder;
import background.TrackerBackground;
import i18n.LocaleCodes;
import ads.identifier.AdIdManager;
import app.codec.Closeables;
import storage.StoragePrefs;
import app.exception.StringUtils;

import com.facebook.appevents.h;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;

public final class RequestBuilder {

    public final DeviceProperty info;
    /**
     * Set once in the constructor and used both in the signed string and in the packet, so the two
     * always agree.
     */
    public final long timestamp;
    public final String appKey;
    public final int appId;
    /**
     * Empty until buildRequestBody runs. After that it holds 32 hex characters, two for each of
     * the 16 MD5 bytes, or "" if hashing failed.
     */
    public String sign;
    public final String nonce;

    public RequestBuilder(Context context) {
        final Tracker tracker = Tracker.INSTANCE;

        // A state of 0 means not loaded. A missing or failing read also leaves 0, so an unset app
        // id is looked up again by every new builder.
        if (tracker.state == 0) {
            int storedAppId = 0;
            try {
                storedAppId = StoragePrefs.getInstance().getInt(0, "app_id_new");
            } catch (Throwable ignored) {
            }
            tracker.state = storedAppId;
        }
        appId = tracker.state;

        // Here null means not loaded. A failing read stores "", which is non-null, so unlike the
        // app id the key is not looked up again.
        if (tracker.appKey == null) {
            String storedAppKey = "";
            try {
                storedAppKey = StoragePrefs.getString("app_key");
            } catch (Throwable ignored) {
            }
            tracker.appKey = storedAppKey;
        }
        appKey = tracker.appKey;

        timestamp = TimeUtils.now();
        nonce = com.facebook.appevents.j.i();
        info = new DeviceProperty();
        info.carrier = "";
        info.deviceId = AdIdManager.getAppDudId(context);
        info.guid = AdIdManager.getGadId(context);
        info.userId = Tracker.INSTANCE.getUserId();

        // Built once per process. If the model does not already contain the brand (ignoring case),
        // the brand and a space are put in front, so brand "Abc" with model "X1" gives "abc x1".
        // An empty model leaves the field empty, so it is tried again next time.
        if (TextUtils.isEmpty(DeviceProperty.deviceModel)) {
            String string = "";
            if (!TextUtils.isEmpty(Build.MODEL)) {
                string = Build.MODEL;
                if (!string.toLowerCase().contains(Build.BRAND.toLowerCase()))
                    string = StringUtils.concat3(Build.BRAND, " ", string);
            }
            DeviceProperty.deviceModel = string.toLowerCase();
        }

        // The brand is cached in a static field in lower case and is only set when Build.BRAND is
        // non-null.
        if (TextUtils.isEmpty(TrackerBackground.brand) && Build.BRAND != null) {
            TrackerBackground.brand = Build.BRAND.toLowerCase();
        }

        info.brand = TrackerBackground.brand;

        // Carrier stays "" unless READ_PHONE_STATE is granted, which the check reports as 0. API
        // 26 and above use ContextCompat, older versions use PermissionChecker, and a throwing
        // check counts as denied (-1).
        String permission = "android.permission.READ_PHONE_STATE";
        boolean b = false;
        if (context != null) {
            int result;
            try {
                result = Build.VERSION.SDK_INT >= 26 ? ContextCompat.checkSelfPermission(context, permission)
                        : PermissionChecker.checkSelfPermission(context, permission);
            } catch (Exception e) {
                e.printStackTrace();
                result = -1;
            }
            b = result == 0;
        }
        if (b) {
            try {
                // An exception keeps the empty default, while a null return is stored as is.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                info.carrier = telephonyManager.getSubscriberId();
            } catch (Exception ignored) {
            }
        }

        // Chinese locales take their region from the script tag: a locale string ending "_#Hant"
        // gives "zh_TW" and one ending "_#Hans" gives "zh_CN", whatever the country. Other Chinese
        // locales and all other languages join language and country. If the locale is null,
        // sysLang is "".
        String code = "";
        final Locale locale = h.d();
        if (locale != null) {
            code = locale.getLanguage();
            if ("zh".equals(code)) {
                String code2 = h.d().getCountry();
                if (locale.toString().endsWith("_#Hant")) {
                    code = StringUtils.concat(code, "_TW");
                } else if (locale.toString().endsWith("_#Hans")) {
                    code = StringUtils.concat(code, "_CN");
                } else {
                    code = LocaleCodes.joinLocale(code, code2);
                }
            } else {
                code = LocaleCodes.joinLocale(code, h.d().getCountry());
            }

            // A null from joining is turned into "" so sysLang is never null when a locale exists.
            if (code == null) {
                code = "";
            }
        }

        info.sysLang = code;
        // The loop keeps the last connected network, not the first, so connected WIFI then MOBILE
        // gives "MOBILE". The value stays null if nothing is connected or the context is null.
        String val = null;
        if (context != null) {
            ConnectivityManager cmgr = (ConnectivityManager) context.getSystemService("connectivity");

            if (cmgr != null) {
                NetworkInfo[] networks = cmgr.getAllNetworkInfo();
                if (networks != null) {

                    for (int i = 0; i < networks.length; ++i) {
                        if (networks[i].getState() == NetworkInfo.State.CONNECTED) {
                            val = networks[i].getTypeName();
                        }
                    }
                }
            }
        }

        info.networkType = val;
        // installSource caches the stored "language" preference, which becomes appLang. A failing
        // read stores "", so it is not read again.
        if (Tracker.INSTANCE.installSource == null) {
            String language = "";
            try {
                language = StoragePrefs.getString("language");
            } catch (Throwable ignored) {
            }
            Tracker.INSTANCE.installSource = language;
        }

        info.appLang = Tracker.INSTANCE.installSource;
        info.sysVersion = String.valueOf(Build.VERSION.SDK_INT);
        // Dimensions come from the system resources, not from the passed context.
        info.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        info.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // 0 means not cached, and only a non-zero total is written back, so a failed lookup is
        // retried by later builders and meanwhile reports "0.00".
        long memory = Closeables.getLong("memory", 0L);
        if (memory == 0L) {
            try {
                memory = TrackerBackground.getTotalMemory();
                if (memory != 0L) {
                    Closeables.putLong("memory", memory);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long storage = Closeables.getLong("storage", 0L);
        if (storage == 0L) {
            try {
                Random random = TrackerBackground.random;
                // Starts at -1 and becomes block count times block size of external storage when
                // it is mounted. If it is not mounted or StatFs throws, -1 remains and, being
                // non-zero, is cached as well.
                storage = -1L;
                try {
                    if (Environment.getExternalStorageState().equals("mounted")) {
                        File directory = Environment.getExternalStorageDirectory();
                        StatFs statFs = new StatFs(directory.getPath());
                        long blockSize = statFs.getBlockSizeLong();
                        storage = statFs.getBlockCountLong() * blockSize;
                    }
                } catch (Exception ignored) {
                }
                if (storage != 0L) {
                    Closeables.putLong("storage", storage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        info.memory = DeviceProperty.formatGigabytes(memory);
        info.storage = DeviceProperty.formatGigabytes(storage);
        // deviceToken caches the stored "channel" preference, and a failing read stores "".
        if (Tracker.INSTANCE.deviceToken == null) {
            String channel = "";
            try {
                channel = StoragePrefs.getString("channel");
            } catch (Throwable ignored) {
            }
            Tracker.INSTANCE.deviceToken = channel;
        }

        info.channel = Tracker.INSTANCE.deviceToken;
    }

    /**
     * Sets appVersion here rather than in the constructor, so the version enters both the
     * signature string and the property object.
     */
    public final String buildRequestBody(JsonElement data, int appVersionCode) {
        info.appVersion = String.valueOf(appVersionCode);
        final int appId = this.appId;
        final String nonce = this.nonce;
        final long timestamp = this.timestamp;
        final String appKey = this.appKey;
        // MD5 over the parameters in key order, followed by the app key
        String signSource = "app_id=" + appId + "nonce_str=" + nonce + "property={" + info.toString() + "}sign_type=md5source=1timestamp=" + timestamp + appKey;

        // getBytes uses the platform default charset. If MD5 is unavailable the digest stays null
        // and the signature remains "".
        String signature = "";
        if (signSource != null && signSource.length() != 0) {
            char[] digits = HexEncoder.digits;
            byte[] bytes = signSource.getBytes();
            byte[] digest = null;
            byte[] hash = null;
            if (bytes != null && bytes.length > 0) {
                MessageDigest md5;
                try {
                    md5 = MessageDigest.getInstance("MD5");
                    md5.update(bytes);
                    hash = md5.digest();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

                digest = hash;
            }

            if (digest != null) {
                int len = digest.length;
                if (len > 0) {
                    // Each byte gives two digits, high nibble first. The mask undoes sign
                    // extension: byte -89 (0xA7) shifted right by 4 is -6, and & 15 gives 10, then
                    // the low nibble gives 7.
                    char[] hexChars = new char[len << 1];
                    int idx = 0;
                    int i = 0;
                    for (; i < len; i++) {
                        hexChars[idx++] = digits[digest[i] >> 4 & 15];
                        hexChars[idx++] = digits[digest[i] & 15];
                    }

                    signature = new String(hexChars);
                }
            }
        }

        sign = signature;

        // app_id, timestamp and source are sent as strings. The app key itself is never sent and
        // only affects sign.
        final JsonObject packet = new JsonObject();
        packet.addProperty("app_id", String.valueOf(appId));
        packet.addProperty("timestamp", String.valueOf(timestamp));
        packet.addProperty("source", String.valueOf(1));
        packet.addProperty("nonce_str", nonce);
        // The payload is added as given and is not part of the signed string, so the signature
        // covers only the envelope fields and device properties.
        packet.add("data", data);
        JsonObject info2 = new JsonObject();
        // These fields mirror DeviceProperty.toString in the same order; ip is empty in both.
        info2.addProperty("os", 1);
        info2.addProperty("device_id", info.deviceId);
        info2.addProperty("guid", info.guid);
        info2.addProperty("user_id", info.userId);
        info2.addProperty("ip", "");
        info2.addProperty("device_model", DeviceProperty.deviceModel);
        info2.addProperty("brand", info.brand);
        info2.addProperty("carrier", info.carrier);
        info2.addProperty("sys_lang", info.sysLang);
        info2.addProperty("network_type", info.networkType);
        info2.addProperty("app_lang", info.appLang);
        info2.addProperty("sys_version", info.sysVersion);
        info2.addProperty("app_version", info.appVersion);
        // Screen sizes go out as JSON numbers here, whereas the signed string holds their decimal
        // text.
        info2.addProperty("screen_width", info.screenWidth);
        info2.addProperty("screen_height", info.screenHeight);
        info2.addProperty("memory", info.memory);
        info2.addProperty("storage", info.storage);
        info2.addProperty("channel", info.channel);
        packet.add("property", info2);
        packet.addProperty("sign_type", "md5");
        packet.addProperty("sign", sign);

        // Returns the compact JSON text of the whole packet.
        return packet.toString();
    }

}
