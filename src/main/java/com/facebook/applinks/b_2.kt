package com.facebook.applinks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View binding delegate for custom views: on first access inflates [clazz] into [viewGroup]
 * (through its static inflate(LayoutInflater, ViewGroup, boolean)) and keeps the binding.
 */
class b_2<VB : ViewBinding>(private val clazz: Class<VB>, private val viewGroup: ViewGroup) :
    ReadOnlyProperty<Any?, VB> {

    private var binding: VB? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): VB {
        binding?.let { return it }
        val inflate = clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        val created = inflate.invoke(null, LayoutInflater.from(viewGroup.context), viewGroup, true) as VB
        binding = created
        return created
    }
}
