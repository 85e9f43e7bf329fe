/*
 * Pages through recipes: loadRecipes rejects calls while a request is running or after the last
 * page, unless it is refreshing. On refresh it resets the page counters, then sets isRequesting
 * and launches RecipeListLoad in viewModelScope with this model.
 */
package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.task.RecipeListLoad
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.log.AdPreferenceCodec
import kotlinx.coroutines.launch

class RecipeViewModel : BaseViewModel() {
    val recipesLiveData = MutableLiveData<Any?>()
    val detailLiveData = MutableLiveData<Any?>()

    var pageOffset = 0
    var pageNo = 1
    var nextPage = 1
    var isRequesting = false
    var isLastPage = false

    fun loadRecipes(categoryId: Int, placeId: String, isRefresh: Boolean) {
        if (isRequesting) return
        if (isRefresh) {
            pageNo = 1
            nextPage = 1
            pageOffset = 0
            isLastPage = false
        } else {
            if (isLastPage) return
        }
        // Nothing here clears the flag again, so later calls return early until other code resets
        // it.
        isRequesting = true
        AdPreferenceCodec.logPressureDebug("RecipeViewModel pageNo $pageNo")
        viewModelScope.launch(block = RecipeListLoad(this, categoryId, placeId, null))
    }
}
