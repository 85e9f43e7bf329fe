/*
 * Holds four LiveData fields for a screen and starts loaders on the IO dispatcher in
 * viewModelScope, each given this model. fetchProfile runs the glucose loader, fetchSettings the
 * heart-rate one and fetchFeedback the blood-pressure one, and all are cancelled when the model is
 * cleared.
 */
package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.task.bloodPressureLoadTask
import app.task.GlucoseLoadCoroutine
import app.task.heartRateLoadTask
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreViewModel : BaseViewModel() {

    val profileLiveData = MutableLiveData<Any?>()
    val settingsLiveData = MutableLiveData<Any?>()
    val feedbackLiveData = MutableLiveData<Any?>()
    val versionLiveData = MutableLiveData<Any?>()

    init {
        MutableLiveData<Any?>()
    }

    fun fetchProfile() {
        viewModelScope.launch(Dispatchers.IO) { GlucoseLoadCoroutine(this@MoreViewModel)() }
    }

    fun fetchSettings() {
        viewModelScope.launch(Dispatchers.IO) { heartRateLoadTask(this@MoreViewModel) }
    }

    fun fetchFeedback() {
        viewModelScope.launch(Dispatchers.IO) { bloodPressureLoadTask(this@MoreViewModel) }
    }
}
