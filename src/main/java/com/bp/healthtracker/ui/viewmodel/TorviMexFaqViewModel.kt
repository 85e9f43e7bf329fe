package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.task.TorviMexFaqLoadTask
import com.bp.healthtracker.db.entity.TorviMexFaqEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel

/** The AI doctor's FAQ: faqState.faqList gets the stored questions, then the server's. */
class TorviMexFaqViewModel : BaseViewModel() {

    class FaqState {
        val faqList = MutableLiveData<MutableList<TorviMexFaqEntity>>()
    }

    val faqState = FaqState()

    suspend fun loadFaqList() {
        TorviMexFaqLoadTask(this).run()
    }
}
