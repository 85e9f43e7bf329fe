/*
 * Acts as one multi-role callback whose role is set by kind: the secondary constructors fix kind
 * and put a role-specific object in target, and each method casts target to the type its role
 * needs, so calling a method on an instance of the wrong kind throws ClassCastException. The
 * enabled flag is reused per role: it suppresses click logging for camera permissions, guards
 * reentrant recycling, marks a failed response in the observer wrapper, gates city broadcasts,
 * skips billing logging and marks the first value in appendInt. Writer methods append numbers,
 * chars and quoted JSON strings to a RecyclableBuffer. The companion's lazily created kind-0
 * singleton holds an AtomicBoolean that lets initReporting schedule its delayed report only once.
 */
package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.AdsConfig
import app.ads.Dispatcher
import app.anim.KvStore
import app.callback.ResultCallback
import app.codec.Closeables
import app.debug.LogConfig
import app.encoding.EncodeContext
import app.encoding.Encoder
import app.flags.FlagHolder
import app.heartrate.details.HeartRateActivityActionHandler
import app.heartrate.details.HeartRateGuidActionHandler
import app.heartrate.details.HeartRateSource
import app.http.ApiResponse
import app.http.error.ErrorWrapper
import billing.JsonStrings
import app.location.CityLocator
import app.location.CityLocatorListener
import app.location.event.CityChangedEvent
import app.log.AdPreferenceCodec
import app.net.ReportSender
import permission.PermissionCallback
import app.report.PermissionReportReporter
import app.resource.RecycleCallback
import app.resource.RecyclableResource
import app.schedule.ScheduleUtil
import app.startup.SdkInitListener
import app.transport.BillingEvent
import app.transport.EventType
import app.util.buffer.RecyclableBuffer
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateGuidActivity
import com.bp.healthtracker.ui.dialog.CameraPermissionsDialog
import com.bp.healthtracker.ui.viewmodel.NewsViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzhe
import com.google.firebase.messaging.v_2
import com.jalvator.ads.ad.statistics.model.report.AdReportAdRegister
import com.jalvator.ads.ad.statistics.model.report.AdReportSdkInit
import com.weather.model.City
import okhttp3.o
import disposable.Disposable
import rx.exceptions.CompositeError
import rx.observable.Observer2
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Multi-purpose callback; the meaning of [target] and [enabled] depends on [kind].
 */
