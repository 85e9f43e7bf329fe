package com.bp.healthtracker.ui.fragment.news

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.background.jobs.ClickActionHandler
import app.codec.LoadingStateEvent
import category.NewsCategory
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentNewsBinding
import com.bp.healthtracker.model.NewsBean
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.bp.healthtracker.ui.adapter.NewsAdapter
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.NewsViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import kotlinx.coroutines.Dispatchers
import news.NewsType
import yh.m_2

/**
 * One news feed of the real-time info tab ([newsType]: latest or health). Pull to refresh reloads
 * the first page; a tap on a news row marks it read and opens its detail (ClickActionHandler 15).
 */
class NewsFragment(private val newsType: NewsType = NewsType.Latest) :
    BaseFragment<NewsViewModel, FragmentNewsBinding>() {

    val category: NewsCategory
        get() = NewsCategory.of(newsType)

    /** Adapter position of the last opened news, so its row can be redrawn as read. */
    var clickPosition = -1

    private val adapter: NewsAdapter by lazy {
        NewsAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.c5))
            swipeRefresh.setOnRefreshListener(ClickActionHandler(14, this@NewsFragment, this))
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            adapter.setOnItemClickListener(ClickActionHandler(15, adapter, this@NewsFragment))
            BaseDataAdapter.registerCheckADShow(adapter, recyclerView)
            ivTop.setOnClickListener { recyclerView.scrollToPosition(0) }
        }
    }

    override fun initObserver() {
        viewModel.newsLiveData.observe(this) { result ->
            @Suppress("UNCHECKED_CAST")
            val page = result as m_2<ArrayList<NewsBean>, Boolean, Int>
            binding.swipeRefresh.isRefreshing = false
            binding.viewNoNetwork.root.visibility = View.GONE
            if (page.second || adapter.data.isEmpty()) {
                adapter.setList(page.first)
            } else {
                adapter.addData(page.first)
            }
            binding.viewNoData.root.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
        // The news tab tapped again (NewsEventHandler kind 1): the feed on screen, the only one
        // resumed, reloads from the top.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, LoadingStateEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate
        ) { event: LoadingStateEvent ->
            if (event.refreshing) {
                binding.swipeRefresh.isRefreshing = true
                refresh(binding)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A read news is drawn in the read colour when the list comes back.
        if (clickPosition in 0 until adapter.itemCount) {
            adapter.notifyItemChanged(clickPosition)
        }
        if (adapter.data.isEmpty()) {
            binding.swipeRefresh.isRefreshing = true
            viewModel.loadNews(newsType, false)
        }
    }

    /** The feed became visible in the tab pager: loads it when nothing is shown yet. */
    fun onShown() {
        if (isAdded && adapter.data.isEmpty()) {
            viewModel.loadNews(newsType, false)
        }
    }

    /** Pull to refresh: back to the top and the first page again. */
    fun refresh(binding: FragmentNewsBinding) {
        binding.viewNoNetwork.root.visibility = View.GONE
        binding.recyclerView.scrollToPosition(0)
        viewModel.loadNews(newsType, true)
    }
}
