package com.bp.healthtracker.ui.activity.news

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityReadNewsBinding
import com.bp.healthtracker.ui.adapter.ReadNewsAdapter
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.ReadNewsViewModel
import loading.setDebouncedClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadNewsActivity : ToolbarActivity<ReadNewsViewModel, ActivityReadNewsBinding>() {

    /**
     * Reports RESULT_OK to the caller before the exit transition runs.
     */
    override fun finishAfterTransition() {
        setResult(Activity.RESULT_OK)
        super.finishAfterTransition()
    }
    /** 已读新闻Adapter */
    private val adapter by lazy { ReadNewsAdapter() }
    /**选中的新闻*/
    var selectedPosition = -1

    override fun createObserver() {
        super.createObserver()
        getViewModel().readNewsLiveData.observe(this) {
            // The empty-state view is shown only when handleNewsPayload returns true. Otherwise
            // the list is cleared so old rows don't stay on screen.
            if (it.handleNewsPayload(adapter, binding.recyclerView)) {
                binding.tvView.visible()
            } else {
                adapter.list = emptyList()
                binding.tvView.gone()
            }
        }
    }

    override fun initData() {
        val model = getViewModel()
        // Runs on the IO dispatcher in the view model's scope, so loading stops with the view
        // model, not with the activity.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.loadReadNewsList()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_News_Readed))
        setRightIconMenu(R.drawable.svg_rubbish) {
            startCommonActivity(SimpleClick.readNewsClick())
        }
        binding.tvView.setDebouncedClick {
            startCommonActivity(SimpleClick.readNewsClick())
        }
    }

    /**
     * Redraws only the row that opened the detail screen, after returning through the
     * shared-element transition.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        adapter.notifyItemChanged(selectedPosition)
    }

    companion object {
        const val INDEX_ZERO = 0
    }
}
