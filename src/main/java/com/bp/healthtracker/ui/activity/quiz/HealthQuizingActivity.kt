/*
 * Loads a quiz module from the launching intent, stores it on the view model that every quiz page
 * shares, and starts loading the questions; the screen closes at once if the intent has no module.
 * Observers on the view model's engine route loaded questions, submit results and messages to the
 * screen, and a bus event turns the pages. A back press closes the screen directly while the error
 * layout is showing, and otherwise asks for confirmation first. open() puts the module under the
 * same key that initView reads.
 */
package com.bp.healthtracker.ui.activity.quiz

import app.ads.tracking.Agent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import loading.debouncedClick as setDebouncedClick
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityHealthQuizingBinding
import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizingViewModel
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.Ktx
import app.dialog.CommonTipBuilder
import app.common.callback.HealthQuizingCallback
import app.util.DimensionUtils
import app.codec.HealthTestPreviousEvent
import kotlinx.coroutines.Dispatchers

class HealthQuizingActivity :
    ToolbarActivity<HealthQuizingViewModel, ActivityHealthQuizingBinding>() {

    /**
     * Sized 24x24 dp with an 8 dp end margin. It is lazy because dp2px needs the activity's
     * resources, and those are not ready while the activity is being constructed.
     */
    private val iconLayoutParams by lazy {
        LinearLayout.LayoutParams(
            DimensionUtils.dp2px(this@HealthQuizingActivity, 24),
            DimensionUtils.dp2px(this@HealthQuizingActivity, 24)
        ).apply {
            marginEnd = DimensionUtils.dp2px(this@HealthQuizingActivity, 8)
            gravity = Gravity.CENTER_VERTICAL
        }
    }
    /**
     * There is a single instance, and initView adds it to the toolbar once. Adding it a second
     * time would throw, because a view can have only one parent.
     */
    private val iconView by lazy {
        AppCompatImageView(this@HealthQuizingActivity).apply {
            setImageResource(R.drawable.ic_android12_quiz)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        Agent.logFirebaseEvent("HealthTest_Answering_Show")
        // API 33 and later use the typed overload, and older versions use the deprecated one. Both
        // read the key that open() writes.
        val quizModuleList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("intent_key_quiz_module_info", QuizModuleList::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<QuizModuleList>("intent_key_quiz_module_info")
        }
        // Without a module there is nothing to load. finish() does not stop this method, so the
        // return keeps the rest of setup from running.
        if (quizModuleList == null) {
            finish()
            return
        }
        // The quiz pages read this view model from the activity's store, so they see this same
        // module.
        viewModel.quizTopicInfo = quizModuleList
        setToolbarTitle(quizModuleList.healthQuizTitle)
        mToolbarBinding.toolbarContainer.addView(iconView, iconLayoutParams)
        // The error layout takes the toolbar colour, and its button retries through the same
        // startQuiz call as the first load below.
        binding.notNetLayout.apply {
            root.setBackgroundColor(ContextCompat.getColor(this@HealthQuizingActivity, R.color.c1_1_start))
            tvGo.text = Ktx.app.applicationContext.getString(R.string.blood_pressure_Refresh)
            tvGo.setDebouncedClick {
                viewModel.startQuiz()
            }
        }
        viewModel.startQuiz()
    }

    override fun createObserver() {
        super.createObserver()
        // The engine gets the loaded questions: they fill the pager, and a failed load (null)
        // shows the error layout.
        viewModel.engine.stateLiveData.observe(this) {
            if (it != null) HealthQuizingCallback(this, 1)(it) else HealthQuizingCallback(this, 4)(null)
        }
        // A submitted quiz's result opens the result screen; a refused submit shows the reason.
        viewModel.engine.rewardLiveData.observe(this) { HealthQuizingCallback(this, 3)(it) }
        // Any non-null message whose text is not empty is shown, and anything else is ignored.
        viewModel.engine.toastLiveData.observe(this) { message ->
            if (message != null && message.toString().isNotEmpty()) {
                Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        // The event is delivered from CREATED on Main.immediate, so a posted
        // HealthTestPreviousEvent also turns the page while the screen is stopped but not destroyed.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            HealthTestPreviousEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { event: HealthTestPreviousEvent ->
            HealthQuizingCallback(this, 2)(event)
        }
    }

    /**
     * This is the same colour resource as the error layout's background.
     */
    override fun getToolbarColor(): Int {
        return R.color.c1_1_start
    }

    /**
     * When the error layout is visible there is no quiz progress to lose, so back leaves at once.
     * Otherwise a tip dialog asks first: confirming finishes the screen, and cancelling does
     * nothing, which keeps the user in the quiz.
     */
    override fun onBackPressed() {
        Agent.logFirebaseEvent("HealthTest_Answering_Back_Click")
        val status = binding.notNetLayout.root.visibility
        if (status == View.VISIBLE) {
            super.onBackPressed()
        } else {
            Agent.logFirebaseEvent("HealthTest_Retain_Show")
            val tipBuilder = CommonTipBuilder(
                R.string.blood_pressure_Test14,
                R.string.blood_pressure_Test19,
                null
            )
            tipBuilder.setConfirmText(R.string.blood_pressure_Confirm) { finish() }
            tipBuilder.setCancelText(R.string.blood_pressure_EditeDialoge_Cancle) { }
            tipBuilder.show(supportFragmentManager)
        }
    }

    companion object {
        /**
         * Callers must start the quiz through this method, because initView finishes immediately
         * when the extra is missing.
         */
        fun open(context: Context, data: QuizModuleList) {
            val intent = Intent(context, HealthQuizingActivity::class.java)
            intent.putExtra("intent_key_quiz_module_info", data)
            context.startActivity(intent)
        }
    }
}
