/*
 * Groups unrelated top-level helpers for array slices, step rounding, dynamic proxies, sample
 * heart-rate data, future results, preferences, language tags and string interleaving. None of
 * them keeps state of its own. getLanguageTag calls getLocale and then mapCountryLanguage, so the
 * selected-language setting decides which locale feeds the mapping. The JvmName annotation exposes
 * the functions to Java as static methods of AppUtils.
 */
@file:JvmName("AppUtils")

package app.helper

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.exception.StringUtils
import cache.CacheUtils
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bumptech.glide.c
import com.bumptech.glide.d_2
import news.HeartRateStatus
import app.analytics3.SettingsCache
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.Future

/**
 * 检查所提供的数组切片是否与指定的集合内容相同。
 * @param startIndex 数组中第一个元素的索引。
 * @param length 范围中的元素数目。
 * @return "arraySlice[startIndex ..< startIndex + length] == collection"。
 */
fun <T> Array<T>.arrayRangeEquals(startIndex: Int, length: Int, collection: List<T>): Boolean {
    // The size check returns false before any index is read. Example: arrayOf(1, 2, 3,
    // 4).arrayRangeEquals(1, 2, listOf(2, 3)) is true.
    if (length != collection.size) {
        return false
    }
    for (i in 0 until length) {
        // A zero length with an empty list returns true, while a slice that runs past the end of
        // the array throws ArrayIndexOutOfBoundsException.
        val elem = this[startIndex + i]
        if (elem != collection[i]) {
            return false
        }
    }
    return true
}

/**
 * 创建一个新字符串，它是提供的数组切片的字符串表示（如数组）。
 * 与 [element] 为同一对象的元素输出为 "(this Collection)"。
 * 整个结果数组被括在方括号之间。
 * @param startIndex 数组中第一个元素的索引。
 * @param length 范围中的元素数目。
 * @return 数组的字符串表示。
 */
fun <T> Array<T>.arrayRangeToString(startIndex: Int, length: Int, element: Any?): String {
    val builder = StringBuilder(2 + (length * 3))
    builder.append("[")
    for (i in 0 until length) {
        if (i > 0) {
            // 非第一个元素，添加分隔符
            builder.append(", ")
        }
        val str = this[startIndex + i]
        // Identity, not equality, selects the placeholder, so an equal but distinct object prints
        // normally and null prints as "null". Example: slice ["a", x] with element x gives "[a,
        // (this Collection)]".
        if (str === element) {
            builder.append("(this Collection)")
        } else {
            builder.append(str)
        }
    }
    builder.append("]")
    return builder.toString()
}

/**
 * 将数值按其大小向下取整到对应的步长：
 * 小于 5 时步长为 0.5，5 到 9 之间取整数，9 到 24 之间步长为 3，
 * 24 到 40 之间步长为 4，40 到 80 之间步长为 5，80 及以上步长为 10。
 * 结果最小为 0.01。
 */
fun roundToNiceStep(value: Double): Double {
    // Example: 57 gives 5 * 11 = 55, 7.8 gives 7.0, and 3.3 gives 0.5 * 6 = 3.0. NaN fails every
    // comparison and falls to the last branch.
    val nice = when {
        value >= 80 -> (10 * (value / 10).toInt()).toDouble()
        value >= 40 -> (5 * (value / 5).toInt()).toDouble()
        value >= 24 -> (4 * (value / 4).toInt()).toDouble()
        value >= 9 -> (3 * (value / 3).toInt()).toDouble()
        value >= 5 -> value.toInt().toDouble()
        else -> 0.5 * (value / 0.5).toInt()
    }
    // Example: 0.3 rounds to 0.0, -1.3 truncates toward zero to -1.0, and NaN converts to 0.0; all
    // three return 0.01.
    return if (nice < 0.01) 0.01 else nice
}

/**
 *  给定类型的 Java 动态代理
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
    // 使用本文件所在的类加载器
    val loader = object {}.javaClass.classLoader
    if (handler == null) {
        return null
    }
    val instance = Proxy.newProxyInstance(loader, arrayOf(type), handler)//throws IllegalArgumentException
    return type.cast(instance) //throws ClassCastException
}

/**
 * 扁平化数组
 */
fun Array<*>?.flattenArray(): Array<*> {
    // Nested Array elements are copied depth-first in their original order, while lists, primitive
    // arrays and nulls stay single elements. Example: [1, [2, [3]], null] becomes [1, 2, 3, null],
    // and a null receiver gives an empty array.
    val result = ArrayList<Any?>()
    this?.forEach { element ->
        if (element is Array<*>) {
            element.flattenArray().forEach { nestedElement ->
                result.add(nestedElement)
            }
        } else {
            result.add(element)
        }
    }
    return result.toTypedArray()
}

/**
 * 创建示例心率数据
 */
