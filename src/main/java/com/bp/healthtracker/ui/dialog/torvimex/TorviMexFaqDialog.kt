/*
 * A bottom sheet that lists FAQ entries and hands the chosen entry to faqFactory, then closes.
 * initView logs a show event and adds a spacer header. It then starts the load in lifecycleScope
 * and observes two sources: the view model's list feeds the adapter, and the adapter's selection
 * feeds the callback.
 */
package com.bp.healthtracker.ui.dialog.torvimex

import app.torvimex.ui.TorviMexPanelCallback
import app.ads.tracking.logFirebaseEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.databinding.DialogTorviMexFaqBinding
import com.bp.healthtracker.ui.adapter.TorviMexFaqAdapter
import com.bp.healthtracker.ui.viewmodel.TorviMexFaqViewModel
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import app.util.DimensionUtils
import kotlinx.coroutines.launch

class TorviMexFaqDialog : BaseVbBottomSheetDialogFragment<DialogTorviMexFaqBinding>() {

    var faqFactory: ((Any?) -> Unit)? = null

    private val viewModel by lazy { TorviMexFaqViewModel() }

    private val faqAdapter by lazy { TorviMexFaqAdapter() }

    override fun initView(view: View) {
        logFirebaseEvent("AI_Chat_MoreFAQ_Show")
        // The header is 1 px wide, and its height comes from DimensionUtils.px(context, 12); it
        // only pads the top of the list.
        faqAdapter.addHeaderView(View(requireContext()).apply {
            layoutParams =
                ViewGroup.LayoutParams(1, DimensionUtils.px(context, 12))
        })
        binding?.run {
            recyclerView.adapter = faqAdapter
        }

        lifecycleScope.launch {
            viewModel.loadFaqList()
        }
        viewModel.faqState.faqList.observe(this) {
            faqAdapter.setNewInstance(it)
        }
        // An empty selection is ignored. Any non-empty one dismisses the sheet, even when
        // faqFactory is null.
        faqAdapter.faqHelper.selectedFaq.observe(this) {
            if (it.isNotEmpty()) {
                faqFactory?.invoke(it)
                dismiss()
            }
        }
    }
}
