/*
 * Base for the app's fragments. Observer setup and data loading do nothing by default. Each pause
 * reports the page to DisplayUtils when an activity is attached, then flushes the event cache with
 * the tracker's context or else the application context.
 */
package com.bp.healthtracker.ui.base

import analytics2.Tracker
import androidx.viewbinding.ViewBinding
import app.codec.DisplayUtils
import com.frame.mvvm.base.fragment.BaseVmVbFragment
import com.frame.mvvm.base.viewmodel.BaseViewModel
import cache.EventCache

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    override fun initObserver() {
    }

    override fun loadData() {
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            DisplayUtils.onPagePaused(it)
        }
        val tracker = Tracker.INSTANCE
        EventCache.instance.flush(tracker.context ?: requireContext().applicationContext, 0)
    }
}
