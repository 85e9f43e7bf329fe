package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.frame.mvvm.base.viewmodel.BaseViewModel

class SleepHomeViewModel : BaseViewModel() {
    /**
     * This class never sets a value here; observers only get what other code posts.
     */
    val sleepLiveData = MutableLiveData<Any>()




}
