/*
 * Drives the health dashboard: step, water and sleep cards, a medication reminder card, an
 * optional recipe block and a list of health items with custom spacing. initObserver connects app
 * bus events and LiveData from HealthViewModel, and from a RecipeViewModel created here, to
 * numbered HealthObserver cases. initView wires card clicks, scroll handling and first displayed
 * values. Each resume shows the current step count again and launches the water count load in the
 * view model's scope. The item decoration reads the fragment's binding to find each row's holder.
 */
package com.bp.healthtracker.ui.fragment.home

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.action.FunctionObserver
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.codec.BottomBarEvent
import app.codec.DrinkWaterEvent
import app.codec.SleepReportReadyEvent
import app.codec.NewsEvent
import app.codec.TimeEvent
import app.dispatch.TaskDispatcher
import app.home.callbacks.HealthAdapterFactory
import app.home.callbacks.HealthClickListener
import app.home.callbacks.HealthObserver
import app.remoteconfig.RemoteConfigHelper
import app.sleep.ActionCallbackDispatcher
import app.sleep.PaidEventHandler
import com.bp.healthtracker.step.StepCountService
import app.task.drinkWaterCountLoadTask
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentHealthBinding
import com.bp.healthtracker.db.entity.UiEventLambda
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.HealthViewModel
import com.bp.healthtracker.ui.viewmodel.RecipeViewModel
import com.bp.healthtracker.ui.widget.MedicationReminderCardAttach
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.ViewLoadingHelper

class HealthFragment :
    BaseFragment<HealthViewModel, FragmentHealthBinding>() {
    /**
     * Constructed directly in the fragment, not obtained from a provider.
     */
    val recipeViewModel = RecipeViewModel()

    /**
     * Starts at -1, which is outside any list index.
     */
    var selectedTab = -1

    /**
     * Created lazily by case 0 of HealthAdapterFactory; footerAdapter uses case 1.
     */
    val itemAdapter by lazy { HealthAdapterFactory(this, 0).invoke() }

    val footerAdapter by lazy { HealthAdapterFactory(this, 1).invoke() }

    override fun initObserver() {
        // The four bus events (TimeEvent, DrinkWaterEvent, NewsEvent, BottomBarEvent) are
        // delivered only while STARTED, on the main thread. LiveData results go to HealthObserver
        // cases 6, 0 and 1.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(this, TimeEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, HealthObserver(this, 3))
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(this, DrinkWaterEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, HealthObserver(this, 4))
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(this, NewsEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, HealthObserver(this, 5))
        viewModel.summaryData.observe(this, FunctionObserver(25, HealthObserver(this, 6)))
        recipeViewModel.recipesLiveData.observe(this, FunctionObserver(25, HealthObserver(this, 0)))
        viewModel.detailData.observe(this, FunctionObserver(25, HealthObserver(this, 1)))
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(this, BottomBarEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, HealthObserver(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return

        binding.stepsCard.setOnClickListener(HealthClickListener(this, 0))
        binding.waterCard.setOnClickListener(HealthClickListener(this, 1))
        binding.sleepCard.setOnClickListener(HealthClickListener(this, 2))

        // The Liters string is filled with an empty argument, so only the text around any
        // placeholder stays as the unit label.
        val goalUnit = getString(R.string.blood_pressure_Liters, "")
        binding.tvWaterUnit.text = goalUnit

        // init MedicationReminderCard
        val card = binding.medicationReminderCard
        // This is set before the lifecycle observer is added, so the card already has a manager if
        // that observer is called at once for the current state.
        card.fragmentManager = parentFragmentManager
        // attach MedicationReminderCard
        lifecycle.addObserver(MedicationReminderCardAttach(card, this, null))

        // Case 17 of PaidEventHandler is given the binding and the fragment to react to scroll
        // changes.
        val scrollListener = PaidEventHandler(17, binding, this)
        binding.scrollView.setOnScrollChangeListener(scrollListener)

        // Runs once, right before the scroll view's first draw, when its layout sizes are known.
        OneShotPreDrawListener.add(binding.scrollView, TaskDispatcher(binding.scrollView, this, binding))

        // The step text first shows the service's current count and is refreshed again in
        // onResume.
        binding.tvStepCount.text = StepCountService.currentStepCount.toString()


        // The More block is shown and made clickable only when the recipe country check passes.
        // Otherwise its visibility stays as the layout sets it.
        if ( RemoteConfigHelper.isRecipeSustainCountry() ) {
            binding.layoutMore.root.visibility = View.VISIBLE
            ViewLoadingHelper.setDebouncedClick(binding.layoutMore.root) { UiEventLambda(24).invoke(it) }
        }

        val duration = SettingsCache.lastSleepDuration
        // A last sleep duration of zero or less leaves the sleep text unchanged.
        if (duration > 0) {
            val durationText = DateUtils.formatHoursMinutes(SettingsCache.lastSleepDuration)
            binding.tvSleepDuration.setText(durationText)
        }

        // Unlike the other bus observers, this one is bound to the view lifecycle and delivers
        // from CREATED. It stops when the view is destroyed.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(viewLifecycleOwner, SleepReportReadyEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, ActionCallbackDispatcher(binding, 29))
    }

    /**
     * The bottom title and list are shown or hidden together. The More block appears only when
     * visible is true and the recipe check passes, the same rule initView uses.
     */
    fun setBottomCardsVisible(visible: Boolean) {
        val binding = binding ?: return
        binding.bottomTitle?.visibility = if (visible) View.VISIBLE else View.GONE
        binding.rvHealth?.visibility = if (visible) View.VISIBLE else View.GONE
        binding.layoutMore?.root?.visibility = if (visible && RemoteConfigHelper.isRecipeSustainCountry()) View.VISIBLE else View.GONE
    }

    /**
     * Multiplies value by userWaterCapacity and divides by 1000f, keeping one decimal. For
     * example, value 2000 with userWaterCapacity 1 gives "2.0". String.format uses the default
     * locale, so the decimal mark may be a comma.
     */
    fun updateDistance(value: Int) {
        binding?.let { binding ->
            binding.tvDistance?.text = String.format("%.1f", value * SettingsCache.userWaterCapacity / 1000f)
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.let { binding ->
            binding.tvStepCount.text = StepCountService.currentStepCount.toString()
        }
        
        val viewModel = viewModel
        
        // The load runs in the view model's scope, so stopping the fragment does not cancel it;
        // clearing the view model does.
        viewModel.viewModelScope.launch {
            drinkWaterCountLoadTask(viewModel)
        }
    }

    /**
     * Adds spacing around rows of rvHealth. Side insets depend on the row type, and every row with
     * a holder gets vertical spacing.
     */
    class HealthItemDecoration(
        private val fragment: HealthFragment,
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int
    ) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // No offsets are set if the binding, the list or the view's holder is missing.
            val binding = fragment.binding ?: return
            val recyclerView = binding.rvHealth ?: return
            val viewHolder = recyclerView.findContainingViewHolder(view)
            if (viewHolder == null) return

            if (viewHolder is BaseViewHolder) {
              // Only AD1 and More rows get left and right insets, but every row that reaches here
              // gets top and bottom spacing. With verticalSpacing 8, two adjacent rows end up 16
              // apart, since one row's bottom and the next row's top add up.
              if (viewHolder.itemViewType == DataType.AD1.ordinal || viewHolder.itemViewType == DataType.More.ordinal) {
                  outRect.right = horizontalSpacing
                  outRect.left = horizontalSpacing
              }
            }
            outRect.bottom = verticalSpacing
            outRect.top = verticalSpacing
        }
    }
}
