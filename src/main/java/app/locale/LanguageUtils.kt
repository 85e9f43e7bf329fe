package app.locale

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import app.analytics3.SettingsCache
import app.helper.getLanguageTag
import com.bp.healthtracker.R
import java.util.Locale

/**
 * The app language: the one picked in settings, else the system one. Tags are a language code or
 * language_country, e.g. en, zh_TW.
 */
object LanguageUtils {

    /** Languages offered on the language screen, by the tags mapCountryLanguage gives. */
    val languageOptions: List<LanguageOption> = listOf(
        LanguageOption("en", R.string.blood_pressure_Language_en, R.mipmap.language_en),
        LanguageOption("es", R.string.blood_pressure_Language_es, R.mipmap.language_es),
        LanguageOption("pt_br", R.string.blood_pressure_Language_pt, R.mipmap.language_pt),
        LanguageOption("fr", R.string.blood_pressure_Language_fr, R.mipmap.language_fr),
        LanguageOption("de", R.string.blood_pressure_Language_de, R.mipmap.language_de),
        LanguageOption("ru", R.string.blood_pressure_Language_ru, R.mipmap.language_ru),
        LanguageOption("jp", R.string.blood_pressure_Language_jp, R.mipmap.language_jp),
        LanguageOption("kr", R.string.blood_pressure_Language_kr, R.mipmap.language_kr),
        LanguageOption("arb", R.string.blood_pressure_Language_arb, R.mipmap.language_arb),
        LanguageOption("id", R.string.blood_pressure_Language_id, R.mipmap.language_id),
        LanguageOption("vn", R.string.blood_pressure_Language_vn, R.mipmap.language_vn),
        LanguageOption("zh_TW", R.string.blood_pressure_Language_tw, R.mipmap.language_tw),
    )

    /** Java language codes of the tags that differ from them. */
    private val localeLanguages = mapOf(
        "kr" to "ko", "jp" to "ja", "arb" to "ar", "vn" to "vi", "id" to "in", "tl" to "fil",
    )

    /** The selected language tag, or the system one when none was picked. */
    fun resolveLanguage(): String {
        val selected = SettingsCache.selectLang
        return if (!TextUtils.isEmpty(selected)) selected!! else getLanguageTag()
    }

    /** Locale of the app language: "zh_TW" gives zh-TW, "pt_br" gives pt-BR, "jp" gives ja. */
    fun getLocale(): Locale {
        val parts = resolveLanguage().split("_")
        val language = localeLanguages[parts[0]] ?: parts[0]
        return if (parts.size > 1) Locale(language, parts[1].uppercase(Locale.ROOT)) else Locale(language)
    }

    /** A context whose resources use [locale]. */
    fun updateContextLocale(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
