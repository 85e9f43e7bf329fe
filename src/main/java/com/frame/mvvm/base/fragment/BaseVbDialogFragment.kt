/*
 * Base dialog fragment that inflates its view binding from the VB type argument in onCreateView
 * and passes the root to initView once the view exists. showDialog and dismissDialog wrap the
 * fragment manager calls so that they return quietly, rather than throw, when the manager has
 * saved its state or the fragment is not added.
 */
package com.frame.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.frame.mvvm.ext.inflateBindingWithGeneric

/**
 * ClassName : BaseVbDialogFragment
 * Package : com.frame.mvvm.base.fragment
 *
 * Description : 带 ViewBinding 的弹窗基类，ViewBinding 由泛型 VB 反射 inflate 创建
 */
abstract class BaseVbDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var mViewBind: VB

    val binding: VB
        get() = mViewBind

    abstract fun initView(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // False because the fragment manager attaches the returned root itself; container may be
        // null for a dialog.
        mViewBind = inflateBindingWithGeneric(this, inflater, container, false)
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /** Shows the dialog unless the manager has already saved its state. */
    fun showDialog(fragmentManager: FragmentManager) {
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        show(fragmentManager, javaClass.name)
    }

    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
