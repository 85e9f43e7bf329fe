package com.frame.mvvm.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Finds the type argument of the generic base class that is a subclass of [bound], walking up from
 * the concrete class of [obj].
 */
@Suppress("UNCHECKED_CAST")
fun <T> getGenericClass(obj: Any, bound: Class<*>): Class<T> {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            for (arg in superType.actualTypeArguments) {
                val argClass = when (arg) {
                    is Class<*> -> arg
                    is ParameterizedType -> arg.rawType as? Class<*>
                    else -> null
                }
                if (argClass != null && bound.isAssignableFrom(argClass)) {
                    return argClass as Class<T>
                }
            }
        }
        type = type.superclass
    }
    throw IllegalArgumentException("No ${bound.simpleName} type argument on ${obj.javaClass.name}")
}

/** The view model class given as type argument of the screen. */
fun <VM> getVmClazz(obj: Any): Class<VM> =
    getGenericClass(obj, com.frame.mvvm.base.viewmodel.BaseViewModel::class.java)

/** Inflates the view binding given as type argument, through its static inflate(LayoutInflater). */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBindingWithGeneric(obj: Any, inflater: LayoutInflater): VB {
    val clazz = getGenericClass<VB>(obj, ViewBinding::class.java)
    return clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}

/** Inflates the view binding given as type argument, through its static inflate(LayoutInflater, ViewGroup, boolean). */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBindingWithGeneric(obj: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
    val clazz = getGenericClass<VB>(obj, ViewBinding::class.java)
    return clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, attachToParent) as VB
}
