package com.frame.mvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.mvvm.observers.LiveDataObserver
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.frame.mvvm.ext.getVmClazz

/**
 * ClassName : BaseVmFragment
 * Package : com.frame.mvvm.base.fragment
 *
 * Description : ViewModel Fragment 基类：onViewCreated 里依次 initView、initObserver、initData，
 * 第一次可见时懒加载 loadData
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    /** True until loadData has run for this view. */
    var isFirst: Boolean = true

    lateinit var mViewModel: VM

    val viewModel: VM
        get() = mViewModel

    /** Same as [viewModel]; some callers use the call form. */
    fun viewModel(): VM = mViewModel

    lateinit var mActivity: AppCompatActivity

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initObserver()

    /** Lazy load, run once when the fragment is first shown. */
    abstract fun loadData()

    open fun initData() {}

    /** Delay before the lazy load, so page switching animations stay smooth. */
    open fun lazyLoadTime(): Long = 300

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(getVmClazz<VM>(this))
        initView(savedInstanceState)
        initObserver()
        registerUiChange()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED || lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (isFirst) {
                handler.postDelayed({
                    if (isFirst && view != null) {
                        loadData()
                        isFirst = false
                    }
                }, lazyLoadTime())
            }
        }
    }

    private fun registerUiChange() {
        mViewModel.delegate.showDialog.observeInFragment(this, LiveDataObserver(this, 0))
        mViewModel.delegate.dismissDialog.observeInFragment(this, LiveDataObserver(this, 1))
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
