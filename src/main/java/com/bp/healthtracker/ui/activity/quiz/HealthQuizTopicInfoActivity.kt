/*
 * Intro page for one quiz topic, received as a parcelable QuizModuleList. A missing topic finishes
 * the page at once. Otherwise the topic is stored in the view model and drives the header, share,
 * look-result and start actions. Each onResume calls loadTopicResult, and topicLiveData shows the
 * look-result button only when it carries a value. A QuizResultClosedEvent on the event bus closes
 * the page.
 */
package com.bp.healthtracker.ui.activity.quiz

import app.common.callback.QuizTopicInfoHandler
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.healthtracker.callbacks.LiveDataObserver
import loading.debouncedClick as setDebouncedClick
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityHealthQuizTopicInfoBinding
import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizTopicInfoViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.c
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.activity.BaseVmVbActivity
import app.codec.QuizResultClosedEvent
import app.anim.applyTopMargin
import kotlinx.coroutines.Dispatchers
import systemui.makeDark
import app.ads.tracking.Agent

//Test Quiz Homepage
class HealthQuizTopicInfoActivity : BaseVmVbActivity<HealthQuizTopicInfoViewModel, ActivityHealthQuizTopicInfoBinding>() {

    companion object {
        /**
         * @param data 模块及数据
         * @param from 模块来源
         */
        fun open(context: Context, data: QuizModuleList, from: String) {
            val intent = Intent(context, HealthQuizTopicInfoActivity::class.java)
            intent.putExtra("intent_key_quiz_module_info", data)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reported on every initView, before the topic extra is checked, so it fires even when the
        // page finishes straight away.
        Agent.reportCoreEvent("Sum_SleepTest_Use")

        binding.toolbar.applyTopMargin(0)

        // From API 33 (TIRAMISU) the class-typed getParcelableExtra overload is used. Older
        // versions use the reified overload.
        val topicInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("intent_key_quiz_module_info", QuizModuleList::class.java)
        } else {
            intent.getParcelableExtra<QuizModuleList>("intent_key_quiz_module_info")
        }
        if (topicInfo == null) {
            finish()
            return
        }

        // Missing source defaults to "Home". It is reported only in the show event below.
        val from = intent.getStringExtra("from") ?: "Home"

        Agent.reportEventNoop(
            "HealthTest_QuizHome_Show", Pair("from", from),
            Pair("style", topicInfo.agentStyle)
        )

        // The click handlers read the topic back from the view model rather than the local value.
        viewModel.quizTopicInfo = topicInfo
        binding.apply {
            c.l(ivSource, ContextCompat.getColor(ivSource.context, R.color.white60))
            Glide.with(avatar).load(topicInfo.imgUrl).into(avatar)
            contentTitle.text = topicInfo.healthQuizTitle
            contentDesc.text = topicInfo.content
            moduleTime.text =
                getString(R.string.blood_pressure_Test6, topicInfo.costMinute.toString())
            moduleQuestionNumber.text =
                getString(R.string.blood_pressure_Test1, topicInfo.questionCount.toString())

            ivToolbarBack.setDebouncedClick { onBackPressed() }
            ivSource.setDebouncedClick {
                // The share sheet gets the title as subject and the title plus content as text.
                shareQuizModule("HealthTest_QuizHome_Share_Click", viewModel.quizTopicInfo)
            }
            tvLookResult.setDebouncedClick {
                // The topic's own stored result (QuizTopicInfoHandler kind 4 passes its type)
                QuizTopicInfoHandler(this@HealthQuizTopicInfoActivity, 4).invoke(it)
            }
            tvStart.setDebouncedClick {
                val topic = viewModel.quizTopicInfo
                Agent.reportEventNoop(
                    "HealthTest_QuizHome_Check_Click",
                    Pair("src_from", "HomePage")
                )
                // Starts the quiz with the stored topic. This page stays open underneath until a
                // QuizResultClosedEvent finishes it.
                HealthQuizingActivity.open(this@HealthQuizTopicInfoActivity, topic)
            }
        }
    }

    override fun createObserver() {
        viewModel.topicLiveData.observe(this, LiveDataObserver {
            // The button is visible only when the loaded result is non-null, otherwise GONE, so it
            // takes no space in the layout.
            binding.tvLookResult.visibility = if (it != null) View.VISIBLE else View.GONE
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

    /** Logs [event] and offers the topic's title and text to the share sheet. */
    private fun shareQuizModule(event: String, module: QuizModuleList) {
        Agent.logFirebaseEvent(event)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, module.healthQuizTitle)
            .putExtra(Intent.EXTRA_TEXT, module.healthQuizTitle + "\n" + (module.content ?: ""))
        // The chooser is titled with the topic title.
        startActivity(Intent.createChooser(intent, module.healthQuizTitle))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Agent.logFirebaseEvent("HealthTest_QuizHome_Back_Click")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // makeDark is applied to the window before super.onCreate runs.
        window.makeDark()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the look-result button after returning from a quiz.
        viewModel.loadTopicResult()
    }
}
