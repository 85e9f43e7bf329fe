/*
 * Shows sleep FAQ entries in a vertical list that uses a SleepFaqAdapter and
 * SleepFaqFragmentItemDecoration spacing. initView sets up the RecyclerView. onResume starts
 * SleepFaqLoader on the IO dispatcher whenever the adapter is still empty, so every resume with no
 * rows triggers another load.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bp.healthtracker.databinding.FragmentSleepFaqBinding
import com.bp.healthtracker.ui.base.BaseFragment
import com.frame.mvvm.base.viewmodel.BaseViewModel

import dimen.dpToPx

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.sleep.SleepFaqAdapter
import app.sleep.SleepFaqLoader

class SleepFaqFragment(val fromInfo: Boolean=false)
    : BaseFragment<BaseViewModel, FragmentSleepFaqBinding>() {

    val pageIndex: Int = -1
    val pageSize = 3
    private val isRefreshing = false

    /**
     * 日志是否已经记录
     */
    private var hasLogged=false

    /**
     * Data adapter.
     */
    internal val adapter by lazy {
        // The adapter is created lazily on first access. The same instance is bound in initView
        // and has its itemCount read by the decoration.
        SleepFaqAdapter(this)
    }

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())

            // The side spacing is 16 dp and the vertical spacing is 6 dp, both converted to pixels
            // for the decoration.
            val spaceLeftAndRight = dpToPx(16)
            val spaceTopAndBottom = dpToPx(6)

            binding?.recyclerView?.addItemDecoration(
                SleepFaqFragmentItemDecoration(
                    this@SleepFaqFragment,
                    spaceLeftAndRight,
                    spaceTopAndBottom
                )
            )
            // The qualifier is needed because, inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@SleepFaqFragment.adapter
        }
    }

    /**
     * Load data when the list is empty.
     */
    override fun onResume() {
        super.onResume()

        if(fromInfo&&!hasLogged){
            hasLogged=true

        }
        // Loading is skipped once rows exist, so returning to the screen does not reload the list.
        // The loader runs off the main thread.
        if (adapter.itemCount == 0) {
            lifecycleScope
                .launch(Dispatchers.IO) {
                    SleepFaqLoader(this@SleepFaqFragment).load()

                }
        }
    }
}
