/*
 * Shows the export-data loading layout as a dialog with no behaviour of its own; initView binds
 * nothing.
 */
package com.bp.healthtracker.ui.dialog

import android.view.View
import com.bp.healthtracker.databinding.DialogLoadingExportDataBinding
import com.frame.mvvm.base.fragment.BaseVbDialogFragment

/**
 * 导出数据加载弹窗
 */
class ExportDataLoadingDialog : BaseVbDialogFragment<DialogLoadingExportDataBinding>() {


    override fun initView(view: View) {
        binding?.apply {
        }
    }

}
