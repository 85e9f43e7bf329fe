/*
 * Declares a report fragment whose view setup is empty, so it adds no behaviour beyond
 * BaseFragment.
 */
package com.bp.healthtracker.ui.fragment.home

import android.os.Bundle
import com.bp.healthtracker.databinding.FragmentReportBinding
import com.bp.healthtracker.ui.base.BaseFragment
import com.frame.mvvm.base.viewmodel.BaseViewModel

//报告 页面

class ReportFragment : BaseFragment<BaseViewModel, FragmentReportBinding>() {


    override fun initView(savedInstanceState: Bundle?) {


    }


}
