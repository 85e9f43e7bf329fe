package com.facebook.applinks

import android.content.Context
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
    ReadOnlyProperty<Any?, VB> {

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
