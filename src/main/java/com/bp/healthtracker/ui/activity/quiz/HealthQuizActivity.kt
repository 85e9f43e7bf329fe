/*
 * Shows the list of quiz topics under a toolbar colored c1_1_start. Tapping a topic opens
 * HealthQuizTopicInfoActivity with that topic and the source "Test". A BottomBarEvent received
 * through the app-wide event bus closes the page.
 */
package com.bp.healthtracker.ui.activity.quiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityHealthQuizBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.Ktx
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.codec.BottomBarEvent
import kotlinx.coroutines.Dispatchers
import app.ads.tracking.Agent

//Test Quiz Page
class HealthQuizActivity : ToolbarActivity<BaseViewModel, ActivityHealthQuizBinding>() {

    companion object {
        /**
         * Needs no extras, because the quiz list is loaded by the content view itself.
         */
        fun open(context: Context) {
            val intent = Intent(context, HealthQuizActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Matches the color painted on the toolbar container at the end of initView, so both stay the
     * same.
     */
    override fun getToolbarColor(): Int {
        return R.color.c1_1_start
    }

    override fun initView(savedInstanceState: Bundle?) {
        Agent.logFirebaseEvent("HealthTest_More_Show")

        // Read through Ktx.app's application context rather than this activity.
        setToolbarTitle(Ktx.app.applicationContext.getString(R.string.blood_pressure_Test5))

        binding.let { vb ->
            // Loads the quiz list on the IO dispatcher within the activity's lifecycle scope
            vb.contentView.quizListLoadTask(lifecycleScope) { topic ->
                HealthQuizTopicInfoActivity.open(this, topic, "Test")
            }
        }

        binding.toolbarLayout.toolbarContainer.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.c1_1_start
            )
        )
    }

    override fun createObserver() {
        super.createObserver()
        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        // The observer is registered under BottomBarEvent's class name, with the RESUMED state and
        // the main immediate dispatcher passed to observeEvent.
        core.observeEvent(
            this,
            BottomBarEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: BottomBarEvent ->
            finish()
        }
    }
}
