package com.frame.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.frame.mvvm.ext.inflateBindingWithGeneric
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * ClassName : BaseVbBottomSheetDialogFragment
 * Package : com.frame.mvvm.base.fragment
 *
 * Description : 带 ViewBinding 的底部弹窗基类，ViewBinding 由泛型 VB 反射 inflate 创建
 */
abstract class BaseVbBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    lateinit var mViewBind: VB

    /** The binding while the view exists; dialogs drop it (set it to null) in onDestroyView. */
    var binding: VB? = null

    /** The binding, or null before the view is made. */
    val mViewBinding: VB?
        get() = binding

    /**
     * When true the sheet opens fully expanded over the whole screen height (the area above the
     * content stays dimmed). Set it in initView, before the dialog starts.
     */
    var isFullScreenDarkPadding: Boolean = false

    abstract fun initView(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBind = inflateBindingWithGeneric(this, inflater, container, false)
        binding = mViewBind
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        if (!isFullScreenDarkPadding) return
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        val behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet)
        behavior.skipCollapsed = true
        behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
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
