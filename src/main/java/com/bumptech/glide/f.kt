/*
 * Gathers static helpers for a persisted device id, coroutine channel creation, text-change
 * listening, calendar comparisons, tag-based logging and key-value storage. getOrCreateDeviceId
 * ties several of them together. It checks the volatile in-memory deviceId, then readStoredString,
 * then hardware ids, hashing with e.md5Hex or falling back to a random UUID. It then persists the
 * result through saveString, so later calls hit the cache. versionCode and versionName form a
 * second cache, filled by loadVersionInfo and read by e.getVersionName. Logging goes through
 * logWithLevel, which writes only error-level messages, and the one-letter aliases at the end
 * forward directly to the named helpers.
 */
package com.bumptech.glide

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import ads.identifier.MacAddressHelper
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.UUID
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import g7.LogLevel
import storage.StoragePrefs

abstract class f {
    companion object {
        /**
         * Volatile so a value set on one thread is seen by others; it is trusted as a cache only
         * when exactly 32 characters long.
         */
        @Volatile
        @JvmField
        var deviceId: String? = null

        /**
         * Preference key under which getOrCreateDeviceId saves the id and later reads it back.
         */
        private val PROPERTY_APP_UNIQUE_DEVICE_ID = "key_app_dud"

        @JvmField
        var versionCode = 0
        @JvmField
        var versionName = ""

        /**
         * Bit 2 of l forces overflow to 1. Capacity -2 uses the default buffer, and capacity -1
         * accepts only overflow 1, otherwise it throws. Overflow n is BufferOverflow's n-th value
         * (1 = SUSPEND). Int.MAX_VALUE ignores overflow.
         */
        @JvmStatic
        fun createChannel(capacity: Int, onBufferOverflow: Int, l: Int): Channel<Any> {

            val overflow: Int = if (l and 2 != 0) {
                1
            } else {
                onBufferOverflow
            }
            if (capacity != -2) {
                if (capacity == -1) {
                    if (overflow == 1) {
                        // A conflated channel is built as capacity 1 dropping the oldest element,
                        // BufferOverflow's second value.
                        return Channel<Any>(1, BufferOverflow.values()[2 - 1])
                    }
                    throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                } else if (capacity == 0) {
                    // A rendezvous channel cannot drop, so a non-suspending overflow turns
                    // capacity 0 into a one-slot buffer: (0, 2, 0) gives Channel(1, DROP_OLDEST),
                    // while (0, 1, 0) stays a rendezvous.
                    return (if (overflow == 1) Channel<Any>(0) else Channel<Any>(1, BufferOverflow.values()[overflow - 1]))
                } else if (capacity != Int.MAX_VALUE) {
                    // Example: (5, 3, 0) gives Channel(5, DROP_LATEST), but with l = 2 the
                    // overflow becomes 1 and the result is Channel(5). An overflow outside 1..3
                    // makes the array index throw.
                    return (if (overflow == 1) Channel<Any>(capacity) else Channel<Any>(capacity, BufferOverflow.values()[overflow - 1]))
                } else {
                    return Channel<Any>(Int.MAX_VALUE)
                }
            }
            val b: Int = Channel.BUFFERED
            // A default-buffered channel with a non-suspending overflow collapses to a one-slot
            // buffer, as in the capacity 0 branch.
            return if (overflow == 1) Channel<Any>(b) else Channel<Any>(1, BufferOverflow.values()[overflow - 1])
        }

        /**
         * Only afterTextChanged is forwarded and the other two callbacks are empty; each call adds
         * another watcher rather than replacing an earlier one.
         */
        @JvmStatic
        fun AppCompatEditText.addAfterTextChangedListener(afterTextChanged: (Editable?) -> Unit) =
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    afterTextChanged.invoke(s)
                }
            })

        /**
         * Returns null for empty input and for the two listed addresses; otherwise every colon
         * becomes 'a', so "12:34:56" gives "12a34a56".
         */
        @JvmStatic
        fun normalizeMacAddress(s: String?): String? {
            if (!TextUtils.isEmpty(s) && !"02:00:00:00:00:00".equals(s) && !"00:00:00:00:00:00".equals(
                    s
                )
            ) {
                return s!!.replace(':', 'a')
            }
            return null
        }

        // Uses the cached or stored id first, then a hash of a hardware id, else a random UUID.
        @JvmStatic
        fun getOrCreateDeviceId(context: Context): String? {
            var str: String? = ""
            // Both an MD5 hex digest and a dashless UUID are 32 characters, so this length check
            // accepts any id produced below.
            if (deviceId != null && deviceId!!.length == 32) {
                return deviceId
            }
            val readStoredString = f.readStoredString(context, PROPERTY_APP_UNIQUE_DEVICE_ID)
            // A stored value is reused when isBinaryString returns true for it, and it then also
            // becomes the in-memory cache.
            if (isBinaryString(readStoredString, false)) {
                deviceId = readStoredString
                return readStoredString
            }
            var deviceMac: String? = null
            try {
                // Candidates are tried in order: the helper's Wi-Fi MAC, then the android_id
                // setting. The WifiManager MAC is tried when that value is empty, equals the
                // listed constant, or fails isBinaryString.
                deviceMac = normalizeMacAddress(MacAddressHelper.getWifiMacAddress())
                if (TextUtils.isEmpty(deviceMac)) {
                    deviceMac = Settings.System.getString(context.contentResolver, "android_id")
                }
                if (TextUtils.isEmpty(deviceMac) || "9774d56d682e549c".equals(deviceMac, ignoreCase = true) || !isBinaryString(deviceMac, false)) {
                    var macAddress: String?
                    try {
                        macAddress = (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.macAddress
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        macAddress = ""
                    }
                    deviceMac = normalizeMacAddress(macAddress)
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            // A remaining hardware value is hashed before storing; with none left a random UUID is
            // used. An empty hash result skips both caching and saving, and the empty string is
            // returned.
            if (!TextUtils.isEmpty(deviceMac)) {
                str = e.md5Hex(deviceMac)
            } else {
                str = UUID.randomUUID().toString().replace("-", "")
            }
            if (!TextUtils.isEmpty(str)) {
                deviceId = str
                if (!TextUtils.isEmpty(str)) {
                    f.saveString(context, PROPERTY_APP_UNIQUE_DEVICE_ID, str)
                }
            }
            return str
        }

        /**
         * Returns the empty string for a null context or when StoragePrefs.read throws; otherwise
         * it returns whatever read gives for the key.
         */
        @JvmStatic
        fun readStoredString(context: Context?, str: String?): String? {
            return if (context != null) {
                try {
                    StoragePrefs.read(str)
                } catch (th: Throwable) {
                    th.printStackTrace()
                    ""
                }
            } else {
                ""
            }
        }

        /**
         * Fills only fields still at their defaults, so values already set are kept; failures,
         * including a package the manager cannot find, are ignored.
         */
        @JvmStatic
        fun loadVersionInfo(context: Context?) {
            if (context != null) {
                try {
                    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    if (versionCode == 0 && packageInfo.versionCode != 0) {
                        versionCode = packageInfo.versionCode
                    }
                    if (TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(packageInfo.versionName)) {
                        versionName = packageInfo.versionName!!
                    }
                } catch (th: Throwable) {
                }
            }
        }

        /**
         * Flag 4096 is PackageManager.GET_PERMISSIONS, which makes requestedPermissions filled.
         * The test is an exact match against the permissions the package requests, not whether
         * they were granted, and any failure gives false.
         */
        @JvmStatic
        fun hasPermission(context: Context, str: String?): Boolean {
            var z = false
            try {
                val requestedPermissions = context.packageManager.getPackageInfo(context.packageName, 4096).requestedPermissions
                if (requestedPermissions != null) {
                    for (str2 in requestedPermissions) {
                        if (str2 == str) {
                            z = true
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return z
        }

        @JvmStatic
        fun isNetworkAvailable(context: ContextWrapper): Boolean {
            // True only when an active network exists and reports itself available; a missing
            // service or no active network gives false.
            val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            val networkInfo = connectivityManager?.activeNetworkInfo
            return networkInfo != null && networkInfo.isAvailable
        }

        /**
         * Same day means equal YEAR and DAY_OF_YEAR. Each finer check builds on the coarser one,
         * so isSameMinute also needs equal hour, day and year, each read in the calendar's own
         * time zone.
         */
        @JvmStatic
        fun Calendar.isSameDay(calendar: Calendar) = isSameYear(calendar)
                && get(DAY_OF_YEAR) == calendar[DAY_OF_YEAR]

        @JvmStatic
        fun Calendar.isSameHour(calendar: Calendar) = isSameDay(calendar)
                && get(HOUR_OF_DAY) == calendar[HOUR_OF_DAY]

        @JvmStatic
        fun Calendar.isSameMinute(calendar: Calendar) = isSameHour(calendar)
                && get(MINUTE) == calendar[MINUTE]

        /**
         * Month equality also needs an equal YEAR, so January of two different years is not the
         * same month.
         */
        @JvmStatic
        fun Calendar.isSameMonth(calendar: Calendar) = isSameYear(calendar)
                && get(MONTH) == calendar[MONTH]

        @JvmStatic
        fun Calendar.isSameYear(calendar: Calendar) =
            get(YEAR) == calendar[YEAR]

        // True once a character other than '0', '1' or '-' is found; a '-' gives false unless z is set.
        @JvmStatic
        fun isBinaryString(str: String?, z: Boolean): Boolean {
            // Examples with z false: "0101" returns false, "10-2" returns false at the dash, and
            // "1a" returns true; with z true, "01-2" returns true.
            if (TextUtils.isEmpty(str)) {
                return false
            }
            val length = str!!.length
            for (i in 0 until length) {
                val charAt = str[i]
                if (charAt == '-') {
                    if (!z) {
                        return false
                    }
                } else if (charAt != '0' && charAt != '1') {
                    return true
                }
            }
            return false
        }

        /**
         * Only LogLevel.E reaches Log.e and every other level is dropped, so the debug helpers
         * below produce no output.
         */
        @JvmStatic
        fun logWithLevel(level: LogLevel, tag: String, message: String) {
            when (level) {
                LogLevel.E -> Log.e(tag, message)
                else -> {}
            }
        }

        /**
         * Both pressure helpers fix the tag to "PressureLog" and differ only in level.
         */
        @JvmStatic
        fun logPressureDebug(debugWith: String) =
            debugWith.logDebugWithTag("PressureLog")

        @JvmStatic
        fun logPressureError(debugWith: String) =
            debugWith.logErrorWithTag("PressureLog")

        /**
         * Skips a null context or an empty key; a null value is passed on to put, and any error is
         * printed and swallowed.
         */
        @JvmStatic
        fun saveString(context: Context?, str: String?, str2: String?) {
            if (context != null && !TextUtils.isEmpty(str)) {
                try {
                    StoragePrefs.instance().put(str!!, str2)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
        }

        /**
         * VirtualMachineError, ThreadDeath and LinkageError are thrown again; any other throwable
         * is ignored, so a catch-all block can call this first and go on handling the rest.
         */
        @JvmStatic
        fun Throwable.rethrowFatal() =
            when (this) {
                is VirtualMachineError, is ThreadDeath, is LinkageError -> throw this
                else -> {
                }
            }

        @JvmStatic
        fun String.logDebugWithTag(tag: String) = logWithLevel(LogLevel.D, tag, this)

        @JvmStatic
        fun String.logErrorWithTag(tag: String) = logWithLevel(LogLevel.E, tag, this)

        // Short names the callers use for the helpers above.
        @JvmStatic fun b(editText: AppCompatEditText, afterTextChanged: (Editable?) -> Unit) =
            editText.addAfterTextChangedListener(afterTextChanged)
        @JvmStatic fun e(context: Context?, str: String?): String? = readStoredString(context, str)
        @JvmStatic fun n(str: String?, z: Boolean): Boolean = isBinaryString(str, z)
        @JvmStatic fun p(message: String, tag: String) = message.logDebugWithTag(tag)
        @JvmStatic fun q(message: String) = logPressureDebug(message)
        @JvmStatic fun r(message: String, tag: String) = message.logErrorWithTag(tag)
        @JvmStatic fun s(message: String) = logPressureError(message)
        @JvmStatic fun t(context: Context?, str: String?, str2: String?) = saveString(context, str, str2)
        @JvmStatic fun u(throwable: Throwable) = throwable.rethrowFatal()
    }

}
