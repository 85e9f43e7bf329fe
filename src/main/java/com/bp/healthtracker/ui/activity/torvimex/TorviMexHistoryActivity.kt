/*
 * Lists past AI conversations under a toolbar. Setup styles the toolbar, logs a show event, asks
 * the view model to load history and puts a 12dp spacer header above the adapter's rows.
 * createObserver binds the history list state and the adapter helper's action and click events to
 * one observer kind (20). Each uses a history action whose index 0, 1 or 2 tells the events apart.
 * The load is requested again on every resume.
 */
package com.bp.healthtracker.ui.activity.torvimex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.action.FunctionObserver
import app.ads.tracking.Agent
import app.torvimex.TorviMexHistoryAction
import app.util.DimensionUtils

import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityTorviMexHistoryBinding
import com.bp.healthtracker.ui.adapter.TorviMexConversationAdapter
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.TorviMexHistoryViewModel
import com.bumptech.glide.c

import news.LazyInitializer

class TorviMexHistoryActivity :
    ToolbarActivity<TorviMexHistoryViewModel, ActivityTorviMexHistoryBinding>() {

    /**
     * Created on first use in initView; createObserver also reads its conversationHelper, so both
     * paths share this single instance.
     */
    private val conversationAdapter: TorviMexConversationAdapter by lazy { LazyInitializer(27)() as TorviMexConversationAdapter }

    companion object {
        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, TorviMexHistoryActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_History))
        mToolbarBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.c1))
        mToolbarBinding.toolbar.elevation = 0f
        Agent.logFirebaseEvent("AI_History_Show")
        // Any coroutine the view model starts in this scope is cancelled when the activity's
        // lifecycle is destroyed.
        viewModel.loadHistory(lifecycleScope)
        // 12dp spacer view added to the list
        conversationAdapter.addHeaderView(View(this).apply {
            // Width is 1 pixel, so the header adds only vertical space; `this` here is the new
            // View, not the activity.
            layoutParams = ViewGroup.LayoutParams(1, DimensionUtils.dpToPx(this, 12))
        })
        binding.recyclerView.adapter = conversationAdapter
        c.l(
            binding.layoutEmpty.ivEmpty,
            ContextCompat.getColor(binding.layoutEmpty.ivEmpty.context, R.color.t5)
        )
    }

    override fun createObserver() {
        super.createObserver()
        // The history list is exposed through two nested value properties; the LiveData reached at
        // the end is what is observed.
        viewModel.historyListState.value.value.observe(this, FunctionObserver(20, TorviMexHistoryAction(this, 0)))
        // Index 1 handles the adapter's action events; index 2, below, handles its item clicks.
        conversationAdapter.conversationHelper.actionEvent.observe(this, FunctionObserver(20, TorviMexHistoryAction(this, 1)))
        conversationAdapter.conversationHelper.clickEvent.observe(this, FunctionObserver(20, TorviMexHistoryAction(this, 2)))
    }

    override fun onResume() {
        super.onResume()
        // Requesting the history again here makes the list reload each time the screen returns to
        // the foreground.
        viewModel.loadHistory(lifecycleScope)
    }
}
