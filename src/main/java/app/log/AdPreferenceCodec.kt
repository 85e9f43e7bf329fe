/*
 * Combines two separate roles: companion helpers and an abstract kotlinx.serialization encoder
 * base. The helpers cover a private SharedPreferences file, status bar styling, a network check,
 * key validation, level-filtered logging and step length. In the encoder, every encodeXxxElement
 * call first invokes encodeElement with the descriptor and index and then the matching
 * single-value encode, so a subclass can follow positions by overriding encodeElement. Values the
 * base does not handle throw EncodingException through unsupportedValue, while Byte, Short, Int
 * and Long must be written by subclasses. Structures and collections reuse the same encoder
 * instance.
 */
package app.log

import ads.callback.AdCallbackHub
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.exception.StringUtils
import com.facebook.appevents.h
import com.jalvator.ads.ad.model.AdHeadParam
import g7.LogLevel
import java.math.BigDecimal
import jb.PayConfig
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import okhttp3.OkHttpClient
import serialization.EncodingException

abstract class AdPreferenceCodec : Encoder, CompositeEncoder {

    companion object {

        var client : OkHttpClient? =null
        /**
         * Global switch read by logWithLevel; when false, nothing is logged at any level.
         */
        var logEnabled: Boolean = true
        /**
         * A missing key, a null context or a null prefs object all give false.
         */
        fun getBooleanPref(context: Context?, key: String?): Boolean {
            return getPrefs(context)?.getBoolean(key, false) ?: false
        }

        /**
         * apply() updates the in-memory prefs at once and writes to disk in the background; a null
         * context makes the call do nothing.
         */
        fun saveBoolean(context: Context?, key: String?, value: Boolean) {
            getPrefs(context)?.edit()?.apply {
                putBoolean(key, value)
                apply()
            }
        }

        /**
         * Declared nullable but never returns null: a missing key or a null context gives 0.
         */
        fun getIntPref(context: Context?, key: String?): Int? {
            return getPrefs(context)?.getInt(key, 0) ?: 0
        }

        /**
         * Unlike the other savers, this one takes the value before the key.
         */
        fun saveInt(context: Context?, value: Int, key: String?) {
            getPrefs(context)?.edit()?.apply {
                putInt(key, value)
                apply()
            }
        }


        fun getLongPref(context: Context?, key: String?): Long {
            return getPrefs(context)?.getLong(key, 0L) ?: 0L
        }

        fun saveLong(context: Context?, key: String?, value: Long) {
            getPrefs(context)?.edit()?.apply {
                putLong(key, value)
                apply()
            }
        }

        fun saveString(context: Context?, key: String?, value: String?) {
            getPrefs(context)?.edit()?.apply {
                putString(key, value)
                apply()
            }
        }

        /**
         * Every prefs helper except getUserRevenue goes through this one private file; a null
         * context gives null, which each getter turns into its default.
         */
        fun getPrefs(context: Context?): SharedPreferences? =
            context?.getSharedPreferences("AD-PREFERENCESNEW", Context.MODE_PRIVATE)

        /**
         * Uses the system display metrics, not an activity's; e.g. 8.dpToPx on a density-2.0
         * screen gives 16f.
         */
        val Number.dpToPx: Float
            get() = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                Resources.getSystem().displayMetrics
            )

        /**
         * Reads the string stored under getRevenueKey, defaulting to "0"; text that BigDecimal
         * cannot parse gives zero instead of throwing.
         */
        fun getUserRevenue(context: Context): BigDecimal {
            val prefs = context.getSharedPreferences("AD-PREFERENCESNEW", Context.MODE_PRIVATE)
            val revenue = prefs?.getString(getRevenueKey(), "0") ?: "0"
            return runCatching { BigDecimal(revenue) }.getOrDefault(BigDecimal(0))
        }

        /**
         * The key is built from the ad app id and "_user_revenue"; when the target is null,
         * key?.ad_app_id.toString() yields the text "null" for the first part.
         */
        fun getRevenueKey(): String {
            val key = AdCallbackHub.getAltInstance().target as AdHeadParam?
            return StringUtils.concat(key?.ad_app_id.toString(), "_user_revenue")
        }

        /**
         * Any exception, including the one from a null context, is caught and reported as no
         * network; only an active network reported as available gives true.
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            return try {
                val connectivityManager =
                    context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.activeNetworkInfo?.isAvailable == true
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }

        /**
         * A key passes only if it starts with "app,v1,", splits into exactly three comma parts,
         * PayConfig's key is non-zero and the third part parses to that same number; e.g. with
         * config key 42, "app,v1,42" and "app,v1,42," pass but "app,v1,7" fails.
         */
        fun isValidKey(key: String?): Boolean {
            if (TextUtils.isEmpty(key)) {
                return false
            } else {
                val config = PayConfig.config
                val key2 = config.key
                val startsWith = key!!.startsWith("app,v1,")
                // trailing empty parts are dropped, as String.split(regex) does
                val split = key.split(",").dropLastWhile { it.isEmpty() }
                val check = startsWith && split.size == 3
                return if (!(check && key2 != 0L)) {
                    false
                } else {
                    val keyz = split[2].toLong()
                    key2 == keyz
                }
            }
        }

