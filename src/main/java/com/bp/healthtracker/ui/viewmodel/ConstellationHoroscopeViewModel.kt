package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.task.ConstellationHoroscopeTask
import com.bp.healthtracker.network.entity.resp.HoroscopeDataResp
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the horoscope of the chosen constellation. horoscopeState holds the loaded response
 * (first) and the failure signal (second).
 */
class ConstellationHoroscopeViewModel : BaseViewModel() {

    val horoscopeState = lazy {
        Pair(MutableLiveData<HoroscopeDataResp>(), MutableLiveData<Unit?>())
    }

    /** Fetches the horoscope of constellation [index] (1..12) on the IO dispatcher. */
    fun loadHoroscope(index: Int) {
        delegate.loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            ConstellationHoroscopeTask(index, this@ConstellationHoroscopeViewModel).run()
        }
    }
}
