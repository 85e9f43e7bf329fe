/*
 * A single class plays many unrelated roles, chosen by the integer `type` given at construction,
 * with the role's state kept in the untyped `primary` and `secondary` slots. Each method casts
 * those slots to what its role needs, so a method called on an instance built for a different role
 * fails with a ClassCastException. Roles include a grouped linked map of Poolable keys (putEntry,
 * removeLeastRecent, evictEldest, toString), a reference-counted lock table (release), ad bid
 * callbacks that feed an auction and later send win or loss notices, and crash-report Task
 * continuations selected in then. Other roles cover object-constructor selection, rollout state,
 * product queries, framework detection and event dispatch.
 */
package app.core

import adapters.AdapterFactory
import adapters.BidCallback
import analytics.AnalyticsEventReceiver
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import appinfo.AppContextHolder
import bidding.AuctionListener
import bidding.BidAuction
import loader.AdLoadCallback as BidInfo
import bidding.BidRequest
import bid.AdEventSink as BidResultListener
import bidding.LinkedMapConstructor
import bid.AdLossReason as LossReason
import bidflow.BidRequestCallback
import permission.PermissionCallback
import checks.Preconditions
import collections.QueueConstructor
import collections.SetConstructor
import collections.SortedSetConstructor
import com.bp.healthtracker.ui.fragment.home.view.SleepRecordView
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.internal.Utility
import com.facebook.internal.WebDialog
import com.facebook.login.LoginClient
import com.facebook.login.WebLoginMethodHandler
import com.facebook.login.WebViewLoginMethodHandler
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.ObjectConstructor
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig
import components.ComponentDependency
import components.ContextComponent
import configerrors.ConfigClientException
import configstore.ConfigCacheClient
import configstore.ConfigContainer
import crash.CrashReportController
import crash.ReportSubmission
import crash.ResourceLookup
import crash.UncaughtHandlerTask
import defaults.DefaultsFactory
import defaults.KeyedMapConstructor
import defaults.SortedMapConstructor
import defaults.UptimeSource
import events.EventRelay
import factories.LazyFactory
import formatting.FormatFlags
import formatting.FormatMode
import formatting.FormatSpec
import handlers.SharedHandler
import injection.InstanceProvider
import jsontext.JsonEscaping
import lists.ListConstructor
import locking.WriteLock
import modules.ModuleHolder
import navigable.NavigableMapConstructor
import okio.Buffer
import okio.ByteString
import okio.Options
import org.json.JSONException
import org.json.JSONObject
import pay.ProductQuery
import pay.QueryCall
import persistence.FileStore
import pooling.LinkedEntry
import pooling.Poolable
import app.analytics3.SettingsCache
import reflection.AccessHelper
import registry.RegistryOwner
import rollouts.RolloutAssignment
import rollouts.RolloutAssignmentBuilder
import remoteconfig.rollout.RolloutsState
import settings.Settings
import app.sleep.StoryType
import startup.StartupTask
import suppliers.TypeSupplier
import text.TextSink
import tracking.BidTracker
import transport.DefaultScheduler
import transport.EventRuntime
import transport.EventUploader
import typeinfo.TypeDescriptor

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.AccessibleObject
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.Date
import java.util.EnumSet
import java.util.Locale
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * `type` is fixed for the life of the object, while `primary` and `secondary` stay mutable.
 * Secondary constructors fill them after delegating here, and initPlatforms and setProductIds
 * reassign them later.
 */