fun createSampleHeartRates(): ArrayList<HeartRateEntity> {
    // Builds seven entries, one per day going back from now, and each offset reads the clock
    // again. The largest offset, 24 * 60 * 60 * 1000 * 6 = 518,400,000, fits in Int before it is
    // subtracted from the Long time.
    return ArrayList<HeartRateEntity>().apply {
        val measureType = HeartRateStatus.SITTING
        val now = System.currentTimeMillis()
        this.add(HeartRateEntity(1, 0, 60, 1, now))

        val date1 = System.currentTimeMillis() - 24 * 60 * 60 * 1000
        this.add(HeartRateEntity(2, 0, 92, 4, date1))

        val date2 = System.currentTimeMillis() - 24 * 60 * 60 * 1000 * 2
        this.add(HeartRateEntity(3, 0, 85, 7, date2))

        val date3 = System.currentTimeMillis() - 24 * 60 * 60 * 1000 * 3
        this.add(HeartRateEntity(1, 0, 90, 3, date3))

        val date4 = System.currentTimeMillis() - 24 * 60 * 60 * 1000 * 4
        this.add(HeartRateEntity(2, 0, 109, 5, date4))

        val date5 = System.currentTimeMillis() - 24 * 60 * 60 * 1000 * 5
        this.add(HeartRateEntity(3, 0, 79, 2, date5))

        val date6 = System.currentTimeMillis() - 24 * 60 * 60 * 1000 * 6
        this.add(HeartRateEntity(3, 0, 60, 6, date6))
    }
}

fun <V : Any> getDone(me: Future<V>): V? {
    // Only a completed future reaches CacheUtils.getResult; otherwise an IllegalStateException is
    // thrown whose message is built from the future.
    if (!me.isDone) {
        throw IllegalStateException(c.i("Future was expected to be done: %s", me))
    }
    return CacheUtils.getResult(me)
}

/**
 * 获取到FCM的SharedPreferences
 */
fun Context.getFcmPreferences(): SharedPreferences {
    // Falls back to the receiver when applicationContext is null and opens a fixed file name in
    // private mode.
    return (applicationContext ?: this).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

/**
 * 获取语言标识
 *
 * 一般为 语言码 或 语言码_地区码，例：zh_CN, zh_TW, en 等
 *
 * @return 语言标识，无则返回空字符串
 */
fun getLanguageTag(): String {
    var languageTag = ""
    val locale: Locale? = getLocale()
    if (locale != null) {
        val language = locale.language
        // The country is taken from d_2.h(), not from locale, so the two can differ.
        val country: String = d_2.h().country
        var matchedLanguageTag: String? = null
        if ("zh" == language) {
            // Locale.toString appends a script as "_#Hant" or "_#Hans", as in zh_TW_#Hant, and the
            // script decides the suffix before the country is considered.
            if (locale.toString().endsWith("_#Hant")) {
                matchedLanguageTag = StringUtils.concat(language, "_TW")
            } else if (locale.toString().endsWith("_#Hans")) {
                matchedLanguageTag = StringUtils.concat(language, "_CN")
            } else {
                matchedLanguageTag = mapCountryLanguage(language, country)
            }
        } else {
            matchedLanguageTag = mapCountryLanguage(language, country)
        }
        if (matchedLanguageTag != null) {
            languageTag = matchedLanguageTag
        }
    }
    return languageTag
}

/**
 * 获取当前 _语言国家码
 */
fun getLocale(): Locale? {
    val fcmToken = SettingsCache.fcmToken
    // TextUtils.isEmpty treats null as empty, so an unset selection also returns the system
    // default.
    if (TextUtils.isEmpty(SettingsCache.selectLang)) { // 为空时走默认语言
        return Locale.getDefault()
    }
    return d_2.h()
}

/**
 * 映射国家语言标识
 */
fun mapCountryLanguage(language: String?, country: String?): String? {
    // 俄语
    return if ("AM" == country || "GE" == country || "UA" == country || "TJ" == country || "KZ" == country
        || "BY" == country || "AZ" == country || "TM" == country || "KG" == country
        || "ru".equals(language, true)
    ) {
        "ru"
    } else if ("zh" == language && "CN" == country) {
        "zh_CN"
    } else if ("zh" == language && "TW" == country) {
        "zh_TW"
    } else if ("ko" == language) { // 韩语
        "kr"
    } else if ("in" == language) { // 印尼语
        "id"
    } else if ("ja" == language) { // 日语
        "jp"
    } else if ("ar" == language) { // 阿拉伯
        "arb"
    } else if ("vi" == language) { // 越南
        "vn"
    } else if ("ua" == language) {
        "uk"
    } else if ("pt" == language) {
        "pt_br"
    } else if ("es" == language) {
        "es"
    } else if ("de" == language) {
        "de"
    } else if ("fr" == language) {
        "fr"
    } else if ("fil" == language) { //菲律宾语
        "tl"
    } else {
        // Countries are checked before languages, so any language in those countries maps to "ru"
        // (en with KZ, for example), and only "ru" ignores case. Unlisted pairs such as zh with HK
        // return the language unchanged, and a null language with an unlisted country returns
        // null.
        language
    }
}

fun interleave(strA: String, strB: String): String {
    val lenDiff = strA.length - strB.length
    // Example: "ace" and "bd" give "abcde". A strB longer than strA, or a strA longer by two or
    // more, is rejected.
    if (lenDiff < 0 || lenDiff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val result = StringBuilder(strA.length + strB.length)
    for (i in strA.indices) {
        result.append(strA[i])
        if (strB.length > i) {
            result.append(strB[i])
        }
    }
    return result.toString()
}

fun fillNulls(start: Int, end: Int, array: Array<Any?>) {
    // start is inclusive and end exclusive, so start >= end changes nothing, and an index outside
    // the array throws.
    for (i in start until end) {
        array[i] = null
    }
}
