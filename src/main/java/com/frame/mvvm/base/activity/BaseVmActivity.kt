/*
 * Base activity that builds its view model from the subclass's type argument and links the view
 * model's dialog events to the shared loading indicator. onCreate fixes the order: content view,
 * view model, loading observers, then initView, createObserver and initData, so every subclass
 * hook can already use mViewModel.
 */
package com.frame.mvvm.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.frame.mvvm.ext.getVmClazz
import loading.LoadingManager

/**
 * ClassName : BaseVmActivity
 * Package : com.frame.mvvm.base.activity
 *
 * Description : ViewModel Activity 基类：创建 ViewModel，依次调用 initView、createObserver、initData
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    val viewModel: VM
        get() = mViewModel

    /** Same as [viewModel]; some callers use the call form. */
    fun viewModel(): VM = mViewModel

    /** The content view; null leaves setting it to the subclass. */
    open fun createContentView(): View? = null

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createContentView()?.let { setContentView(it) }
        // getVmClazz walks up the generic superclasses to the BaseViewModel type argument;
        // ViewModelProvider keeps the same instance across configuration changes.
        mViewModel = createViewModel()
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    private fun createViewModel(): VM = ViewModelProvider(this).get(getVmClazz<VM>(this))

    private fun registerUiChange() {
        // EventLiveData only passes on values set after this registration, so a dialog request
        // left over from an earlier activity instance is not shown again.
        mViewModel.delegate.showDialog.observeInActivity(this) { showLoading(it) }
        mViewModel.delegate.dismissDialog.observeInActivity(this) { dismissLoading() }
    }

    fun showLoading(message: String = "请求网络中...") {
        LoadingManager.showActivityLoading(this, message)
    }

    fun dismissLoading() {
        LoadingManager.dismissActivityLoading(this)
    }
}