class ActionDispatcher(
    val kind: Int,
    var target: Any?,
    var enabled: Boolean
) : Encoder, Observer2, CityLocatorListener, PermissionCallback {

    constructor(enabled: Boolean, discriminator: String) : this(6, discriminator, enabled)

    /**
     * Kind 5 wraps the buffer that every write method and writeEscapedString cast target to.
     */
    constructor(writer: RecyclableBuffer) : this(5, writer, true)

    /**
     * Kind 7 wraps a downstream observer; enabled starts false, so onComplete and onError are
     * forwarded until a failed response sets it.
     */
    constructor(observer: Observer2) : this(7, observer, false)

    /**
     * Target depends on kind: kind 1 gets a main-looper Handler that passes messages to a
     * RecycleCallback, kind 2 gets null, and any other kind, including the singleton's 0, gets an
     * unset AtomicBoolean.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            1 -> Handler(Looper.getMainLooper(), RecycleCallback())
            2 -> null
            else -> AtomicBoolean(false)
        },
        false
    )

    constructor(viewModel: NewsViewModel, enabled: Boolean) : this(3, viewModel, enabled)

    /**
     * Kind 4 starts with enabled true, so appendInt writes no separator before the first value.
     */
    constructor(builder: StringBuilder) : this(4, builder, true)

    // Event tracking hook; the event and its parameters are not reported.
    private fun logEvent(eventId: String, vararg params: Pair<String, String>) {
    }

    /**
     * Kind 9 treats target as the HeartRateActivity and starts measuring in place; any other kind
     * treats it as the HeartRateGuidActivity, opens the measuring screen with the GUID source and
     * finishes the guide. When enabled is true, only the click event is skipped; the permission
     * report is still sent.
     */
    override fun onPermissionGranted(permissions: ArrayList<String>, allGranted: Boolean) {
        when (kind) {
            9 -> {
                if (!this.enabled) {
                    logEvent("HR_CameraPermissionGuid_Allow_Click", Pair("From", "Use"))
                }
                (this.target as HeartRateActivity).startMeasureCoroutine()
                PermissionReportReporter.onEvent()
            }
            else -> {
                if (!this.enabled) {
                    logEvent("HR_CameraPermissionGuid_Allow_Click", Pair("From", "Guid"))
                }
                val activity = this.target as HeartRateGuidActivity
                HeartRateActivity.startHeartRateActivity(activity, HeartRateSource.GUID)
                // Finishing after the launch keeps the guide from staying under the measuring
                // screen.
                activity.finish()
                PermissionReportReporter.onEvent()
            }
        }
    }

    /**
     * Both branches show CameraPermissionsDialog with a callback built from doNotAskAgain, the
     * activity and a per-branch int, plus an action handler matching the activity type. The
     * second-dialog show event is logged whatever enabled holds.
     */
    override fun onPermissionDenied(permissions: ArrayList<String>, doNotAskAgain: Boolean) {
        when (kind) {
            9 -> {
                if (!this.enabled) {
                    logEvent("HR_CameraPermissionGuid_Reject_Click", Pair("From", "Use"))
                }
                val activity = this.target as HeartRateActivity
                val callback2 = androidx.room.coroutines.b_2(doNotAskAgain, activity, 1)
                val handler = HeartRateActivityActionHandler(activity, 2)
                CameraPermissionsDialog(callback2, handler).showDialog(activity.getSupportFragmentManager())
                logEvent("HR_CameraPermissionGuid2_Show", Pair("From", "Use"))
                PermissionReportReporter.onEvent()
            }
            else -> {
                if (!this.enabled) {
                    logEvent("HR_CameraPermissionGuid_Reject_Click", Pair("From", "Guid"))
                }
                val activity = this.target as HeartRateGuidActivity
                val callback2 = androidx.room.coroutines.b_2(doNotAskAgain, activity, 2)
                val handler = HeartRateGuidActionHandler(activity, 1)
                CameraPermissionsDialog(callback2, handler).showDialog(activity.getSupportFragmentManager())
                logEvent("HR_CameraPermissionGuid2_Show", Pair("From", "Guid"))
                PermissionReportReporter.onEvent()
            }
        }
    }

    /**
     * Recycles the resource right away unless a recycle is already running or the next frame is forced;
     * otherwise posts it to the main thread handler.
     */
    @Synchronized
    fun release(resource: RecyclableResource, forceNextFrame: Boolean) {
        // Here enabled is a reentrancy flag that is set while recycle() runs, so a release called
        // from inside recycle on the same thread is posted to the handler instead of recursing.
        // @Synchronized keeps other threads out meanwhile.
        if (!enabled && !forceNextFrame) {
            enabled = true
            resource.recycle()
            enabled = false
        } else {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }

    /**
     * Fills a fresh o(0) with this instance, the application context and both flags, installs an
     * SdkInitListener on the ads config and hands the setup to Dispatcher.executor, so this call
     * returns before setup finishes. LogConfig.debug is only ever set to true here, so passing
     * false leaves an earlier setting in place.
     */
    fun initSdk(context: Context, debug: Boolean, testMode: Boolean) {
        val applicationContext = context.applicationContext
        val config = o(0)
        config.d = this
        config.c = applicationContext
        config.a = debug
        config.b = testMode
        val listener = SdkInitListener(7)
        val initFlag = FlagHolder.initialized
        if (debug) {
            LogConfig.debug = debug
        }
        AdsConfig.instance.initListener = listener
        val task = androidx.profileinstaller.a_2(applicationContext, 5, config, 3)
        Dispatcher.executor.execute(task)
    }

    override fun onSubscribe(disposable: Disposable) {
        (target as Observer2).onSubscribe(disposable)
    }

    /**
     * Passes null for the stored GPS city key, sends a location event with code 0 only when
     * enabled, then forwards to the wrapped listener if target is non-null.
     */
    override fun onLocationResolved(cityName: String, longitude: Double, latitude: Double) {
        KvStore.putObject(null, "key_gps_location_city", false)
        if (enabled) {
            CityLocator.sendLocationEvent(0, "")
        }
        var listener = this.target as CityLocatorListener?
        listener?.onLocationResolved(cityName, longitude, latitude)
    }

    /**
     * A successful raw response passes only its body downstream. Any other response sets enabled
     * and is delivered as an ErrorWrapper, which blocks later onComplete and onError. If the
     * downstream onError throws, both throwables go to Closeables.reportError as a CompositeError
     * instead of propagating.
     */
    override fun onNext(value: Any) {
        val response = value as ApiResponse
        val success = response.raw.isSuccessful
        val observer = this.target as Observer2
        if (success) {
            observer.onNext(response.body)
        } else {
            this.enabled = true
            val errorWrapper = ErrorWrapper(response)
            try {
                observer.onError(errorWrapper)
            } catch (e1: Throwable) {
                com.bumptech.glide.f.u(e1)
                Closeables.reportError(CompositeError(errorWrapper, e1))
            }
        }
    }

    /**
     * Skipped after a failed response, so downstream does not see completion after the error it
     * already got.
     */
    override fun onComplete() {
        if (!enabled) {
            (target as Observer2).onComplete()
        }
    }

    /**
     * An error arriving after a failure was already delivered is not forwarded. It is wrapped in
     * an AssertionError with the original as its cause and reported.
     */
    override fun onError(e: Throwable) {
        if (!enabled) {
            (target as Observer2).onError(e)
            return
        }
        val error = AssertionError("This should never happen! Report as a bug with the full stacktrace.")
        error.initCause(e)
        Closeables.reportError(error)
    }

    fun onDestroy() {
    }

    /**
     * Passes the old city to the GPS key store and, when enabled, posts a CityChangedEvent to the
     * application event bus under the event class name. It then forwards to the wrapped listener.
     */
    override fun onCityLocated(oldCity: City, newCity: City) {
        KvStore.putObject(oldCity, "key_gps_location_city", false)
        if (enabled) {
            ApplicationScopeViewModelProvider.getEventBusCore().postEvent(CityChangedEvent(oldCity, newCity), CityChangedEvent::class.java.name)
        }
        var listener = this.target as CityLocatorListener?
        listener?.onCityLocated(oldCity, newCity)
    }

    /**
     * When enabled, the failure's code and message are sent as a location event; the wrapped
     * listener is told either way.
     */
    override fun onError(code: Int, errorMsg: String) {
        if (enabled) {
            CityLocator.sendLocationEvent(code, errorMsg)
        }
        var listener = this.target as CityLocatorListener?
        listener?.onError(code, errorMsg)
    }

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    fun onResume() {
    }

    /**
     * Here enabled means initialization failed, and the event is dropped with a log line. Every
     * Throwable from the cast or the send is caught and logged, so billing logging does not throw
     * to the caller.
     */
    fun logBillingEvent(event: zzhe) {
        if (enabled) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (target as v_2).s(BillingEvent(event, EventType.DEFAULT, null), ResultCallback(14))
        } catch (e: Throwable) {
            zzb.zzk("BillingLogger", "logging failed.")
        }
    }

    /**
     * The numeric writers append decimal text from toString with no quoting.
     */
    fun writeLong(v: Long) {
        (target as RecyclableBuffer).appendText(v.toString())
    }

    fun writeInt(v: Int) {
        (target as RecyclableBuffer).appendText(v.toString())
    }

    fun writeShort(v: Short) {
        (target as RecyclableBuffer).appendText(v.toString())
    }

    fun writeByte(v: Byte) {
        (target as RecyclableBuffer).appendText(v.toString())
    }

    fun writeString(v: String) {
        (target as RecyclableBuffer).appendText(v)
    }

    /**
     * Reserves room for one char, stores it at the current end of the backing array, then advances
     * length.
     */
    fun writeChar(v: Char) {
        val target = target as RecyclableBuffer
        target.ensureCapacity(target.length, 1)
        (target.buffer as CharArray)[target.length] = v
        target.length += 1
    }

    /**
     * Writes [value] as a quoted JSON string; once a character needing an escape is found,
     * the rest of the text is rewritten with escapes.
     */
    fun writeEscapedString(value: String) {
        val buf = target as RecyclableBuffer
        // Room for two quotes plus the raw text is reserved up front, so a string with no escapes
        // costs a single bulk copy.
        buf.ensureCapacity(buf.length, value.length + 2)

        val cbuf = (buf.buffer as CharArray)
        val quotePos = buf.length
        val iStart = quotePos + 1

        cbuf[quotePos] = '"'

        val strLen = value.length
        // The whole string is copied after the opening quote first, and the scan below checks it
        // in place.
        value.toCharArray(cbuf, iStart, 0, strLen)

        val iEnd = iStart + strLen

        var i = iStart
        while (i < iEnd) {
            val c = cbuf[i]
            // ESCAPE_FLAGS is indexed by char code. Codes past the table's end, or with flag 0,
            // are kept as copied.
            if (c.code >= JsonStrings.ESCAPE_FLAGS.size || JsonStrings.ESCAPE_FLAGS[c.code] == 0.toByte()) {
                i++
                continue
            }
            // From the first flagged char, the rest of value is reread and rewritten from position
            // i, overwriting the first copy. Flag 1 writes the full sequence from ESCAPES. Any
            // other nonzero flag is written as a char after a backslash. For example, a flag equal
            // to the code of 'n' yields the two chars backslash and n.
            for (j in i - iStart until value.length) {
                buf.ensureCapacity(i, 2)

                val ch = value[j]
                if (ch.code < JsonStrings.ESCAPE_FLAGS.size) {
                    val escapeFlag = JsonStrings.ESCAPE_FLAGS[ch.code]
                    if (escapeFlag != 0.toByte()) {
                        if (escapeFlag == 1.toByte()) {
                            val escape = JsonStrings.ESCAPES[ch.code]!!
                            buf.ensureCapacity(i, escape.length)
                            escape.toCharArray((buf.buffer as CharArray), i, 0, escape.length)
                            i += escape.length
                            buf.length = i
                            continue
                        }
                        (buf.buffer as CharArray)[i] = '\\'
                        (buf.buffer as CharArray)[i + 1] = escapeFlag.toInt().toChar()
                        i += 2
                        buf.length = i
                        continue
                    }
                }
                (buf.buffer as CharArray)[i++] = ch
            }
            // The closing quote goes after the escaped text, and length is set just past it.
            buf.ensureCapacity(i, 1)
            (buf.buffer as CharArray)[i] = '"'
            buf.length = i + 1
            return
        }

        // No char needed escaping, so only the closing quote is added after the bulk copy.
        cbuf[iEnd] = '"'
        buf.length = iEnd + 1
    }

    /**
     * Produces comma-separated output. The first call with enabled true only clears the flag, and
     * each later call prefixes ", ". Appending 3 then 5 gives "3, 5".
     */
    override fun appendInt(context: EncodeContext?, value: Int) {
        if (this.enabled) {
            this.enabled = false;
        } else {
            (target as StringBuilder).append(", ")
        }
        (target as StringBuilder).append(value)
    }

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: ActionDispatcher? = null

        @JvmStatic
        val instance: ActionDispatcher?
            get() {
                // The outer check skips the lock once the instance exists; the inner check stops
                // two racing threads from both constructing one.
                if (INSTANCE == null) {
                    synchronized(ActionDispatcher::class.java) {
                        if (INSTANCE == null) {
                            // Kind 0 gets an unset AtomicBoolean, which initReporting relies on.
                            INSTANCE = ActionDispatcher(0)
                        }
                    }
                }
                return INSTANCE
            }

        /**
         * Each call sends an SDK-init report with status 1 and starts the ad config load. The
         * register report is sent at most once per stored preference. The delayed report is
         * scheduled only on the first call for the given instance.
         */
        @JvmStatic
        fun initReporting(e: ActionDispatcher, context: Context, immediate: Boolean, checkNeedRegister: Boolean) {
            ReportSender.send(AdReportSdkInit().apply {
                setInitializeStatus(1);
            })

            AdConfigManager2.start().load();

            // 初始化上报 key 状态
            val shouldSkipRegister = checkNeedRegister &&
                AdPreferenceCodec.getPrefs(context)?.getBoolean("key_need_report_register", false) != true
            // Registration is tried when checkNeedRegister is false, or when
            // key_need_report_register is stored as true. Missing prefs count as not needed, so
            // registration is skipped when checkNeedRegister is true.
            if (!shouldSkipRegister) {
                val hasRegistered = AdPreferenceCodec.getPrefs(context)?.getBoolean("key_has_report_register", false) ?: false
                if (!hasRegistered) {
                    ReportSender.send(AdReportAdRegister())
                    AdPreferenceCodec.saveBoolean(context, "key_has_report_register", true)
                }
            }

            // compareAndSet succeeds only while the flag is false, so repeated calls do not
            // schedule again while it stays true. Target must be an AtomicBoolean, as it is for
            // the kind-0 singleton.
            if ((e.target as AtomicBoolean).compareAndSet(false, true)) {
                e.scheduleReport(context, immediate)
            }
        }
    }

    /**
     * 延迟执行上报任务：立即模式 1 分钟，否则随机 60~119 分钟
     */
    fun scheduleReport(context: Context, immediate: Boolean) {
        // With immediate false, a draw of 17 from nextInt(60) gives a 77-minute delay.
        val delay = if (!immediate) {
            Random().nextInt(60).let {
                it + 60
            }.toLong()
        } else {
            1L
        }

        // The task is built from this instance, the context and the immediate flag, and is
        // scheduled with the delay in minutes.
        ScheduleUtil.schedule(androidx.work.impl.a_2(2, this, context, immediate), delay, TimeUnit.MINUTES)
    }
}
