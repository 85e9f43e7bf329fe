/*
 * Shows one question page: it reads its question by index from the activity-scoped
 * HealthQuizingViewModel and lists the options in RvQuizAdapter, which allows one choice. It also
 * shows a zero-padded page counter, and a previous button from the second page on. When an option
 * is picked, the adapter publishes its position through PushListSupplier's selectedData. The
 * fragment then hands that position to the submit action on the last question, or posts
 * HealthTestPreviousEvent(true) so the activity turns the page. The submit container is shown when
 * the last page resumes after loading has finished.
 */
package com.bp.healthtracker.ui.activity.quiz.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import loading.debouncedClick as setDebouncedClick
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentHealthQuizingBinding
import com.bp.healthtracker.network.entity.resp.Option
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizingViewModel
import com.bp.healthtracker.ui.adapter.decoration.VerticalDivideLineItemDecoration
import com.bp.healthtracker.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frame.mvvm.base.Ktx
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.util.DimensionUtils
import app.task.PushListSupplier
import com.bp.healthtracker.db.entity.UiEventLambda
import app.codec.HealthTestPreviousEvent
import app.ui.quiz.QuizSubmitAction
import com.common.android.flowbus.ApplicationScopeViewModelProvider

class QuizingFragment : BaseFragment<BaseViewModel, FragmentHealthQuizingBinding>() {

    /**
     * Scoped to the activity's store, so the activity and every page share one
     * HealthQuizingViewModel instance.
     */
    val quizViewModel by createViewModelLazy(
        HealthQuizingViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private var index = 0
    private var adapter: RvQuizAdapter? = null

    var animation: TranslateAnimation? = null
    override fun initView(savedInstanceState: Bundle?) {
        index = arguments?.getInt(KEY_INDEX, 0) ?: 0

        // The index must lie inside the list, or get throws. A null list gives a null question,
        // which means blank text and no options.
        val question = quizViewModel.questionList.list?.get(index)

        binding?.apply {
            questionText.text = question?.content
            // With 5 questions, index 4 is the last. A null list gives 0 - 1 = -1, so no page
            // counts as last.
            val isLastQuestion =
                index == (quizViewModel.questionList.list?.size ?: 0) - 1
            adapter = RvQuizAdapter(isLastQuestion).apply {
                val options = question?.list?.toMutableList()
                setList(options)
            }
            rvOptions.adapter = adapter
            rvOptions.addItemDecoration(
                VerticalDivideLineItemDecoration(
                    requireContext(),
                    DimensionUtils.dp2px(this@QuizingFragment, 12),
                    null
                )
            )
            // Page 3 of 12 shows "03/12", and page 10 of 12 shows "10/12".
            val pageNum = index + 1
            val pageNumString = if (pageNum < 10) {
                "0$pageNum"
            } else {
                pageNum.toString()
            }
            val pages = quizViewModel.questionList.list
            if (pages != null) {
                val totalPages = if (pages.size < 10) "0${pages.size}" else pages.size.toString()
                val indexText = "$pageNumString/$totalPages"
                // the current page number is highlighted
                this@QuizingFragment.binding?.pageIndex?.text =
                    SpannableStringBuilder(indexText).apply {
                        // The span covers only the page part, so for "03/12" just the characters
                        // "03" are coloured.
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    Ktx.app.applicationContext,
                                    R.color.c5
                                )
                            ),
                            0,
                            pageNumString.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
            }

            llyPrevious.isVisible = index != 0
        }
        binding?.also {
            it.llyPrevious.setDebouncedClick { view -> UiEventLambda(4)(view) }
            it.tvSubmit.setDebouncedClick { view -> QuizSubmitAction(this, 1)(view) }
        }
    }

    private var resumed = false
    /**
     * The adapter stays null until initView has built it, and then nothing is observed. Reading
     * lazyData.value here creates the supplier if no click has done so yet.
     */
    override fun initObserver() {
        adapter?.lazyData?.value?.selectedData?.observe(this) { position ->
            // A chosen option on the last question reveals the submit button; on any other
            // question the quiz turns to the next page.
            if (adapter?.isLastQuestion == true) {
                QuizSubmitAction(this, 0)(position)
            } else {
                ApplicationScopeViewModelProvider.getEventBusCore()
                    .postEvent(HealthTestPreviousEvent(true), HealthTestPreviousEvent::class.java.name)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests a fresh layout of the option list each time the page resumes.
        binding?.rvOptions?.requestLayout()
        binding?.let {
            val loaded = quizViewModel.loaded
            // This check only ever shows the submit container and never hides it, and only on the
            // last page once loading has finished.
            if (index == (quizViewModel.questionList.list?.size ?: 0) - 1 && loaded) {
                it.flySubmit.visibility = View.VISIBLE
            }
        }
        if (!resumed) {
            resumed = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any animation on the submit container and drops its listener before the reference
        // is cleared.
        binding?.flySubmit?.clearAnimation()
        animation?.setAnimationListener(null)
        animation = null
    }

    companion object {

        const val KEY_INDEX = "key_index"

        /**
         * The index is stored in arguments so that a page recreated by FragmentStateAdapter,
         * through the no-argument constructor, still knows its question.
         */
        fun newInstance(index: Int): QuizingFragment {
            val fragment = QuizingFragment()
            val args = Bundle()
            args.putInt(KEY_INDEX, index)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * isLastQuestion is fixed when the adapter is built, and the fragment reads it later to decide
     * what a choice does.
     */
    class RvQuizAdapter(val isLastQuestion: Boolean) :
        BaseQuickAdapter<Option, BaseViewHolder>(R.layout.item_quiz_option, null) {

        companion object {
            const val DEFAULT_TYPE = 0
        }

        /**
         * Created on first access, by either the fragment's observer or the first click.
         */
        val lazyData = lazy {
            PushListSupplier()
        }

        override fun convert(holder: BaseViewHolder, item: Option) {
            holder.setText(R.id.tvOption, item.content.orEmpty())
            holder.setVisible(
                R.id.ivOption,
                item.isSelect
            )
            holder.getView<View>(R.id.tvOption).isSelected = item.isSelect
            holder.getView<View>(R.id.clyOption).isSelected = item.isSelect
            holder.getView<View>(R.id.clyOption).setDebouncedClick {
                // Clicks on a holder that no longer has an adapter position are ignored.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setDebouncedClick
                }
                // Clears every option before marking the tapped one, so exactly one is selected.
                // The full refresh then rebinds every row, and tapping the third row publishes 2.
                data.forEach { option -> option.isSelect = false }
                item.isSelect = true
                notifyDataSetChanged()
                lazyData.value.selectedData.value = position
            }
        }
    }
}
