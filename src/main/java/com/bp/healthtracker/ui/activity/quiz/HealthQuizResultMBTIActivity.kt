/*
 * Shows a personality-style quiz result. initView always restores type 1 and sets up two lists.
 * When resultLiveData fires, the feature string is split on "#" into one row per trait, and the
 * analysis entries fill the type list. The description and conclusion texts are split on newlines
 * into separate labels. Back shows an interstitial ad and then either broadcasts
 * QuizResultClosedEvent, which closes every quiz page that observes it including this one, or
 * performs a normal back.
 */
package com.bp.healthtracker.ui.activity.quiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import ads.AdManager
import app.healthtracker.callbacks.LiveDataObserver
import loading.setDebouncedClick
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityHealthQuizResultMbtiBinding
import com.bp.healthtracker.network.entity.resp.Analysis
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizResultViewModel
import com.bp.healthtracker.ui.adapter.decoration.VerticalDivideLineItemDecoration
import com.bp.healthtracker.ui.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.util.DimensionUtils
import app.codec.QuizResultClosedEvent
import app.anim.applyTopMargin
import app.anim.hideSystemBars
import kotlinx.coroutines.Dispatchers
import app.util.setLightStatusBar
import app.ads.tracking.Agent

class HealthQuizResultMBTIActivity : BaseActivity<HealthQuizResultViewModel, ActivityHealthQuizResultMbtiBinding>() {

    /**
     * Decides in handleBackPress whether back closes the whole quiz flow. It is overwritten from
     * the "from" extra in initView.
     */
    var from: String = "Test_Answering"
    /**
     * Both adapters start with empty lists that createObserver fills through setList.
     */
    val typeAdapter by lazy { RvTypeAdapter(R.layout.item_quiz_mbti_type, mutableListOf()) }
    val featureAdapter by lazy { RvFeatureAdapter(R.layout.item_quiz_mbti_character, mutableListOf()) }

    companion object {
        /**
         * SPLITC_CHAR separates the parts of testDesc and testConclusion. FEATURE_CHAR separates
         * the traits inside feature.
         */
        val SPLITC_CHAR = "\n"
        val FEATURE_CHAR = "#"
        fun open(context: Context, from: String = "Test_Answering") {
            val intent = Intent(context, HealthQuizResultMBTIActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLightStatusBar(!isDarkMode())
        hideSystemBars()
        binding.toolbar.applyTopMargin(0)

        from = intent.getStringExtra("from") ?: "Test_Answering"

        // The type is fixed at 1 here, while HealthQuizResultActivity takes it from an extra.
        viewModel.restoreCache(1)

        binding.ivBack.setDebouncedClick { onBackPressed() }

        binding.ivSource.setDebouncedClick {
            Agent.logFirebaseEvent("HealthTest_Result_Share_Click")
            shareScreenShot("HealthTest_Result_Share_Click") {
                viewModel.setShareFrom(true)
            }
        }

        binding.tvReTest.setDebouncedClick {
            HealthQuizActivity.open(this)
            finish()
        }

        binding.rvType.run {
            adapter = typeAdapter
            // Nested scrolling is turned off on both lists, so the enclosing layout does the
            // scrolling.
            isNestedScrollingEnabled = false
        }

        binding.rvFeature.run {
            adapter = featureAdapter
            isNestedScrollingEnabled = false
            // Places a divider of 6 dp, converted to pixels for this activity, between feature
            // rows.
            addItemDecoration(
                VerticalDivideLineItemDecoration(
                    this@HealthQuizResultMBTIActivity,
                    DimensionUtils.dp2px(this@HealthQuizResultMBTIActivity, 6), null
                )
            )
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.resultLiveData.observe(this, LiveDataObserver { _ ->
            viewModel.quizResult.let {
                // For example, "calm#curious#kind" gives three rows. A null feature leaves the
                // list unchanged.
                val features = it.feature?.split(FEATURE_CHAR)
                features?.let {
                    featureAdapter.setList(it)
                }

                // The personality is also written to tvCharacter below, so the two labels show the
                // same text.
                binding.tvType.text = it.personality

                it.analysis?.let { analysis ->
                    typeAdapter.setList(analysis)
                }

                // Only the first part is shown. For "Intro\nMore", tvDescription gets "Intro".
                binding.tvDescription.text = it.testDesc.split(
                    SPLITC_CHAR
                ).getOrNull(0)

                // For "ABCD\nOthers", this label gets "Others" and tvAbbreviation gets "ABCD".
                // With no newline, getOrNull(1) yields null here.
                binding.tvOtherTypes.text = it.testConclusion.split(
                    SPLITC_CHAR
                ).getOrNull(1)

                binding.tvCharacter.text = it.personality
                binding.tvAbbreviation.text = it.testConclusion.split(SPLITC_CHAR).getOrNull(0)
            }
        })

        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        core.observeEvent(
            this,
            QuizResultClosedEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { _: QuizResultClosedEvent ->
            finish()
        }
    }

    override fun onBackPressed() {
        Agent.logFirebaseEvent("HealthTest_Result_Back_Click")
        AdManager.showInterstitialAd(this, "HealthTest_HalfWayReturn") {
            // Runs after the ad callback, with this activity passed as the context whose from
            // value is checked.
            handleBackPress(this)
        }
    }

    /**
     * When from is "Test_Answering" (also the default when the extra is missing), there is no
     * normal back. A new QuizResultClosedEvent goes to core.d under its class-name key, the same key this
     * page and the other quiz pages register with finish(). Any other source falls through to
     * super.onBackPressed().
     */
    private fun handleBackPress(context : HealthQuizResultMBTIActivity) {
        if (context.from == "Test_Answering") {
            val core = ApplicationScopeViewModelProvider.getEventBusCore()
            core.postEvent(QuizResultClosedEvent(), QuizResultClosedEvent::class.java.name)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Binds each trait string split from feature to tvCharacter in item_quiz_mbti_character.
     */
    class RvFeatureAdapter(layoutResId: Int, data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvCharacter, item)
        }
    }

    /**
     * Binds each Analysis entry's tip, tipTitle and tipDesc to three text views of
     * item_quiz_mbti_type.
     */
    class RvTypeAdapter(layoutResId: Int, data: MutableList<Analysis>?) :
        BaseQuickAdapter<Analysis, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: Analysis) {
            holder.setText(R.id.tvTip, item.tip)
                .setText(R.id.tvTypeTitle, item.tipTitle)
                .setText(R.id.tvTypeContent, item.tipDesc)
        }
    }
}
