/*
 * Shows a pull-to-refresh list of recipes from RecipeViewModel. Each load calls
 * viewModel.loadRecipes after pageIndex is reset to 0. Each list that recipesLiveData then
 * delivers raises pageIndex, so the first one replaces the adapter rows and later ones are
 * appended. A reload comes from a pull, from a BottomBarEvent on the app-scoped event bus while
 * the fragment is resumed, or from onResume when the adapter holds nothing beyond its header and
 * footer. detailLiveData opens RecipeBaseDetailActivity for the recipe it carries.
 */
package com.bp.healthtracker.ui.fragment.news

import app.log.AdPreferenceCodec
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentRecipeBinding
import com.bp.healthtracker.ui.adapter.RecipeAdapter
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import app.background.jobs.ClickActionHandler
import recipe.RecipeShowSource
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.RecipeViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.codec.BottomBarEvent
import kotlinx.coroutines.Dispatchers

class RecipeFragment : BaseFragment<RecipeViewModel, FragmentRecipeBinding>() {


    /**
     * Counts lists delivered by recipesLiveData since the last refresh. The first delivery (1) replaces the adapter data,
     * and every later one is appended with the new count as its page.
     */
    private var pageIndex = 0

    /**
     * Created once per fragment instance, so it and its rows outlive a recreated view, and
     * onResume's emptiness check reads that retained data.
     */
    private val adapter: RecipeAdapter by lazy {
        RecipeAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {

            //设置下拉进度圈颜色
            normalSwipeRefreshLayout.setColorSchemeColors(*intArrayOf(ContextCompat.getColor(requireContext(),R.color.c5)))
            //设置下拉刷新监听器
            normalSwipeRefreshLayout.setOnRefreshListener {
                refreshWithBinding(this)
            }

            // The binding's list: inside the adapter's apply, recyclerView would be the adapter's
            // own, which throws until the adapter is attached.
            val list = recyclerView
            adapter.apply {
                list.adapter = this
                setOnItemClickListener(ClickActionHandler(18, this, this@RecipeFragment))
                BaseDataAdapter.registerCheckADShow(this, list, true)
            }
        }
    }

    override fun initObserver() {
        viewModel.recipesLiveData.observe(this) {
            pageIndex++
            binding?.normalSwipeRefreshLayout?.isRefreshing = false
            // A null delivery becomes an empty list. It still stops the spinner and advances
            // pageIndex, and on page 1 it clears the rows.
            @Suppress("UNCHECKED_CAST")
            val rows = (it as List<InfoDetailBean<Recipe>>?).orEmpty()
            adapter.run {
                if (pageIndex == 1) setList(rows)
                else addData(rows)
            }
        }
        viewModel.detailLiveData.observe(this){
            binding?.apply {
                RecipeBaseDetailActivity.start(mActivity, it as Recipe, RecipeShowSource.Info)
            }
        }
        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        // The event is observed from STARTED, but only a resumed fragment reloads; a fragment that
        // is started but not resumed ignores it.
        core.observeEvent(this, BottomBarEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate) { _: BottomBarEvent ->
            if (isResumed){
                refresh()
            }
        }
    }

    /**
     * Used by the pull listener. SwipeRefreshLayout shows its own spinner on a pull, so unlike
     * refresh this path does not set isRefreshing; it resets the error view, the scroll position
     * and pageIndex before loading.
     */
    fun refreshWithBinding(fragmentRecipeBinding: FragmentRecipeBinding){
        fragmentRecipeBinding.apply {
            networkErrorView?.root?.visibility = View.GONE
            recyclerView.scrollToPosition(0)
            // Reset before the request so the next delivery counts as page 1 and replaces the list
            // instead of appending.
            pageIndex = 0
            viewModel.loadRecipes(-1, "RecipeList_",true)
        }
    }

    private fun refresh(){
        AdPreferenceCodec.logDebug("==science refresh==", "PressureLog")
        binding?.networkErrorView?.root?.visibility = View.GONE
        binding?.normalSwipeRefreshLayout?.isRefreshing = true
        pageIndex = 0
        viewModel.loadRecipes(-1, "RecipeList_",true)
    }

    override fun onResume() {
        super.onResume()
        // Reloads when itemCount does not exceed one per header or footer. For example, with both
        // present, a count of 2 or less reloads.
        if (adapter.itemCount <= (if (adapter.hasHeaderLayout()) 1 else 0) + (if (adapter.hasFooterLayout()) 1 else 0)){
            refresh()
        }
    }

    /**
     * Nothing happens here; the first load comes from onResume, which finds the adapter empty.
     */
    override fun initData() {

    }

    /**
     * Gives every item zero offsets on all four sides; both branches of the parity check set the
     * same values.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            when(parent.getChildAdapterPosition(view) % 2){
                0 -> {
                    outRect.right = 0
                    outRect.left = 0
                }
                else -> {
                    outRect.left = 0
                    outRect.right = 0
                }
            }
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
