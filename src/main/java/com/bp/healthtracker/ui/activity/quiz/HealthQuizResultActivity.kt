/*
 * Shows a stored quiz result as text plus an achievement ring. initView reads the "from" and type
 * extras and asks the view model to restoreCache the type. createObserver then fills the page from
 * resultLiveData. Retest reopens the quiz list and finishes. Back shows an interstitial ad first,
 * and a QuizResultClosedEvent on the event bus closes the page as well.
 */
package com.bp.healthtracker.ui.activity.quiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import ads.AdManager
import app.healthtracker.callbacks.LiveDataObserver
import loading.setDebouncedClick
import com.bp.healthtracker.databinding.ActivityHealthQuizResultBinding
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizResultViewModel
import com.bp.healthtracker.ui.base.BaseActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.codec.QuizResultClosedEvent
import app.anim.applyTopMargin
import app.anim.hideSystemBars
import kotlinx.coroutines.Dispatchers
import app.util.setLightStatusBar
import app.ads.tracking.Agent
import app.common.callback.QuizResultHandler
import app.sleep.StoryType

//Test Quiz Result Page
class HealthQuizResultActivity :
    BaseActivity<HealthQuizResultViewModel, ActivityHealthQuizResultBinding>() {

    /**
     * Overwritten in initView from the "from" extra, with the same fallback when the extra is
     * missing.
     */
    var from: String = "Test_Answering"

    companion object {
        fun open(context: Context, from: String = "Test_Answering", type: Int? = null) {
            val intent = Intent(context, HealthQuizResultActivity::class.java)
            intent.putExtra("from", from)
            // The type extra is written only when a type is given. Without it the receiver reads
            // its default of 1.
            type?.let {
                intent.putExtra("intent_key_type", type)
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLightStatusBar(!isDarkMode())
        hideSystemBars()
        binding.toolbar.applyTopMargin(0)

        from = intent.getStringExtra("from") ?: "Test_Answering"
        // A missing "intent_key_type" extra yields 1, the same type HealthQuizResultMBTIActivity
        // always restores.
        val type = intent.getIntExtra("intent_key_type", 1)

        viewModel.restoreCache(type)

        binding.ivBack.setDebouncedClick { onBackPressed() }

        binding.ivSource.setDebouncedClick {
            Agent.logFirebaseEvent("HealthTest_Result_Share_Click")
            // The share block runs the view model's setShareFrom(true) and is given the same event
            // name that was just logged.
            shareScreenShot("HealthTest_Result_Share_Click") {
                viewModel.setShareFrom(true)
            }
        }

        binding.clySleepRecord.setDebouncedClick {
            // The sleep record row passes StoryType.Aids to its own checkActivityPermission.
            binding.clySleepRecord.checkActivityPermission(StoryType.Aids)
        }

        binding.tvReTest.setDebouncedClick {
            // Finishing right after the start means the new quiz list replaces this result page on
            // the back stack.
            HealthQuizActivity.open(this)
            finish()
        }

        // Initial state of the ring (100f, false) before any result arrives. The observer later
        // replaces it with the stored achievement.
        binding.quizResultView.setAchieve(100f, false)
    }

    override fun createObserver() {
        super.createObserver()
        // The stored result (restoreCache): QuizResultHandler kind 3 fills the texts, the ring
        // shows the achievement.
        viewModel.resultLiveData.observe(this, LiveDataObserver { _ ->
            QuizResultHandler(this, 3).invoke(true)
            val quizResult = viewModel.quizResult
            // A null result or a null achievement shows 0f. For example, achievement 75 becomes
            // 75f.
            binding.quizResultView.setAchievement(quizResult?.achievement?.toFloat() ?: 0f)
        })

        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        // The block closes this page. HealthQuizResultMBTIActivity.handleBackPress passes the same
        // key, QuizResultClosedEvent's class name, to core.d.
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
        // finish() runs only inside the ad callback, so the page stays open until AdManager calls
        // back.
        AdManager.showInterstitialAd(this, "HealthTest_HalfWayReturn") {
            finish()
        }
    }
}
