package com.frame.mvvm.base.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.frame.mvvm.ext.inflateBindingWithGeneric

/**
 * ClassName : BaseVmVbActivity
 * Package : com.frame.mvvm.base.activity
 *
 * Description : 带 ViewBinding 的 Activity 基类，ViewBinding 由泛型 VB 反射 inflate 创建
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    lateinit var mViewBind: VB

    val binding: VB
        get() = mViewBind

    override fun createContentView(): View? {
        mViewBind = inflateBindingWithGeneric(this, layoutInflater)
        return mViewBind.root
    }
}
