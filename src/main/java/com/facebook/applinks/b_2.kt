package com.facebook.applinks

import android.content.Context
import android.net.Uri
import android.util.Log
import app.anim.KvStore
import app.pressure.core.InstallReferrerCache
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import org.json.JSONObject
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.nodes.ValueNode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View binding delegate for custom views: on first access inflates [clazz] into [viewGroup]
 * (through its static inflate(LayoutInflater, ViewGroup, boolean)) and keeps the binding.
 * Built from an int [kind] instead (23: the app-link holder of the ad reporting SDK), it only
 * keeps the application context that [init] hands it.
 */
class b_2<VB : ViewBinding>(private val clazz: Class<VB>?, private val viewGroup: ViewGroup?) :
    ReadOnlyProperty<Any?, VB>, InstallReferrerStateListener {

    @JvmField
    var kind: Int = 0

    /** The application context given to [init]; null before. */
    @JvmField
    var context: Context? = null

    constructor(kind: Int) : this(null, null) {
        this.kind = kind
    }

    /** Built from a class name instead: prints as "Name{value, ...}" the values linked after [w]. */
    constructor(className: String) : this(null, null) {
        this.className = className
        val first = ValueNode(0, false)
        head = first
        w = first
    }

    private var className: String? = null
    private var head: ValueNode? = null

    /** The last value node; callers link the next one after it. */
    @JvmField
    var w: Any? = null

    override fun toString(): String {
        val name = className ?: return super.toString()
        val sb = StringBuilder(name).append('{')
        var node = head?.next
        var separator = ""
        while (node != null) {
            sb.append(separator).append(node.value)
            separator = ", "
            node = node.next
        }
        return sb.append('}').toString()
    }

    private var referrerCache: InstallReferrerCache? = null
    private var referrerClient: InstallReferrerClient? = null

    /**
     * Built with kind 20: the listener of the install referrer connection that ActionCallbackDispatcher
     * opens. Once connected it reads the referrer; an encrypted one (its utm_content holds
     * {"source": {"data": cipher, "nonce": nonce}}) is stored under [cache]'s keys and handed to
     * [InstallReferrerCache.startReferrerClient].
     */
    constructor(cache: InstallReferrerCache, context: Context, kind: Int, client: InstallReferrerClient) :
        this(null, null) {
        this.kind = kind
        this.context = context
        referrerCache = cache
        referrerClient = client
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = referrerClient ?: return
        val cache = referrerCache ?: return
        try {
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return
            val referrer = client.installReferrer.installReferrer ?: return
            val content = Uri.parse("?" + referrer).getQueryParameter("utm_content") ?: return
            val source = JSONObject(content).optJSONObject("source") ?: return
            val cipher = source.optString("data")
            val nonce = source.optString("nonce")
            if (cipher.isEmpty() || nonce.isEmpty()) return
            KvStore.putString(cache.cipher, cipher, true)
            KvStore.putString(cache.nonce, nonce, true)
            cache.startReferrerClient(context!!, cipher, nonce)
        } catch (e: Exception) {
            Log.e("InstallReferrerClient", "install referrer: " + e.message)
        } finally {
            client.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    private var binding: VB? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): VB {
        binding?.let { return it }
        val group = viewGroup!!
        val inflate = clazz!!.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        val created = inflate.invoke(null, LayoutInflater.from(group.context), group, true) as VB
        binding = created
        return created
    }
}
