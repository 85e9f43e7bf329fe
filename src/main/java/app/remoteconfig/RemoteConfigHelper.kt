/*
 * Reads remote config values through getString and getInt and turns them into app settings: ad
 * unit ids, ad preload options, continuous push rules and country or language switches. While
 * configInstance is null, both readers answer from the built-in defaultValues map. Once it is set,
 * they look a key up in the holder's activated JSON first, then in its defaults JSON, and finally
 * fall back to "" or 0. Every higher-level getter builds on getString, so they all follow that
 * lookup order. JSON-valued settings are parsed with the shared Gson instance and this package's
 * type tokens, and logFetchDuration reports the fetch time as an analytics event.
 */
package app.remoteconfig

import android.text.TextUtils
import com.ads.base.model.PolyConfig
import com.bp.healthtracker.model.AdPreloadConfig
import com.bp.healthtracker.model.PushContinuous
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.google.firebase.messaging.FirebaseMessaging
import app.configstore.ConfigHolder
import org.json.JSONException
import app.pressure.core.StringArrays
import java.util.Locale
import app.common.toast.GsonHolder
import app.locale.LanguageUtils
import app.ads.tracking.Agent

/**
 * Access to remote config values and the settings derived from them.
 */
object RemoteConfigHelper {
    /**
     * Set from outside this object; while it stays null, getString and getInt never consult remote
     * values and only read defaultValues.
     */
    @JvmField
    var configInstance: ConfigHolder? = null
    var cachedList: ArrayList<String>? = null
    var lastFetchTime = 0L
    /**
     * Used only while configInstance is null. Values are stored as String or Int and read back
     * through toString, so getInt("news_categoryId") gives 13, and getInt("weather_controler")
     * gives 0 because "US,CN" is not a number. The two push entries are serialized to JSON strings
     * so findContinuousPush can parse them like a remote value.
     */
    val defaultValues = mutableMapOf<String, Any>(
        "news_sustain_country_new" to "AT,BE,BG,HR,CY,CZ,DK,EE,FI,FR,DE,GR,HU,IE,IT,LV,LT,LU,MT,NL,PL,PT,R0,SK,SI,ES,SE,GB",
        "news_categoryId" to "13",
        "Supplement_AD_ABTEST" to 1,
        "news_show_ad_margin" to 1,
        "UserGuid_AD_Show" to 0,
        "weather_controler" to "US,CN",
        "recipe_sustain_country" to "en",
        "ad_margin_time" to 30,
        "hide_login_sync" to "AT,BE,BG,HR,CY,CZ,DK,EE,FI,FR,DE,GR,HU,IE,IT,LV,LT,LU,MT,NL,PL,PT,R0,SK,SI,ES,SE,GB",
        "show_privacy_clause" to "AT,BE,BG,HR,CY,CZ,DK,EE,FI,FR,DE,GR,HU,IE,IT,LV,LT,LU,MT,NL,PL,PT,R0,SK,SI,ES,SE,GB",
        "show_story_language" to "en",
        "ad_click_close" to 0,
        "ad_jump_duration_return_report" to 5,
        "constellation_language" to "en",
        "ad_impression_report_filter_admob" to 1,
        "banner_refresh_duration" to 20,
        "push_continuous_config" to GsonHolder.getGson().toJson(
            arrayOf(
                PushContinuous(PushObject.MEASURE_PRESSURE.funName, 7, 1),
                PushContinuous(PushObject.MEASURE_SUGAR.funName, 7, 1),
                PushContinuous(PushObject.MEASURE_HEART_RATE.funName, 7, 1)
            )
        ),
        "push_continuous_supple_config" to GsonHolder.getGson().toJson(
            arrayOf(
                PushContinuous(PushObject.MEASURE_PRESSURE.funName, 7, 1),
                PushContinuous(PushObject.MEASURE_SUGAR.funName, 7, 1),
                PushContinuous(PushObject.MEASURE_HEART_RATE.funName, 7, 1)
            )
        ),
    )