class ActionHolder(@JvmField val type: Int,
                   @JvmField var primary: Any?,
                   @JvmField var secondary: Any?
): PermissionCallback, InstanceProvider, WebDialog.OnCompleteListener, Utility.GraphMeRequestWithCacheCallback,
    SuccessContinuation<Any?, Any?>, BidResultListener, BidListennning, LazyFactory {

    companion object {
        /**
         * Volatile, so the double-checked locking in getInstance never hands out a reference to a
         * half-built object. The field is also public and writable from outside.
         */
        @JvmField
        @Volatile
        var instance: ActionHolder? = null

        /**
         * The instance is created with type 0, which reaches the else branch of the single-Int
         * constructor. Its `secondary` is therefore an unset AtomicBoolean, which initPlatforms
         * uses as both its lock and its run-once flag.
         */
        @JvmStatic
        fun getInstance(): ActionHolder {
            if (instance == null) {
                synchronized(ActionHolder::class.java) {
                    if (instance == null) {
                        instance = ActionHolder(0)
                    }
                }
            }
            return instance!!
        }

        /**
         * Builds, for each input, the JSON-escaped string with only its closing quote kept. The
         * result is a type 1 holder with a copy of the inputs and an okio Options over the encoded
         * forms. Example: the input id with no escapable characters is written as quote, id,
         * quote; the leading quote is then read off, leaving id followed by a quote.
         */
        @JvmStatic
        fun quoteAll(vararg strings: String): ActionHolder {
            try {
                val quoted = arrayOfNulls<ByteString>(strings.size)
                val buffer = Buffer()
                for (i in strings.indices) {
                    val string = strings[i]
                    // Table indexed by character code for characters below 0x80; a null entry
                    // means the character is copied unchanged.
                    val replacements = JsonEscaping.REPLACEMENT_CHARS
                    buffer.writeByte(34)
                    val length = string.length
                    // `last` marks the start of the pending run of unescaped characters, so plain
                    // text is written in whole runs instead of one character at a time.
                    var last = 0
                    for (j in 0 until length) {
                        val c = string[j]
                        val replacement: String?
                        if (c < '\u0080') {
                            replacement = replacements[c.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Flushes the plain run before the replacement, so output order matches
                        // input order.
                        if (last < j) {
                            buffer.writeUtf8(string, last, j)
                        }
                        buffer.writeUtf8(replacement)
                        last = j + 1
                    }
                    // Writes the plain tail that follows the last escaped character, or the whole
                    // string if nothing was escaped.
                    if (last < length) {
                        buffer.writeUtf8(string, last, length)
                    }
                    buffer.writeByte(34)
                    // drop the leading quote, keep the trailing one
                    buffer.readByte()
                    // Reading every remaining byte empties the buffer, so the same Buffer can be
                    // reused for the next input without mixing strings.
                    quoted[i] = buffer.readByteString(buffer.size)
                }
                @Suppress("UNCHECKED_CAST")
                return ActionHolder(1, strings.clone(), Options.of(*(quoted as Array<ByteString>)))
            } catch (e: IOException) {
                // okio's in-memory Buffer does no real I/O, so an IOException here is treated as
                // impossible and rethrown as an AssertionError.
                throw AssertionError(e)
            }
        }

    }

    /**
     * The arguments are stored crosswise: `message` goes to `primary` and `data` goes to
     * `secondary`. The boolean is never read and only selects this overload.
     */
    constructor (status: Int,
                 data: Any?,
                 message: Any?,
                 constructor: Boolean
    ): this(status,
        message,
        data)

    /**
     * The flag is ignored; unlike the single-Int constructor, this leaves both slots null and runs
     * no per-type setup.
     */
    constructor(type: Int, flag: Boolean): this(type, null, null)

    /**
     * Prepares the slots according to `type`. The grouped-map, lock-table and platform-init roles
     * rely on this setup being done before their methods are called.
     */
    constructor(type: Int): this(type, null, null) {
        when (type) {
            // The head entry is a sentinel: toString walks forward until it returns to it, and
            // evictEldest stops when it reaches it. The map finds a key's entry without walking
            // the list.
            12 -> {
                primary = LinkedEntry(null)
                secondary = HashMap<Any?, Any?>()
            }
            // release reads WriteLocks from this map by key and passes fully released locks to the
            // handler in `secondary`.
            13 -> {
                primary = HashMap<Any?, Any?>()
                secondary = SharedHandler(7)
            }
            18 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            20 -> {
                // This product type is what buildProductQuery requires to be non-empty; the ids
                // must be supplied separately through setProductIds.
                primary = "subs"
            }
            else -> {
                // Any type without its own case, including 0, gets an unset flag that
                // initPlatforms flips on its first run.
                secondary = AtomicBoolean(false)
            }
        }
    }

    /**
     * Type 27 keeps the owner in `primary` and a map in `secondary` whose every access is
     * synchronized on the wrapper.
     */
    constructor(owner: RegistryOwner): this(27, null, null) {
        secondary = Collections.synchronizedMap(HashMap<Any?, Any?>())
        primary = owner
    }

    /**
     * Type 11: constructorFor reads the map of instance creators from `primary` and uses the
     * helper in `secondary` to open inaccessible constructors. toString prints the map.
     */
    constructor(map: Map<*, *>): this(11, null, null) {
        secondary = AccessHelper.INSTANCE
        primary = map
    }

    /**
     * Records the development platform. When the named string resource exists, the result is Unity
     * with its resource value as the version. Otherwise, when the Flutter notices asset can be
     * opened, the result is Flutter with no version. In any other case both slots are null.
     */
    constructor(appContext: AppContextHolder): this(5, null, null) {
        val resourceId = ResourceLookup.getIdentifier(appContext.context, "com.google.firebase.crashlytics.unity_version", "string")
        val context = appContext.context
        // A resource id of zero is treated as no such resource.
        if (resourceId != 0) {
            primary = "Unity"
            secondary = context.resources.getString(resourceId)
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
        } else {
            if (context.assets != null) {
                var flutterDetected = true
                try {
                    // Only whether the asset opens matters, so the stream is closed unread; an
                    // IOException from open means no Flutter.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                } catch (e: IOException) {
                    flutterDetected = false
                }
                if (flutterDetected) {
                    primary = "Flutter"
                    secondary = null
                    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                    // Returning here keeps the Flutter values from being overwritten by the null
                    // assignments below.
                    return
                }
            }
            primary = null
            secondary = null
        }
    }

    constructor(com: FormatSpec, limitedFormat: TextSink): this(6, null, null) {
        FormatFlags.DEFAULT
        FormatMode.DEFAULT
        primary = com
        secondary = limitedFormat
    }

    /**
     * Type 14: `primary` holds the executor and `secondary` the handler task, which is what the
     * type 14 branch of then reads. `name` is not stored.
     */
    constructor(startScheduling: UncaughtHandlerTask, scheduler: ExecutorService, name: String?): this(14, null, null) {
        secondary = startScheduling
        primary = scheduler
    }

    /**
     * Expects a SleepRecordView in `primary` and a StoryType in `secondary`, and opens the sleep
     * home for that story type.
     */
    override fun onPermissionGranted(permissions: ArrayList<String>, allGranted: Boolean) {
        SleepRecordView.Companion
        (primary as SleepRecordView).openSleepHome(secondary as StoryType)
    }

    /**
     * Only whether the denial is permanent is recorded; the list of permissions is not used.
     */
    override fun onPermissionDenied(permissions: ArrayList<String>, isPermanentlyDenied: Boolean) {
        SettingsCache.setNeverDeniedStepPermission(isPermanentlyDenied)
    }

    /**
     * Passes the dialog's result and error unchanged to the web-view login handler in `primary`,
     * together with the login request held in `secondary`.
     */
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val handler: WebLoginMethodHandler = primary as WebViewLoginMethodHandler
        val request = secondary as LoginClient.Request
        handler.onComplete(request, values, error)
    }

    /**
     * Requires a ProductQuery in `primary`; the call it returns wraps this whole holder.
     */
    fun buildQueryCall(): QueryCall {
        if ((primary as ProductQuery?) == null) {
            throw RuntimeException("PaySDK QueryCall fail, param is null")
        }
        return QueryCall(this)
    }

    /**
     * Requires a non-empty product type in `primary` and at least one id in `secondary`, or throws
     * with the type and count in the message. The cache key is the hashCode of the text assembled
     * below. Example: type subs with ids a and b appends subs, then ,productId=, then a and a
     * comma, then b and a comma, after the text the builder was created with.
     */
    fun buildProductQuery(): ProductQuery {
        val productIds = secondary as List<*>?
        val size: Int = productIds?.size ?: 0
        if (TextUtils.isEmpty(primary as String?) || size == 0) {
            throw RuntimeException("PaySDK Query Product productType = " + (primary as String?) + ", count = " + size)
        }
        val query = ProductQuery(this)
        val builder = androidx.concurrent.futures.a_2.t("productType=")
        builder.append(primary as String?)
        builder.append(",productId=")
        if ((secondary as List<*>?) != null) {
            for (i in 0 until (secondary as List<*>).size) {
                builder.append((secondary as List<*>)[i] as String?)
                builder.append(",")
            }
        }
        query.cacheKey = builder.toString().hashCode()
        // The builder is cleared only after its text has been hashed; just the query is returned.
        builder.setLength(0)
        return query
    }

    /**
     * Creates an empty file named by `primary` in the store's root directory. createNewFile simply
     * returns false when the file already exists, and that result is ignored, so an existing
     * marker is not an error. An IOException is logged, not thrown.
     */
    fun createMarker() {
        val markerName = primary as String
        try {
            val fileStore = secondary as FileStore
            File(fileStore.rootDir as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun constructorFor(typeDescriptor: TypeDescriptor<*>): ObjectConstructor<*> {
        val instanceCreators = primary as Map<Any?, Any?>
        val type = typeDescriptor.type
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        val rawType = typeDescriptor.rawType
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        var constructor: ObjectConstructor<*>? = null
        var defaultConstructor: SharedHandler? = null
        try {
            // getDeclaredConstructor throws NoSuchMethodException when there is no no-argument
            // constructor; that is caught so the search continues with the cases below.
            val declaredConstructor: AccessibleObject = rawType.getDeclaredConstructor()
            if (!declaredConstructor.isAccessible) {
                (secondary as AccessHelper).makeAccessible(declaredConstructor)
            }
            defaultConstructor = SharedHandler(declaredConstructor, 6)
        } catch (ignored: NoSuchMethodException) {
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }
        // Order matters because the tests overlap. SortedSet is checked before Set, since every
        // SortedSet is also a Set, and EnumSet is checked before Set for the same reason. Any
        // other Collection gets the list constructor. Example: the raw type Set, an interface with
        // no constructor, gets SetConstructor(2). EnumSet's constructor receives the full type,
        // not only the raw class.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                constructor = SortedSetConstructor()
            } else if (EnumSet::class.java.isAssignableFrom(rawType)) {
                constructor = TypeSupplier(type, 5)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                constructor = SetConstructor(2)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                constructor = QueueConstructor(2)
            } else {
                constructor = ListConstructor()
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is tested before ConcurrentMap because it extends it.
            // SortedMap is tested after both.
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                constructor = NavigableMapConstructor(2)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                constructor = DefaultsFactory()
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                constructor = SortedMapConstructor()
            } else {
                // maps whose key type is not a String
                if (type is ParameterizedType) {
                    val keyType = type.actualTypeArguments[0]
                    if (!String::class.java.isAssignableFrom(TypeDescriptor<Any>(keyType).rawType)) {
                        constructor = KeyedMapConstructor(2)
                    }
                }
                if (constructor == null) {
                    constructor = LinkedMapConstructor()
                }
            }
        }
        if (constructor != null) {
            return constructor
        }
        // Reached only for types that are neither collections nor maps and have no no-argument
        // constructor. The object is created without running any constructor, so its fields keep
        // default values.
        return ObjectConstructor<Any> { com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(rawType) }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeLeastRecent(key: Poolable): Any? {
        val keyToEntry = secondary as HashMap<Poolable, LinkedEntry>
        var entry = keyToEntry[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            keyToEntry[key] = entry
        } else {
            key.offer()
        }
        // move the entry to the front of the list
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        entry.prev = primary as LinkedEntry
        entry.next = entry.prev.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        var size: Int = values?.size ?: 0
        val removed: Any?
        if (size > 0) {
            size--
            removed = entry.values.removeAt(size)
        } else {
            removed = null
        }
        return removed
    }

    @Throws(ConfigClientException::class)
    fun buildRolloutsState(container: ConfigContainer): RolloutsState {
        val rolloutsMetadata = container.rolloutsMetadata
        val templateVersion = container.templateVersion
        val assignments = HashSet<RolloutAssignment>()
        var i = 0
        while (i < rolloutsMetadata.length()) {
            try {
                val rollout = rolloutsMetadata.getJSONObject(i)
                val rolloutId: String? = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                if (affectedKeys.length() > 1) {
                    String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                        rolloutId, affectedKeys)
                }
                // optString gives the empty string when the array has no elements, so a rollout
                // with no affected keys gets an empty parameter key.
                val parameterKey: String? = affectedKeys.optString(0, "")
                val activeConfigs = (primary as ConfigCacheClient).getBlocking()
                var parameterValue: String?
                if (activeConfigs != null) {
                    // A key missing from the active configs throws JSONException, which is treated
                    // as absent so the lookup falls back to the defaults.
                    parameterValue = try {
                        activeConfigs.configs.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    parameterValue = null
                }
                if (parameterValue == null) {
                    val defaultConfigs = (secondary as ConfigCacheClient).getBlocking()
                    var defaultValue: String? = null
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.configs.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    // Example: a key found in neither the active nor the default configs gets the
                    // value "".
                    parameterValue = defaultValue ?: ""
                }
                RolloutAssignment.encodingVersion
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId: String? = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = templateVersion
                builder.setFlags = builder.setFlags or 1
                assignments.add(builder.build())
                i++
            } catch (e: JSONException) {
                throw ConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutsState(assignments)
    }

    /**
     * Each call builds a new runtime with fresh clocks, the shared DefaultScheduler, a fresh
     * uploader from the supplier in `primary`, and the startup task held in `secondary`.
     */
    override fun get(): Any {
        val eventClock = DefaultsFactory()
        val uptimeClock = UptimeSource()
        val scheduler = DefaultScheduler.INSTANCE
        val uploader = (primary as TypeSupplier).get()
        return EventRuntime(eventClock, uptimeClock, scheduler, uploader as EventUploader, secondary as StartupTask)
    }

    override fun onSuccess(userInfo: JSONObject?) {
        try {
            val userId: String? = if (userInfo != null) userInfo.getString("id") else null
            if (userId == null) {
                throw IllegalStateException("Required value was null.")
            }
            (primary as Bundle).putString("user_id", userId)
            AccessToken.createFromBundle(null, primary as Bundle, AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(),
                secondary as String)
            throw NullPointerException()
        } catch (e: Exception) {
            FacebookException("Unable to generate access token due to missing user id")
            throw NullPointerException()
        }
    }

    override fun onFailure(error: FacebookException?) {
        throw NullPointerException()
    }

    /**
     * Returns null when there is no config or the config has no platform table; otherwise the
     * entry for `platformId`.
     */
    fun getAdPlatform(platformId: Int): com.jalvator.ads.optActualAd.impl.AdPlatform? {
        val config = primary as OptAdPlatformConfig?
        if (config != null && config.adPlatforms != null) {
            return (primary as OptAdPlatformConfig).adPlatforms.get(platformId) as com.jalvator.ads.optActualAd.impl.AdPlatform?
        }
        return null
    }

    /**
     * The config is replaced on every call, with a default one when null is passed. Adapter SDK
     * initialization runs only on the first call, because compareAndSet flips the flag from false
     * to true once. Later calls only swap the config. The lock and the flag are the AtomicBoolean
     * in `secondary`, so the holder must come from a constructor that sets one, such as the
     * instance from getInstance. Platforms for which the factory returns no adapter are skipped.
     */
    fun initPlatforms(application: Application, config: OptAdPlatformConfig?) {
        if (config == null) {
            primary = OptAdPlatformConfig()
        } else {
            primary = config
        }
        synchronized(secondary as AtomicBoolean) {
            val initialized = secondary as AtomicBoolean
            var i = 0
            if (initialized.compareAndSet(false, true)) {
                while (i < (primary as OptAdPlatformConfig).adPlatforms.size()) {
                    val adapter: BaseActualAdAdapter? = AdapterFactory.create((primary as OptAdPlatformConfig).adPlatforms.keyAt(i))
                    adapter?.onSdkInit(application)
                    i++
                }
            }
        }
    }

    /**
     * Events with no name are dropped, and missing params become an empty Bundle. Events whose
     * params have origin clx go to the receiver in `primary` and all others go to the relay in
     * `secondary`; a null receiver drops the event. Example: params with _o set to clx are routed
     * to `primary`.
     */
    fun dispatchEvent(bundle: Bundle) {
        Locale.US
        Objects.toString(bundle)
        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
        val eventName = bundle.getString("name")
        if (eventName != null) {
            val params = bundle.getBundle("params") ?: Bundle()
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                primary as AnalyticsEventReceiver?
            } else {
                secondary as EventRelay?
            }
            receiver?.onEvent(eventName, params)
        }
    }

    /**
     * An empty list is ignored and the previous ids are kept. The read-only wrapper is a view, so
     * later changes the caller makes to the list remain visible to buildProductQuery.
     */
    fun setProductIds(productIds: ArrayList<*>) {
        if (productIds.size > 0) {
            secondary = Collections.unmodifiableList(productIds)
        }
    }

    /**
     * The failure message is forwarded only when a callback is set; `primary` must then be a
     * BidRequestCallback.
     */
    override fun onFailed(s: String?) {
        val callback = primary as BidCallback?
        if (callback != null) {
            (callback as BidRequestCallback).onBidFailed(s)
        }
    }

    /**
     * Records a bid response. The response is attached to the request's ad info, the latency since
     * the request started is tracked, and the bid is added to the auction. When the auction had
     * already finished, a TIMEOUT loss notice is sent, yet the response is still recorded. When
     * the number of responses reaches the expected count, the listener receives every collected
     * bid. Example: with an expected count of 3, the third distinct response completes the
     * auction.
     */
    override fun onSuccessed(responsed: BidResponsed?) {
        if (responsed == null) {
            return
        }
        var price = 0.0
        try {
            // parseDouble throws for a null or non-numeric price, and both cases are caught, so
            // such a bid is valued at 0.0.
            price = java.lang.Double.parseDouble(responsed.price)
        } catch (e: Exception) {
        }
        val cur = responsed.cur
        val bidToken = responsed.bidToken
        // Because of the swapping constructor, the result holder's primary is the response and its
        // secondary is this holder, which is what notifyWin and notifyLoss read.
        val resultHolder = ActionHolder(21, this, responsed, false)
        val bidInfo = BidInfo(price, cur, bidToken, resultHolder)
        val callback = primary as BidCallback?
        if (callback != null) {
            val requestCallback = callback as BidRequestCallback
            (requestCallback.request as BidRequest).adInfo.setBidInfo(bidInfo)
            BidTracker.trackBidResponse((requestCallback.request as BidRequest).adInfo, System.currentTimeMillis() - requestCallback.startTime, true)
            val request = requestCallback.request as BidRequest
            val auction: BidAuction = request.auction
            val adInfo: OptAdInfoInner = request.adInfo
            // Holding the finished flag's monitor makes the timeout check, the recording and the
            // completion check one step relative to other responses handled here for the same
            // auction.
            synchronized(auction.finished) {
                if (auction.finished.get()) {
                    resultHolder.notifyLoss(adInfo, null, LossReason.TIMEOUT)
                }
                auction.responded.put(adInfo.instanceId, java.lang.Boolean.TRUE)
                auction.bidInfos.put(adInfo.instanceId, bidInfo)
                auction.markResponded(adInfo)
                // compareAndSet lets only one caller flip finished to true, so onComplete runs at
                // most once per auction.
                if (auction.expectedCount == auction.responded.size && auction.finished.compareAndSet(false, true)) {
                    val listener: AuctionListener? = auction.listener
                    listener?.onComplete(auction.bidInfos)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun putEntry(key: Poolable, value: Any?) {
        val keyToEntry = secondary as HashMap<Poolable, LinkedEntry>
        var entry = keyToEntry[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            // append the new entry at the tail of the list
            val head = primary as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            // The new entry's prev is already the old tail, so this completes the link from the
            // old tail forward to the new entry.
            entry.prev.next = entry
            keyToEntry[key] = entry
        } else {
            key.offer()
        }
        if (entry.values == null) {
            entry.values = ArrayList<Any?>()
        }
        entry.values.add(value)
    }

    /**
     * Decrements the hold count of the lock for `safeKey` under this object's monitor. Example: a
     * count of 2 becomes 1 and the lock stays in the table. A count of 1 becomes 0, and the lock
     * is removed and passed to the handler in `secondary`. A count below 1, or no lock at all for
     * the key, throws.
     */
    fun release(safeKey: String) {
        val writeLock: WriteLock
        synchronized(this) {
            val lock = (primary as HashMap<*, *>)[safeKey]
            Preconditions.checkNotNull(lock, "Argument must not be null")
            writeLock = lock as WriteLock
            val interestedThreads = writeLock.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads)
            }
            writeLock.interestedThreads = interestedThreads - 1
            if (writeLock.interestedThreads == 0) {
                @Suppress("UNCHECKED_CAST")
                val removed = (primary as HashMap<String, Any?>).remove(safeKey) as WriteLock
                // Checks that the map held the same lock object that was counted down, so a
                // mismatch is reported instead of pooling the wrong lock.
                if (!removed.equals(writeLock)) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }
                (secondary as SharedHandler).offer(removed)
            }
        }
        // The underlying lock is unlocked after the monitor is released, so the table's monitor is
        // not held during the unlock.
        writeLock.lock.unlock()
    }

    /**
     * Runs on the result holder made in onSuccessed. Its `primary` is the bid response, and its
     * `secondary` is the requesting holder, whose own `secondary` must hold a Context.
     */
    override fun notifyWin(inner: OptAdInfoInner?, inner1: OptAdInfoInner?) {
        val context = (secondary as ActionHolder).secondary as Context
        (primary as BidResponsed).sendWinNotice(context)
    }

    /**
     * TIMEOUT maps to the timeout code and LOST_TO_HIGHER_BIDDER to the price code; any other
     * reason, null included, maps to the win-but-not-shown code.
     */
    override fun notifyLoss(inner: OptAdInfoInner?, inner1: OptAdInfoInner?, reason: LossReason?) {
        val code = if (reason == LossReason.LOST_TO_HIGHER_BIDDER) BidLossCode.bidPriceNotHighest()
        else if (reason == LossReason.TIMEOUT) BidLossCode.bidTimeOut() else BidLossCode.bidWinButNotShow()
        val context = (secondary as ActionHolder).secondary as Context
        (primary as BidResponsed).sendLossNotice(context, code)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    override fun then(result: Any?): Task<Any?> {
        when (type) {
            14 -> {
                val task: Task<Any?>
                if ((result as Settings?) == null) {
                    task = Tasks.forResult(null)
                } else {
                    val handlerTask = secondary as UncaughtHandlerTask
                    task = Tasks.whenAll(CrashReportController.logAnalyticsEvents(handlerTask.controller),
                        handlerTask.controller.reportingCoordinator.sendReports(primary as ExecutorService, null)) as Task<Any?>
                }
                return task
            }
            15 -> {
                val task: Task<Any?>
                if ((result as Settings?) == null) {
                    task = Tasks.forResult(null)
                } else {
                    val submission = secondary as ReportSubmission
                    CrashReportController.logAnalyticsEvents((submission.holder as ActionHolder).secondary as CrashReportController)
                    val holder = submission.holder as ActionHolder
                    (holder.secondary as CrashReportController).reportingCoordinator.sendReports(primary as ExecutorService, null)
                    (holder.secondary as CrashReportController).unsentReportsHandled.trySetResult(null)
                    task = Tasks.forResult(null)
                }
                return task
            }
            else -> {
                val send = result as Boolean?
                return (secondary as CrashReportController).backgroundWorker.submitTask(ReportSubmission(0, this, send)) as Task<Any?>
            }
        }
    }

    /**
     * Type 11 prints its map, and type 12 lists each entry from the head's successor onward as
     * {key:count}. Example: key a holding 2 values and key b holding none print GroupedLinkedMap(
     * {a:2}, {b:0} ). An empty list prints the header and the closing text with nothing in
     * between. Other types use the default toString.
     */
    override fun toString(): String {
        when (type) {
            11 -> return (primary as Map<*, *>).toString()
            12 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as LinkedEntry
                var current = head.next
                var hadAtLeastOneItem = false
                while (!current.equals(head)) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hadAtLeastOneItem = true
                }
                if (hadAtLeastOneItem) {
                    // Removes the trailing comma and space left after the last entry.
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun evictEldest(): Any? {
        val head = primary as LinkedEntry
        var last = head.prev
        while (true) {
            var removed: Any? = null
            if (last.equals(head)) {
                return null
            }
            val values = last.values
            var size: Int = values?.size ?: 0
            if (size > 0) {
                size--
                removed = last.values.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            // unlink the empty entry and drop its key
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            val keyToEntry = secondary as HashMap<Poolable, LinkedEntry>
            val key = last.key
            keyToEntry.remove(key)
            key.offer()
            // The unlinked entry still points back to its old predecessor, so stepping through
            // `last.prev` continues the walk.
            last = last.prev
        }
    }

    /**
     * The Context comes from the relay target of the module in `primary`. The dependency comes
     * from the factory in `secondary` and is created anew on each call.
     */
    override fun create(): Any {
        val context = ((primary as ModuleHolder).module as EventRelay).target as Context
        val dependency = (secondary as LazyFactory).create()
        return ContextComponent(context, dependency as ComponentDependency)
    }

}
