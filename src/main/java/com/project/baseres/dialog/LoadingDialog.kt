/*
 * Shows a loading animation with an optional line of text under it.
 */
package com.project.baseres.dialog

import android.view.View
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.project.baseres.databinding.DialogLoadingViewBinding

/**
 * 加载弹窗：a loading animation with [message] under it.
 */
class LoadingDialog(private val message: String = "") : BaseVbDialogFragment<DialogLoadingViewBinding>() {

    override fun initView(view: View) {
        // Back press and outside taps cannot close it, so whoever shows it must dismiss it. An
        // empty message hides the text with GONE, so it takes no space.
        isCancelable = false
        binding.loadingTips.text = message
        binding.loadingTips.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }
}