    /**
     * Returns the continuous push settings configured for the given push type, or null.
     */
    fun findContinuousPush(pushType: PushType): PushContinuous? {
        // The setting is a JSON array of PushContinuous entries; an empty string skips parsing and
        // returns null.
        val continuousConfig = getString("push_continuous_config")
        if (!TextUtils.isEmpty(continuousConfig)) {
            // Malformed JSON or a JSON null yields an empty array, so a bad config behaves like no
            // match instead of throwing.
            val pushContinuouses = try {
                GsonHolder.getGson().fromJson<Array<PushContinuous>>(continuousConfig, PushContinuousArrayType().type)
                    ?: arrayOf<PushContinuous>()
            } catch (e: Exception) {
                arrayOf<PushContinuous>()
            }
            com.bumptech.glide.f.q("getContinuousPush ${pushType.funName}")
            com.bumptech.glide.f.q("getContinuousPush $continuousConfig")
            pushContinuouses.forEach {
                // Exact, case-sensitive match on funName; when the array holds duplicates, the
                // first matching entry wins.
                if (pushType.funName.equals(it.pushType, ignoreCase = false)) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Reads an integer value: the activated value first, then the default one, else 0.
     */
    fun getInt(key: String): Int {
        // Before the holder is set, a default that is missing or is not an integer string gives 0.
        if (configInstance == null) {
            return defaultValues[key]?.toString()?.toIntOrNull() ?: 0
        }
        // The config holder is set from here on.
        val config = configInstance ?: return 0
        val getter = config.valueGetter
        val activatedCache = getter.activatedCache
        val activated = activatedCache.getContainer()
        // org.json getLong throws JSONException for a missing key or a non-numeric value; that
        // becomes null so the defaults are tried next.
        val activatedValue: Long? = if (activated != null) {
            try {
                activated.json.getLong(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        val value: Long
        if (activatedValue != null) {
            // Only reads served from the activated values are passed to the getter; hits on the
            // defaults are not reported.
            getter.onActivatedValueRead(key, activatedCache.getContainer())
            value = activatedValue
        } else {
            val defaults = getter.defaultsCache.getContainer()
            var defaultValue: Long? = null
            if (defaults != null) {
                try {
                    defaultValue = defaults.json.getLong(key)
                } catch (e: JSONException) {
                }
            }
            value = defaultValue ?: 0L
        }
        // Narrowing to Int keeps only the low 32 bits, so values outside the Int range wrap.
        return value.toInt()
    }

    /**
     * Returns the ad configuration from remote config, falling back to the built-in ad units.
     */
    fun getPolyConfig(): PolyConfig {
        // An empty value means there is no remote ad config; getString never returns null, so
        // empty is the only missing case.
        var first = getString("poly_ads_config_topon")
        com.bumptech.glide.f.p("Poly config:$first", "AdCall")
        if (TextUtils.isEmpty(first)) {
            first = ""
        }
        if (TextUtils.isEmpty(first)) {
            // The built-in label arrays are used when any of their first three entries is
            // non-empty; the array must hold at least three elements or the indexing fails.
            val array = StringArrays.labelsFirst
            for (i in 0..2) {
                if (!TextUtils.isEmpty(array[i])) {
                    return PolyConfig(
                        array, StringArrays.labelsSecond, StringArrays.labelsThird, StringArrays.labelsFourth, StringArrays.labelsFifth
                    )
                }
            }
            // Placeholder ids, one per format, are the last fallback when neither remote nor
            // built-in ids are present.
            return PolyConfig(
                arrayOf("YOUR_OPEN_AD_UNIT_ID"),
                arrayOf("YOUR_INTERSTITIAL_AD_UNIT_ID"),
                arrayOf("YOUR_REWARDED_AD_UNIT_ID"),
                arrayOf("YOUR_NATIVE_AD_UNIT_ID"),
                arrayOf("YOUR_BANNER_AD_UNIT_ID")
            )
        }
        // Parse errors become null and fall through to the placeholder set.
        val polyConfig: PolyConfig? = try {
            GsonHolder.getGson().fromJson(first, PolyConfigType().type)
        } catch (e: Exception) {
            null
        }
        // The open list decides validity. A parsed config with no open ids is replaced entirely by
        // placeholders even if other formats have ids, and the null check covers Gson leaving a
        // non-null Kotlin field unset.
        if (polyConfig == null || polyConfig.open == null || polyConfig.open.isEmpty()) {
            return PolyConfig(
                arrayOf("YOUR_OPEN_AD_UNIT_ID"),
                arrayOf("YOUR_INTERSTITIAL_AD_UNIT_ID"),
                arrayOf("YOUR_REWARDED_AD_UNIT_ID"),
                arrayOf("YOUR_NATIVE_AD_UNIT_ID"),
                arrayOf("YOUR_BANNER_AD_UNIT_ID")
            )
        }
        return polyConfig
    }

    /**
     * Returns the ad preload settings from remote config, or the defaults when none are set.
     */
    fun getAdPreloadConfig(): AdPreloadConfig {
        val value = getString("ad_pre_load_new")
        val config = AdPreloadConfig()
        // An empty setting returns a freshly constructed AdPreloadConfig with its own defaults.
        if (TextUtils.isEmpty(value)) {
            return config
        }
        // There is no try/catch here, so malformed JSON propagates the Gson exception to the
        // caller.
        return GsonHolder.getGson().fromJson(value, AdPreloadConfig::class.java)
    }

    /**
     * Reads a string value: the activated value first, then the default one, else "".
     */
    fun getString(key: String): String {
        // Before the holder exists, defaults are converted with toString, so Int defaults such as
        // ad_margin_time come back as "30".
        if (configInstance == null) {
            return defaultValues[key]?.toString() ?: ""
        }
        val config = configInstance ?: return ""
        val getter = config.valueGetter
        val activatedCache = getter.activatedCache
        val activated = activatedCache.getContainer()
        // org.json getString turns non-string values into text and throws JSONException when the
        // key is absent, which is mapped to null.
        val activatedValue: String? = if (activated != null) {
            try {
                activated.json.getString(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        if (activatedValue != null) {
            getter.onActivatedValueRead(key, activatedCache.getContainer())
            return activatedValue
        }
        // Reached when the activated JSON is missing or lacks the key; an absent default yields
        // "".
        val defaults = getter.defaultsCache.getContainer()
        var defaultValue: String? = null
        if (defaults != null) {
            try {
                defaultValue = defaults.json.getString(key)
            } catch (e: JSONException) {
            }
        }
        return defaultValue ?: ""
    }

    /**
     * News is shown unless the device country is in the configured list.
     */
    @JvmStatic
    fun isNewsShown(): Boolean {
        val newsSustainCountry = getString("news_sustain_country_new")
        // An empty list means no country is excluded, so news is shown.
        if (TextUtils.isEmpty(newsSustainCountry)) {
            return true
        }
        com.bumptech.glide.f.q("country:" + newsSustainCountry)

        // The default locale's region code is matched exactly against each comma-separated entry,
        // with no trimming. With the default list, a device in DE gets false and one in US gets
        // true.
        val counters = Locale.getDefault().country
        val result = newsSustainCountry.split(",").any { it == counters }
        val shown = !result
        com.bumptech.glide.f.q("isShowNews " + shown)
        return shown
    }

    /**
     * Whether the app language is in the configured recipe list.
     */
    @JvmStatic
    fun isRecipeSustainCountry(): Boolean {
        val newsSustainCountry = getString("recipe_sustain_country")
        if (TextUtils.isEmpty(newsSustainCountry)) {
            return false
        }
        com.bumptech.glide.f.q("country:" + newsSustainCountry)
        // This compares the resolved app language, not the region. With the default "en", a
        // resolved "en" returns true, but entries keep any spaces, so "en, fr" never matches "fr".
        val tag = LanguageUtils.resolveLanguage()
        val result = newsSustainCountry.split(",").any { it == tag }
        return result
    }

    /**
     * Whether the app language is in the given comma-separated list.
     */
    fun isCountryInList(newsSustainCountry: String?): Boolean {
        // Null or empty input returns false before the non-null assertion below is reached.
        if (TextUtils.isEmpty(newsSustainCountry)) {
            return false
        }
        com.bumptech.glide.f.q("country:" + newsSustainCountry)
        val tag = LanguageUtils.resolveLanguage()
        val result = newsSustainCountry!!.split(",").any { it == tag }
        return result
    }

    fun deleteFirebaseToken() {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        // The token deletion runs asynchronously, and the empty listener ignores its result.
        firebaseMessaging.deleteToken().addOnCompleteListener { }
    }

    /**
     * Logs how long the remote config fetch took, rounded up to the next half second.
     */
    fun logFetchDuration(startTime: Long, eventInfo: Pair<String, String>) {
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime
        val durationSeconds = (duration / 1000.0).toFloat()
        val value = durationSeconds.toInt()
        // Adds half a second when the fractional part is under 0.5, otherwise rounds up to the
        // next whole second: 1200 ms gives 1.2 → 1.5, 1700 ms gives 1.7 → 2.0, and an exact 3000
        // ms gives 3.5.
        val durationRounded = if ((durationSeconds - value) < 0.5) value + 0.5 else value + 1.0
        // String.format uses the default locale, so the decimal separator may not be a dot.
        val durationStr = String.format("%.1f", durationRounded)
        com.bumptech.glide.f.q("fetchAndActivate end time:$endTime duration:$duration $durationStr $eventInfo")
        // The event carries the formatted time plus the caller's status pair, such as "Status" to
        // "Success".
        Agent.logEvent(
            "Firebase_Request_Time",
            false,
            *arrayOf("Time" to durationStr, eventInfo)
        )
    }

    /** The ad unit ids; the same as getPolyConfig(). */
    val config: PolyConfig
        get() = getPolyConfig()

    /**
     * The config property's getter already compiles to getConfig(), so this function needs a
     * different JVM name to avoid a signature clash; Java callers see polyConfig().
     */
    @JvmName("polyConfig")
    fun getConfig(): PolyConfig = getPolyConfig()

    /** A remote string value; the same as getString(key). */
    fun getConfig(key: String): String = getString(key)

    /**
     * Same lookup as getString.
     */
    fun getValue(key: String): String = getString(key)

    /** Whether the app language is in the given comma-separated list, as isCountryInList. */
    fun isCurrentLanguageIn(languages: String?): Boolean = isCountryInList(languages)

    /**
     * Same result as isRecipeSustainCountry.
     */
    fun isRecipeEnabled(): Boolean = isRecipeSustainCountry()

    /** The hot and health news tabs follow the news switch. */
    fun isHotAndHealthEnabled(): Boolean = isNewsShown()

    /** Which ad formats are on: a format is on while it has ad unit ids. */
    class AdSwitch(val open: Boolean, val inters: Boolean, val native: Boolean, val banner: Boolean)

    /**
     * Each flag is true when the matching id array is non-empty; with the placeholder fallback
     * every array holds one id, so all four are on.
     */
    fun adSwitch(): AdSwitch {
        val poly = getPolyConfig()
        return AdSwitch(
            poly.open.isNotEmpty(),
            poly.inters.isNotEmpty(),
            poly.native.isNotEmpty(),
            poly.banner.isNotEmpty()
        )
    }

    /**
     * Drops the push token so that a fresh one is issued, as the notice guides do once
     * notifications are allowed.
     */
    fun refresh() {
        // Delegates to deleteFirebaseToken, so the same asynchronous deletion with an ignored
        // result applies.
        deleteFirebaseToken()
    }
}
