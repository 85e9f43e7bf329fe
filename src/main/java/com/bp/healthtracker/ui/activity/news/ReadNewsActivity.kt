/*
 * Screen listing news already read. initData loads the list in the view model's scope on the IO
 * dispatcher. createObserver passes each readNewsLiveData update to ReadNewsCallback, which fills
 * the adapter. initView sets the toolbar title, the row clicks, the rubbish-icon menu action and
 * the empty-state button. When a transition returns to this screen, onActivityReenter redraws only
 * the row at selectedPosition.
 */
package com.bp.healthtracker.ui.activity.news

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.action.FunctionObserver
import app.background.jobs.ClickActionHandler
import app.common.action.ReadNewsCallback
import app.ui.handlers.ClickListener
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
     * The result is set before super so it is in place before the exit transition finishes the
     * activity, and it is always RESULT_OK.
     */
    override fun finishAfterTransition() {
        setResult(Activity.RESULT_OK)
        super.finishAfterTransition()
    }
    /** 已读新闻Adapter */
    val adapter by lazy { ReadNewsAdapter() }
    /**选中的新闻*/
    var selectedPosition = -1

    override fun createObserver() {
        super.createObserver()
        // ReadNewsCallback mode 0 fills the list and shows the empty group when it is empty.
        viewModel.readNewsLiveData.observe(this, FunctionObserver(0, ReadNewsCallback(this, 0)))
    }

    override fun initData() {
        val model = viewModel
        model.viewModelScope.launch(Dispatchers.IO) {
            model.loadReadNewsList()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_News_Readed))
        binding.recyclerView.adapter = adapter
        // A row opens its detail (source Read).
        adapter.setOnItemChildClickListener(ClickActionHandler(23, adapter, this))
        setRightIconMenu(R.drawable.svg_rubbish, ClickListener(this, 4))
        // The empty state's button opens the news tab (ReadNewsCallback mode 1).
        binding.tvView.setDebouncedClick {
            ReadNewsCallback(this, 1).invoke(null)
        }
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // Only one row is redrawn, not the whole list.
        adapter.notifyItemChanged(selectedPosition)
    }

    companion object {
        const val INDEX_ZERO = 0
    }
}
