/*
 * Caches and fetches weather data. Static methods read the current weather, its timezone offset
 * and the today and next forecast lists from key-value storage, and suspend methods query the
 * network using the current city and coordinates. getForecastFromNet first fills the caller's
 * lists from cache, then on success overwrites them with trimmed network lists and persists them.
 * Both network paths store the response timezone under the offset key, and the cached readers copy
 * that offset into each item's info field.
 */
package weather

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import app.location.CityLocator
import com.weather.network.req.weather.WeatherCurrentReq
import com.weather.network.req.weather.WeatherDetailReq
import com.weather.network.rsp.weather.WeatherInfo
import exception.NewsApiProvider
import app.common.toast.GsonHolder
import net.request.req
import app.constants.WeatherLauncher
import app.pressure.core.WeatherCurrentLoader
import app.pressure.core.WeatherDetailLoader
import app.log.AdPreferenceCodec
import app.anim.KvStore

/**
 * 天气数据本地缓存与网络请求管理器：
 * 负责当前天气缓存读取、预报缓存读取/写入，以及天气接口请求。
 */
class MMKVWeatherRepository {

    companion object {
        private val TAG: String = MMKVWeatherRepository::class.java.simpleName

        /**
         * 从 MMKV 读取缓存的当前天气。
         * @return 若曾有成功拉取并缓存过则返回非空 WeatherInfo，否则为 null。
         */
        @JvmStatic
        fun getCachedCurrentWeather(): WeatherInfo? {
            // Two layers of runCatching are used. A failed storage read is logged and replaced by
            // an empty string, while a failed Gson parse is logged and makes the result null, so
            // callers never see an exception.
            return kotlin.runCatching {
                kotlin.runCatching {
                    val cache = runCatching {
                        (KvStore.mmkv ?: MMKV.defaultMMKV()).decodeString("key_cache_weather_current") ?: ""
                    }.onFailure {
                        it.printStackTrace()
                    }.getOrDefault("")
                    GsonHolder.getGson().fromJson(cache, WeatherInfo::class.java)
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull()?.apply {
                    // The info field gets the stored timezone offset, so a cached item carries the
                    // offset saved by the last successful network call.
                    info = getCachedTimezoneOffset()
                }
            }.getOrNull()
        }

        /**
         * 读取缓存的当前天气接口 timezone 偏移。
         */
        @JvmStatic
        fun getCachedTimezoneOffset(): Int {
            // Falls back to 0 when reading the offset throws.
            return kotlin.runCatching {
                (KvStore.mmkv ?: MMKV.defaultMMKV()).decodeInt("key_weather_current_timezone_offset")
            }.onFailure { it.printStackTrace() }.getOrDefault(0)
        }

        /**
         * 读取本地缓存的今日/未来预报列表（非网络）。
         * @param todayCache 传出今日时段列表。
         * @param nextCache  传出未来多日列表。
         */
        @JvmStatic
        fun loadCachedForecast(
            todayCache: ArrayList<WeatherInfo>,
            nextCache: ArrayList<WeatherInfo>
        ) {
            // Items are gathered in a temporary list, so entries parsed before a failure are still
            // kept: with a stored count of 3 and a bad second entry, only the first item is added.
            val tempTodayList = ArrayList<WeatherInfo>()
            kotlin.runCatching {
                //获取缓存数据
                val count = KvStore.getInt("key_cache_weather_today_array_index", false)
                for (i in 0 until count) {
                    val json = KvStore.getString("key_cache_weather_today$i", false)
                    // Empty or missing entries are skipped rather than parsed.
                    if (TextUtils.isEmpty(json).not()) {
                        tempTodayList.add(
                            GsonHolder.getGson().fromJson(
                                json,
                                TodayWeatherListToken().type
                            )
                        )
                    }
                }
            }.onFailure { it.printStackTrace() }
            // Appends without clearing, so anything the caller's list already held stays in front
            // of the cached items.
            todayCache.addAll(tempTodayList)

            val tempNextList = ArrayList<WeatherInfo>()
            kotlin.runCatching {
                //获取缓存数据
                val count = KvStore.getInt("key_cache_weather_next_array_index", false)
                for (i in 0 until count) {
                    val json = KvStore.getString("key_cache_weather_next$i", false)
                    if (TextUtils.isEmpty(json).not()) {
                        tempNextList.add(
                            GsonHolder.getGson().fromJson(
                                json,
                                NextWeatherListToken().type
                            )
                        )
                    }
                }
            }.onFailure { it.printStackTrace() }
            nextCache.addAll(tempNextList)

            // 用缓存的 timezone 偏移设置各项
            val timezoneOffset = getCachedTimezoneOffset()
            for (item in todayCache) {
                item?.apply { info = timezoneOffset }
            }
            for (item in nextCache) {
                item?.apply { info = timezoneOffset }
            }
        }
    }

    /**
     * 仅请求当前天气实况接口，成功则把 timezone 写入 MMKV 并返回 WeatherInfo；失败返回 null。
     */
    suspend fun getCurrentWeatherFromNet(): WeatherInfo? {
        val mLocalCityNameASCII = CityLocator.getCurrentCityNameASCII()
        val lonLat = CityLocator.getCurrentLonLat()
        // The location pair is passed as second, then first, both here and in getForecastFromNet.
        val mSendInfo = WeatherCurrentReq(mLocalCityNameASCII, lonLat.second, lonLat.first)

        WeatherLauncher.initialize()

        val result = NewsApiProvider.req(WeatherCurrentLoader(mSendInfo))
        val rsp = result.value
        // Success needs both no error and a non-null value; otherwise the error is logged and null
        // is returned.
        if (result.error == null && rsp != null) {
            val data = rsp
            val current = data?.current
            if (data != null && current != null) {
                AdPreferenceCodec.logDebug("weatherPush getCurWeatherFromNet Suc $data", TAG)
                val timezone = data.timezone
                // Persisting the offset lets later cached reads restore it. A write failure is
                // only logged, and the current weather is still returned.
                runCatching {
                    (KvStore.mmkv ?: MMKV.defaultMMKV()).encode("key_weather_current_timezone_offset", timezone)
                }.onFailure { it.printStackTrace() }
                current.info = data.timezone
                return current
            } else {
                AdPreferenceCodec.logDebug("weatherPush getCurWeatherFromNet data is null", TAG)
                return null
            }
        } else {
            AdPreferenceCodec.logDebug(
                "weatherPush getCurWeatherFromNet Fail ${result.error}",
                TAG
            )
            return null
        }
    }

    /**
     * 发起天气接口请求；成功则更新缓存并填入两个 List。
     * 会先调 [loadCachedForecast] 填满传入列表，再在成功时覆盖。
     * @param todayCache 输出今日项列表（会被填充）。
     * @param nextCache  输出未来日列表（会被填充）。
     */
    suspend fun getForecastFromNet(
        todayCache: ArrayList<WeatherInfo>,
        nextCache: ArrayList<WeatherInfo>,
    ) {
        // Cached lists are loaded first, so on a network failure or a null detail the caller keeps
        // the cached items.
        loadCachedForecast(todayCache, nextCache)

        val mLocalCityNameASCII = CityLocator.getCurrentCityNameASCII()
        val lonLat = CityLocator.getCurrentLonLat()
        val mSendInfo = WeatherDetailReq(
            mLocalCityNameASCII,
            lonLat.second,
            lonLat.first
        )

        WeatherLauncher.initialize()

        val result = NewsApiProvider.req(WeatherDetailLoader(mSendInfo))

        val rsp = result.value
        if (result.error == null && rsp != null) {
            val detail = rsp.detail
            if (detail != null) {
                AdPreferenceCodec.logDebug("getWeatherForcastFromNet Suc $detail", TAG)
                //处理配置
                KvStore.putInt(
                    detail.timezone,
                    "key_weather_current_timezone_offset",
                    false
                )

                // Read before nowData is written, so the previously cached current weather can be
                // saved under key_cache_weather_last.
                val lastWeatherInfo = getCachedCurrentWeather()
                //处理数据
                val nowData = detail.current
                if (nowData != null) {
                    KvStore.putObject(
                        nowData,
                        "key_cache_weather_current",
                        false
                    )
                }
                if (lastWeatherInfo != null) {
                    KvStore.putObject(lastWeatherInfo, "key_cache_weather_last", false)
                }
                //获取到今天天气数据
                val todayList = detail.todayList
                // An empty or null today list leaves the cached items in place.
                if (!todayList.isNullOrEmpty()) {
                    todayCache.clear()
                    // Keeps at most 8 entries: 12 network items give 8, and 5 give 5.
                    val todayFetchSize = 8
                    val batchTodayList = todayList.size.run {
                        if (todayFetchSize <= this) {
                            todayFetchSize
                        } else {
                            this
                        }
                    }
                    // Always true here, since todayList was checked to be non-empty.
                    if (batchTodayList > 0) {
                        todayCache.addAll(todayList.subList(0, batchTodayList))
                        //保存数据
                        KvStore.putList(
                            "key_cache_weather_today",
                            todayCache,
                            false
                        )
                    }
                }
                //获取到未来天气数据
                val nextList = detail.nextList
                // Unlike the today list, only null is skipped here. An empty nextList clears
                // nextCache and gives a batch of 0, so nothing is added or saved and the caller
                // ends with an empty list.
                if (nextList != null) {
                    nextCache.clear()
                    // Keeps at most 5 entries: 7 items give 5, and 3 give 3.
                    val nextFetchSize = 5
                    val batchNextList = nextList.size.run {
                        if (nextFetchSize <= this) {
                            nextFetchSize
                        } else {
                            this
                        }
                    }
                    if (batchNextList > 0) {
                        nextCache.addAll(nextList.subList(0, batchNextList))
                        AdPreferenceCodec.logDebug(
                            "getWeatherForcastFromNet Suc Local news weather nextList = $nextCache",
                            TAG
                        )
                        //保存数据
                        KvStore.putList(
                            "key_cache_weather_next",
                            nextCache,
                            false
                        )
                    }
                }

                // Applies the response timezone to the final list contents, whether those items
                // came from the network or stayed from cache.
                for (item in todayCache) {
                    item?.apply {
                        info = detail.timezone
                    }
                }
                for (item in nextCache) {
                    item?.apply {
                        info = detail.timezone
                    }
                }
            }
        } else {
            // On failure only an error is logged, and the lists still hold the cached items loaded
            // at the start.
            AdPreferenceCodec.logError("getWeatherForcastFromNet Fail ${result.error}", TAG)
        }
    }
}
