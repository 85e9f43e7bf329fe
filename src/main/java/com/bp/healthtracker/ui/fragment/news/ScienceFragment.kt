/*
 * Shows a pull-to-refresh list of science articles from ScienceViewModel, loaded by running
 * ScienceListLoadBlock on the view model's scope. pageIndex starts at -1 and each list
 * articleLiveData delivers raises it; a delivery that brings it to 0 replaces the adapter rows,
 * and any later one appends. A CategoryEvent sets pageIndex from the event and clears the list
 * before reloading. A BottomBarEvent while resumed resets it to -1 and reloads, and onResume
 * reloads when only header and footer rows remain. contentLiveData opens ScienceBaseDetailActivity
 * for the article it carries.
 */
package com.bp.healthtracker.ui.fragment.news

import app.log.AdPreferenceCodec
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentCommonBinding
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.adapter.ScienceAdapter
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.ScienceViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.codec.BottomBarEvent
import app.codec.CategoryEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.background.jobs.ClickActionHandler
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.model.ScienceBean
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import loader.ScienceListLoadBlock

class ScienceFragment :BaseFragment<ScienceViewModel,FragmentCommonBinding>(){

    private var pageIndex = -1

    /** Adapter position of the last opened article (set by ClickActionHandler). */
    var clickPosition = -1

    override fun initObserver() {
        viewModel.articleLiveData.observe(this) {
            pageIndex++
            binding?.normalSwipeRefreshLayout?.isRefreshing = false
            @Suppress("UNCHECKED_CAST")
            val rows = (it as List<ScienceBean>?).orEmpty()
            scienceAdapter.run {
                if (pageIndex == 0) setList(rows)
                else addData(rows)
            }
        }
        viewModel.contentLiveData.observe(this) {
            binding?.apply {
                ScienceBaseDetailActivity.start(mActivity, it as ArticlesEntity, NewsShowSource.Science)
            }
        }
        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        // Registered with Lifecycle.State.CREATED where BottomBarEvent gets STARTED. The event's
        // position becomes pageIndex: position -1 makes the next delivery 0, which replaces the
        // rows; position 2 makes it 3, which appends onto the list cleared just below.
        core.observeEvent(this, CategoryEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) { event: CategoryEvent ->
            pageIndex = event.position
            scienceAdapter.setList(mutableListOf())
            refresh()
        }
        // Back to -1 so the next delivery replaces the rows; the list is not cleared first, so old
        // rows stay visible until then.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(this, BottomBarEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate) { _: BottomBarEvent ->
            if (isResumed){
                pageIndex = -1
                refresh()
            }
        }
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {

            //设置下拉进度圈颜色
            normalSwipeRefreshLayout.setColorSchemeColors(*intArrayOf(ContextCompat.getColor(requireContext(),R.color.c5)))
            //设置下拉刷新监听器
            normalSwipeRefreshLayout.setOnRefreshListener {
                // The list is emptied at once while pageIndex keeps its value. The next delivery
                // replaces only if that brings pageIndex to 0; otherwise it appends to the emptied
                // list.
                scienceAdapter.setList(mutableListOf())
                refresh()
            }

            // The binding's list: inside the adapter's apply, recyclerView would be the adapter's
            // own, which throws until the adapter is attached.
            val list = recyclerView
            scienceAdapter.apply {
                list.adapter = this
                setOnItemClickListener(ClickActionHandler(20, this@ScienceFragment, this))
                BaseDataAdapter.registerCheckADShow(this, list)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Same emptiness rule as RecipeFragment. With a header and a footer, 2 items or fewer
        // triggers a load.
        if (scienceAdapter.itemCount <= (if (scienceAdapter.hasHeaderLayout()) 1 else 0) + (if (scienceAdapter.hasFooterLayout()) 1 else 0)){
            refresh()
        }
    }

    /**
     * Runs from a pull, both bus events and onResume, so it shows the spinner itself. The block
     * runs on the view model's scope on the IO dispatcher, which keeps it off the main thread and
     * outside this fragment's view lifecycle.
     */
    private fun refresh(){
            AdPreferenceCodec.logDebug("==science refresh==", "PressureLog")
            binding?.normalSwipeRefreshLayout?.isRefreshing = true
            val model = viewModel
            model.viewModelScope.launch(Dispatchers.IO) {
                ScienceListLoadBlock(false, -1, DataType.AD1, model, null).invoke(this)
            }
    }

    /**
     * Lazy and held by the fragment, so rows survive view recreation and onResume's count sees
     * them.
     */
    private val scienceAdapter: ScienceAdapter by lazy {
        ScienceAdapter("SciencePostList_")
    }

    /**
     * Sets the right offset of even adapter positions to zero, the left of odd ones, and the top
     * and bottom for every item.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            when(parent.getChildAdapterPosition(view) % 2){
                0 -> outRect.right = 0
                else -> outRect.left = 0
            }
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
