/*
 * Holds a kind-tagged abstract base whose companion gathers static helpers for bit-length
 * counting, quiet closing, dp-to-pixel conversion, random tokens and MD5 hashing, locale and
 * version lookup, and ad-configuration checks. The helpers share no state apart from the
 * companion's mutable fields. Here versionCode and versionName act as a cache filled by
 * loadVersionCode, while getVersionName reads and fills the separate cache in f. Callers reach
 * most helpers through the one-letter aliases at the end of the companion, each a direct forward.
 * Instances differ only by kind, which switches toString and hashCode to class-name based values
 * when it is 3.
 */
package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import app.billing.FunctionUtils
import app.core.AdConfigManager
import app.core.AdSdkManager
import app.exception.StringUtils
import com.bp.healthtracker.ui.base.BaseFragment
import com.facebook.appevents.h
import com.iabtcf.utils.BitReader
import com.iabtcf.utils.FieldDefs
import java.io.Closeable
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Random

/**
 * kind is fixed at construction; only the value 3 changes behaviour, and any other value keeps
 * Any's identity-based toString and hashCode.
 */
abstract class e(@JvmField val kind: Int) {
    companion object {
        @JvmField
        var appTag: String = ""
        @JvmField
        var countryCode: String = ""
        @JvmField
        var osName: String = ""
        @JvmField
        var deviceModel: String = ""
        @JvmField
        var versionCode = 0
        @JvmField
        var versionName = ""

        // The two values OptAdSdk.loadConfig hands over, each kept twice: the primary in b and
        // c_3, the secondary in d and e.
        @JvmField
        var b: String? = null
        @JvmField
        var c_3: String? = null
        @JvmField
        var d: String? = null
        @JvmField
        var e: String? = null

        // Number of bits taken by the range entries that start at offset n.
        @JvmStatic
        fun readRangeSize(readerBitInput: BitReader, n: Int): Int {
            // The entry count is read at offset n, and the running offset starts just past the
            // count field, so the returned size covers the count plus all entries but nothing
            // before n.
            val numEntries: Int = readerBitInput.readBits12(n)
            var bitsRead: Int = FieldDefs.NUM_ENTRIES.getLength(readerBitInput) + n
            for (i in 0 until numEntries) {
                val isRangeSize: Int = FieldDefs.IS_A_RANGE.getLength(readerBitInput)
                // For each entry, the bit at the current offset decides whether an end id follows;
                // when it is set, END_VENDOR_ID's length is added to the flag and start-id
                // lengths. With an assumed 12-bit count, 1-bit flag and 16-bit ids, one single
                // entry and one range entry give 12 + 17 + 33 = 62.
                bitsRead += FieldDefs.START_OR_ONLY_VENDOR_ID.getLength(readerBitInput) + isRangeSize +
                    (if (readerBitInput.readBits1(bitsRead)) FieldDefs.END_VENDOR_ID.getLength(readerBitInput) else 0)
            }
            return bitsRead - n
        }

        /**
         * A null argument is ignored, and any exception from close is printed and swallowed, so
         * the call never throws.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                if (closeable != null) {
                    closeable.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, scaled by the system display metrics; toInt
         * truncates, so 1.7 dp at density 2.0 gives 3.4 and then 3.
         */
        @JvmStatic
        fun dipToPx(f: Float): Int {
            return TypedValue.applyDimension(
                1,
                f,
                Resources.getSystem().displayMetrics
            ).toInt()
        }

        /**
         * Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.75
         * gives 27.5 + 0.5 = 28. Any exception while reading resources yields 0.
         */
        @JvmStatic
        fun dpToPxFromContext(context: Context, i: Int): Int {
            var r1 = 0
            try {
                r1 = (context.getResources()
                    .getDisplayMetrics().density * i.toFloat() + 0.5f).toInt()
            } catch (unused: Exception) {
            }
            return r1
        }

        /**
         * Same rounding as dpToPxFromContext but using the view's resources, and likewise 0 on
         * failure.
         */
        @JvmStatic
        fun dpToPxFromView(view: View, i: Int): Int {
            var r1 = 0
            try {
                r1 = (view.getResources()
                    .getDisplayMetrics().density * i.toFloat() + 0.5f).toInt()
            } catch (unused: Exception) {
            }
            return r1
        }

        /**
         * Returns null only for a null argument; when getApplicationContext yields null, the given
         * context is returned instead.
         */
        @JvmStatic
        fun getApplicationContextSafe(context: Context?): Context? {
            if (context == null) {
                return null
            }
            val applicationContext = context.getApplicationContext()
            return applicationContext ?: context
        }

        /**
         * Sums charWidth over every UTF-16 char, so "中a" measures 2 + 1 = 3; an empty string
         * returns 0 at once.
         */
        @JvmStatic
        fun utf8Width(str: String): Int {
            if (str.isEmpty()) {
                return 0
            }
            val charArray = str.toCharArray()
            var length = 0
            for (c in charArray) {
                length += charWidth(c)
            }
            return length
        }

        /**
         * A char counts 1 when its UTF-8 form takes one or two bytes and 2 otherwise: 'a' and 'é'
         * give 1, while '中', three bytes, gives 2.
         */
        @JvmStatic
        fun charWidth(c: Char): Int {
            val bytes = c.toString().toByteArray(Charsets.UTF_8)
            return if (bytes.size <= 2) 1 else 2
        }

        /**
         * Null input returns null, while a failure inside the digest returns the empty string held
         * in stringBuilder.
         */
        @JvmStatic
        fun md5Hex(str: String?): String? {
            var stringBuilder: String? = ""
            if (str == null) {
                return null
            }
            try {
                val messageDigest = MessageDigest.getInstance("MD5")
                val bytes = str.toByteArray(Charset.forName("UTF-8"))
                val digest = messageDigest.digest(bytes)
                val stringBuilder2 = StringBuilder()
                val length = digest.size
                for (i in 0 until length) {
                    // Masking with 255 turns the signed byte into 0..255, and the zero pad keeps
                    // two digits per byte. So -1 becomes "ff", 10 becomes "0a", and the 16-byte
                    // digest always yields 32 characters.
                    val b = digest[i].toInt() and 255
                    if (b < 16) {
                        stringBuilder2.append("0")
                    }
                    stringBuilder2.append(Integer.toHexString(b))
                }
                return stringBuilder2.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                return stringBuilder
            }
        }

        /**
         * The inclusive range 0..9 yields ten characters, each drawn from the 62 letters and
         * digits with java.util.Random.
         */
        @JvmStatic
        fun randomToken(): String {
            val charArray = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
            val random = Random()
            val stringBuilder = StringBuilder()
            for (i in 0..9) {
                stringBuilder.append(charArray[random.nextInt(charArray.size)])
            }
            return stringBuilder.toString()
        }

        /**
         * Same alphabet as randomToken, with the length set by i; zero or a negative i gives an
         * empty string.
         */
        @JvmStatic
        fun randomTokenOfLength(i: Int): String {
            val toCharArray =
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
            val random = Random()
            val stringBuilder = StringBuilder()
            for (i2 in 0 until i) {
                stringBuilder.append(toCharArray[random.nextInt(toCharArray.size)])
            }
            return stringBuilder.toString()
        }

        /**
         * The width comes from Resources.getSystem(), so it is the display width in pixels.
         */
        @JvmStatic
        fun screenWidth(context: Context): Int {
            return Resources.getSystem().displayMetrics.widthPixels
        }

        @JvmStatic
        fun fragmentScreenWidth(baseFragment: BaseFragment<*, *>): Int {
            return Resources.getSystem().displayMetrics.widthPixels
        }

        /**
         * Traditional and simplified Chinese are told apart by the script suffix in
         * Locale.toString: "zh_TW_#Hant" maps to zh_TW and "zh_CN_#Hans" to zh_CN. Other Chinese
         * locales and all other languages go through FunctionUtils.localeTag with the country. A
         * null from h.e() or from localeTag gives the empty string.
         */
        @JvmStatic
        fun localeCode(): String {
            val locale = h.e()
            if (locale != null) {
                val language = locale.language
                var locale2: String?
                if ("zh" == language) {
                    val country = h.e().country
                    locale2 = if (locale.toString().endsWith("_#Hant")) {
                        StringUtils.concat(language, "_TW")
                    } else {
                        if (locale.toString().endsWith("_#Hans")) {
                            StringUtils.concat(language, "_CN")
                        } else {
                            FunctionUtils.localeTag(language, country)
                        }
                    }
                } else {
                    locale2 = FunctionUtils.localeTag(language, h.e().country)
                }
                return locale2 ?: ""
            }
            return ""
        }

        /**
         * Queries the package manager only while the cached versionCode is 0, and fills
         * versionName on the same pass if it is still empty. A null context or any failure leaves
         * the cache as it was and returns its current value, possibly 0.
         */
        @JvmStatic
        fun loadVersionCode(context: Context?): Int {
            if (versionCode == 0) {
                if (context != null) {
                    try {
                        val packageInfo = context
                            .getPackageManager().getPackageInfo(context.packageName, 0)
                        if (versionCode == 0 && packageInfo.versionCode != 0) {
                            versionCode =
                                packageInfo.versionCode
                        }
                        if (TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(packageInfo.versionName)) {
                            versionName = packageInfo.versionName!!
                        }
                    } catch (th: Throwable) {
                    }
                }
            }
            return versionCode
        }

        /**
         * Reads and fills f's versionName cache, not this companion's versionName, so the two can
         * hold different values.
         */
        @JvmStatic
        fun getVersionName(context: Context?): String? {
            if (TextUtils.isEmpty(f.versionName)) {
                f.loadVersionInfo(context)
            }
            return f.versionName
        }

        @JvmStatic
        fun isDebugBuild(): Boolean {
            return AdSdkManager.instance().appSettings.isDebug()
        }

        /**
         * False when the global config or its testModeAdnId list is missing; otherwise true only
         * if adId is in that list.
         */
        @JvmStatic
        fun isTestModeAdn(adId: Int): Boolean {
            val globalConfig2 = AdConfigManager.instance().globalConfig
            return if (globalConfig2 == null || globalConfig2.testModeAdnId == null) false else globalConfig2.testModeAdnId.contains(adId)
        }

        // Short names the callers use for the helpers above.
        @JvmStatic fun c(f: Float): Int = dipToPx(f)
        @JvmStatic fun d(context: Context, i: Int): Int = dpToPxFromContext(context, i)
        @JvmStatic fun e(view: View, i: Int): Int = dpToPxFromView(view, i)
        @JvmStatic fun f(context: Context?): Context? = getApplicationContextSafe(context)
        @JvmStatic fun j(): String = randomToken()
        @JvmStatic fun l(context: Context): Int = screenWidth(context)
        @JvmStatic fun m(baseFragment: BaseFragment<*, *>): Int = fragmentScreenWidth(baseFragment)
        @JvmStatic fun n(): String = localeCode()
        @JvmStatic fun o(context: Context?): Int = loadVersionCode(context)
        @JvmStatic fun q(): Boolean = isDebugBuild()
        @JvmStatic fun r(adId: Int): Boolean = isTestModeAdn(adId)
    }

    /**
     * Kind 3 hashes the simple class name, so all kind-3 instances of one subclass share one hash
     * code, consistent with toString below.
     */
    override fun hashCode(): Int {
        return when (kind) {
            3 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // For an anonymous subclass simpleName is null and the !! throws, so kind 3 works only
            // with a named subclass.
            3 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    /**
     * A no-op by default; subclasses may override it.
     */
    open fun onMessage(message: String?) {}
}