        /**
         * Clearing the translucent flag and enabling system bar background drawing lets the
         * statusBarColor set here take effect.
         */
        fun setStatusBarColor(activity: FragmentActivity, color: Int) {
            val window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }

        /**
         * Merges the layout-stable and layout-fullscreen flags into the existing ones so content
         * is laid out behind the status bar, which is then made transparent.
         */
        fun setTransparentStatusBar(activity: Activity) {
            val window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val systemUiVisibility = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility =
                systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }



        fun logWithLevel(logLvl: LogLevel, tag: String, msg: String) {
            // 检查日志开关
            if (!logEnabled) return

            // only error level is written to the log
            when (logLvl) {
                LogLevel.V, LogLevel.D, LogLevel.I, LogLevel.W -> Unit
                LogLevel.E -> Log.e(tag, msg)
            }
        }

        fun String.logDebug(tag: String) {
            logWithLevel(LogLevel.D, tag, this)
        }

        /**
         * JvmName is needed because these functions and the String extensions of the same name
         * would otherwise compile to the same JVM signature taking two Strings.
         */
        @JvmName("logDebugMessage")
        fun logDebug(msg: String, tag: String) = msg.logDebug(tag)

        @JvmName("logErrorMessage")
        fun logError(msg: String, tag: String) = msg.logError(tag)

        fun String.logError(tag: String) {
            logWithLevel(LogLevel.E, tag, this)
        }

        fun logPressureDebug(message: String) {
            message.logDebug("PressureLog")
        }

        fun String.logPressureInfo() {
            logWithLevel(LogLevel.I, "PressureLog", this)
        }

        /**
         * Sets or clears only the light status bar bit and keeps every other visibility flag; a
         * light status bar uses dark icons.
         */
        fun setLightStatusBar(activity: Activity, isLight: Boolean) {
            val decorView = activity.window.decorView
            var systemUiVisibilityFlags = decorView.systemUiVisibility
            systemUiVisibilityFlags = if (isLight) {
                systemUiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = systemUiVisibilityFlags
        }

        /**
         * Step length comes from key_user_step_len and falls back to 40% of userHeight; it is
         * multiplied by step, divided by 100000 and passed to h.m with 2. For example, height 170
         * gives 68, so 1000 steps give 0.68 before h.m.
         */
        fun calculateStepLength(step: Float): Float {
            val sh = SettingsCache.userHeight
            val sl = KvStore.getFloatOr("key_user_step_len", sh * 0.4F)
            return h.m(sl * step / 100000f, 2)
        }
    }

    /**
     * Char, String, Double, Boolean, Float and enum values are all rejected by default through
     * unsupportedValue; a subclass overrides the ones it supports.
     */
    override fun encodeChar(value: Char) = unsupportedValue(value)

    /**
     * The serializer calls back into this encoder's encode methods to write the value's parts.
     */
    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    /**
     * Hook run before every element write with that element's descriptor and index; it does
     * nothing here, so a subclass can override it to learn which element comes next.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {}

    /**
     * A collection is handled as a plain structure, and collectionSize is not passed on.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder =
        beginStructure(descriptor)

    override fun encodeString(value: String): Unit = unsupportedValue(value)

    /**
     * It throws on every call, so the Unit return is never reached; the message names the value's
     * class and this encoder's class.
     */
    open fun unsupportedValue(value: Any): Unit =
        throw EncodingException("Non-serializable ${value::class} is not supported by ${this::class} encoder", 0)

    /**
     * Nested structures are written by this same instance, and endStructure does nothing, so this
     * base emits no start or end markers.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeDouble(value: Double): Unit = unsupportedValue(value)

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    /**
     * Byte, Int, Long and Short are the only value writers that a subclass must implement.
     */
    abstract override fun encodeByte(value: Byte)

    /**
     * The enum's ordinal index is what gets passed, so the error names Int, not the enum type.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = unsupportedValue(index)

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    /**
     * encodeInline returns this encoder, so an inline element is written like any other value once
     * encodeElement has run.
     */
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    abstract override fun encodeInt(value: Int)

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * Any null that reaches the encoder throws unless a subclass overrides this.
     */
    override fun encodeNull(): Unit = throw EncodingException("'null' is not supported by default", 0)

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    /**
     * Always true, so elements that equal their default values are still written.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean =
        true

    abstract override fun encodeLong(value: Long)

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    override fun encodeBoolean(value: Boolean): Unit = unsupportedValue(value)

    abstract override fun encodeShort(value: Short)

    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    override fun encodeFloat(value: Float): Unit = unsupportedValue(value)
}
