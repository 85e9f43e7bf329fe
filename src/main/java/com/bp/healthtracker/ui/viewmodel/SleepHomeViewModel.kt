package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.SleepRepository

class SleepHomeViewModel : BaseViewModel() {
    /**
     * The sleep article the home recommends (a SleepArticles, or null when none could be loaded).
     */
    val sleepLiveData = MutableLiveData<Any>()

    /** Loads the recommended article: the first sleep article not yet read or shown. */
    suspend fun requestSleepData() {
        val article = try {
            withContext(Dispatchers.IO) { SleepRepository.loadSleepList(1, false).first.firstOrNull() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        sleepLiveData.value = article
    }
}
