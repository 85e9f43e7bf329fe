/*
 * Builds a Gson JsonObject of device, app, locale, time-zone and network fields through
 * getBaseData. The companion holds no state, so each call reads the system afresh. getBaseData
 * calls getGMTStr to format the zone offset, then runs a two-stage connectivity check, first
 * Ethernet and then the active network, that yields a code from 1 to 8. That code is then turned
 * into a NETWORK_* name. Country and time zone are filled inside a try block, so a failure there
 * drops only those keys.
 */
package com.bp.healthtracker.network.interceptor

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.bumptech.glide.f
import com.frame.mvvm.base.Ktx
import com.google.gson.JsonObject
import app.helper.getLanguageTag
import ads.identifier.AdIdManager
import app.locale.LanguageUtils
import sensor.AppContextProvider
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class HeadInterceptor {

    companion object {
        /**
         * Returns a new JsonObject on each call. The two AdIdManager lookups use Ktx.appContext,
         * while the network check uses AppContextProvider's context.
         */
        fun getBaseData(): JsonObject {
            val headData = JsonObject()
            headData.addProperty("device_id", AdIdManager.getAppDudId(Ktx.appContext))
            headData.addProperty("os", "1")
            //设备型号
            headData.addProperty("device_model", android.os.Build.BRAND + " " + android.os.Build.MODEL)
            //app语言
            headData.addProperty("app_lang", LanguageUtils.resolveLanguage())
            //系统语言
            headData.addProperty("sys_lang", getLanguageTag())
            //版本号
            headData.addProperty("version_name", "1.28.2")
            headData.addProperty("app_version", 18012802)
            //操作系统版本号
            headData.addProperty("sys_version", android.os.Build.VERSION.RELEASE)
            headData.addProperty("channel", "")
            // Any exception while reading the locale or zone is swallowed, so country or time_zone
            // may be missing; every later key is still added.
            try {
                val countryLocal: String = Locale.getDefault().country
                headData.addProperty("country", countryLocal)
                val defaultLocal = TimeZone.getDefault()
                // displayName is only written to the line at 44 and is never put into headData.
                val displayName = defaultLocal.getDisplayName(false, TimeZone.SHORT)
                val GMTStr = getGMTStr(defaultLocal)
                headData.addProperty("time_zone", GMTStr)
                f.q("Local: displayName $displayName GMTStr $GMTStr")
            } catch (ignore: Exception) {
            }
            headData.addProperty("package_name", "com.example.android.bloodpressure")
            headData.addProperty("guid", AdIdManager.getGadId(Ktx.appContext))
            // 网络类型编码：1 以太网，2 WIFI，3 5G，4 4G，5 3G，6 2G，7 未知，8 无网
            val mConnectivityManagers =  AppContextProvider.getContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val ethernetInfo = mConnectivityManagers?.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
            val ethernetState = ethernetInfo?.state
            val networkType =
                if (!(mConnectivityManagers == null || ethernetInfo == null || ethernetState == null || ethernetState != NetworkInfo.State.CONNECTED && ethernetState != NetworkInfo.State.CONNECTING)) {
                    1
                } else {
                    // The active network comes from a fresh lookup of the same service. A null
                    // manager or info, or an unavailable network, gives 8.
                    val mConnectivityManager = AppContextProvider.getContext()
                        .getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    val mNetworkInfo = mConnectivityManager?.activeNetworkInfo
                    if (mNetworkInfo != null && mNetworkInfo.isAvailable) {
                        val type = mNetworkInfo.type
                        if (type == ConnectivityManager.TYPE_WIFI) {
                            2
                        } else if (type == ConnectivityManager.TYPE_MOBILE) {
                            var networkType = 7
                            when (mNetworkInfo.subtype) {
                                TelephonyManager.NETWORK_TYPE_NR -> {
                                    networkType = 3
                                }
                                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> {
                                    networkType = 4
                                }
                                TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> {
                                    networkType = 5
                                }
                                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_GSM, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> {
                                    networkType = 6
                                }
                                else -> {
                                    // An unlisted subtype counts as 3G only when subtypeName
                                    // matches TD-SCDMA, WCDMA or CDMA2000 ignoring case: "wcdma"
                                    // gives 5, anything else gives 7.
                                    val subtypeName = mNetworkInfo.subtypeName
                                    // 中国移动 联通 电信 三种3G制式
                                    networkType = if (subtypeName.equals(
                                            "TD-SCDMA",
                                            ignoreCase = true
                                        )
                                        || subtypeName.equals("WCDMA", ignoreCase = true)
                                        || subtypeName.equals("CDMA2000", ignoreCase = true)
                                    ) {
                                        5
                                    } else {
                                        7
                                    }
                                }
                            }
                            networkType
                        } else {
                            // Any active connection type other than Wi-Fi or mobile reports 7,
                            // unknown.
                            7
                        }
                    } else {
                        8
                    }
                }
            //网络类型
            val network = when (networkType) {
                8 -> {
                    "NETWORK_NO"
                }
                7 -> {
                    "NETWORK_UNKNOWN"
                }
                6 -> {
                    "NETWORK_2G"
                }
                5 -> {
                    "NETWORK_3G"
                }
                4 -> {
                    "NETWORK_4G"
                }
                3 -> {
                    "NETWORK_5G"
                }
                2 -> {
                    "NETWORK_WIFI"
                }
                1 -> {
                    "NETWORK_ETHERNET"
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            headData.addProperty("network_type", network)
            return headData
        }

        /**
         * Formats the zone's offset at the current instant, so daylight saving is included.
         * Division truncates toward zero. +5:30 is 19,800,000 ms, which gives hour 5 and min 30,
         * so "GMT+5:30". -3:30 gives hour -3 and min abs(-30)=30, so "GMT-3:30". A zero offset
         * gives plain "GMT".
         */
        private fun getGMTStr(timeZone: TimeZone): String = StringBuffer("GMT").apply {
            val offset = timeZone.getOffset(
                System.currentTimeMillis()
            )
            val minute = offset % (1000 * 60 * 60)
            var hour = offset / (1000 * 60 * 60)
            val min: Int = abs(minute / (1000 * 60))
            // Only positive hours get an explicit plus, since append(hour) already writes the
            // minus for negative ones.
            if (hour > 0) {
                append("+")
            }
            if (hour == 0) {
                append("")
            } else {
                append(hour)
            }
            if (min == 0) {
                append("")
            } else {
                // Minutes are padded to two digits, so 45 appends ":45" and 5 appends ":05".
                append(if (min < 10) ":0" else ":").append(min)
            }
        }.toString()
    }
}
