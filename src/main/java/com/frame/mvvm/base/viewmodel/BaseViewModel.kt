package com.frame.mvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import delegate.ViewModelDelegate

/**
 * ClassName : BaseViewModel
 * Package : com.frame.mvvm.base.viewmodel
 *
 * Description : 框架自带Base ViewModel，建议所有 ViewModel 都继承它
 */
open class BaseViewModel : ViewModel(){

    /**
     * Created on first access and bound to this view model, so view models that never touch it
     * never build one.
     */
    val delegate: ViewModelDelegate by lazy { ViewModelDelegate(this) }
}
