package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.frame.mvvm.base.viewmodel.BaseViewModel
import news.MeasureItem

/**
 * Dream detail screen: dreamData holds the rows to show, the head (title and cover) followed by
 * one row per laid-out line of the text.
 */
class DreamModel : BaseViewModel() {

    val dreamData = MutableLiveData<List<MeasureItem>>()
}
