/*
 * Keeps a product list and three untyped LiveData holders, and fetchSubscriptions publishes the
 * list to subscribeLiveData from a coroutine.
 */
package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class SubscribeViewModel : BaseViewModel() {
    val subscribeLiveData = MutableLiveData<Any>()
    val priceLiveData = MutableLiveData<Any>()
    val purchaseLiveData = MutableLiveData<Any>()

    /**
     * Starts empty, and fetchSubscriptions posts whatever it holds when its coroutine runs.
     */
    var products = ArrayList<Any>()

    fun fetchSubscriptions() {
        viewModelScope.launch {
            subscribeLiveData.postValue(products)
        }
    }
}
