/*
 * Adds view binding to BaseVmFragment: onCreateView inflates the VB type argument, and since it
 * runs before onViewCreated, initView and the later hooks can use mViewBind.
 */
package com.frame.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.frame.mvvm.ext.inflateBindingWithGeneric

/**
 * ClassName : BaseVmVbFragment
 * Package : com.frame.mvvm.base.fragment
 *
 * Description : 带 ViewBinding 的 Fragment 基类，ViewBinding 由泛型 VB 反射 inflate 创建
 */
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {

    lateinit var mViewBind: VB

    val binding: VB
        get() = mViewBind

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The returned root becomes the fragment's view; the framework attaches it, hence
        // attachToParent is false.
        mViewBind = inflateBindingWithGeneric(this, inflater, container, false)
        return mViewBind.root
    }
}
