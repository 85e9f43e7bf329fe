/*
 * A home card that lists upcoming medication doses in a horizontal list, with Take and More
 * actions. showMedications collects the enabled dose times of treatments that are not out of date,
 * within a cutoff window. It sorts them by time and fills the adapter with (treatment, time)
 * pairs. When treatments exist but no times remain, it shows a finished-all view.
 * MedicationReminderCardObserver starts and replaces updateJob, and fragmentManager must be set
 * before showTipDialog can show anything.
 */
package com.bp.healthtracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.databinding.ViewMedicationReminderCard2Binding
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.ui.activity.medication.TreatmentEntrySource
import com.bp.healthtracker.ui.activity.medication.MarkTreatmentActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bp.healthtracker.ui.dialog.CommonTipDialog
import com.frame.mvvm.base.Ktx
import app.anim.DateUtils
import kotlinx.coroutines.Job
import app.medication.MedicationReminderAdapter

class MedicationReminderCard2 : FrameLayout {

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * If a row is selected, Take replays a click on that row's view so the item listener
         * handles it. findViewByPosition returns null for a row that is not laid out, and then
         * nothing happens. With selectedIndex -1, Take opens the treatment list instead.
         */
        private fun handleTakeClick(
            card: MedicationReminderCard2,
            binding: ViewMedicationReminderCard2Binding,
            context: Context
        ) {
            if (card.itemAdapter.selectedIndex != -1) {
                binding.rvItem.layoutManager?.findViewByPosition(card.itemAdapter.selectedIndex)?.performClick()
            } else {
                TreatmentListActivity.start(context, TreatmentEntrySource.Home)
            }
        }
    }

    /**
     * Holds the running load started by MedicationReminderCardObserver, which cancels it before
     * starting the next one.
     */
    var updateJob: Job? = null
    /**
     * While this is null, showTipDialog does nothing.
     */
    var fragmentManager: FragmentManager? = null

    /**
     * Inflated without a parent; init attaches the root with MATCH_PARENT width (-1) and
     * WRAP_CONTENT height (-2).
     */
    private val binding: ViewMedicationReminderCard2Binding by lazy {
        ViewMedicationReminderCard2Binding.inflate(LayoutInflater.from(context))
    }

    private val itemAdapter: MedicationReminderAdapter by lazy {
        MedicationReminderAdapter(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0)

    init {
        with(binding.rvItem) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = itemAdapter
        }
        // A tapped dose (or Take, which replays a tap on the selected one) opens the mark screen.
        itemAdapter.setOnItemClickListener { _, _, position ->
            val (treatment, time) = itemAdapter.getItem(position)
            MarkTreatmentActivity.start(context, Pair(time, treatment))
        }

        binding.tvTake.setOnClickListener { handleTakeClick(this, binding, context) }

        binding.tvMore.setOnClickListener { TreatmentListActivity.start(context, TreatmentEntrySource.Home) }

        addView(binding.root, ViewGroup.LayoutParams(-1, -2))
    }

    fun showMedications(data: List<TreatmentsWithAll>) {
        // An empty list hides the whole card, not just the list.
        if (data.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            data.toString()

            // The map is keyed by time entity, so two treatments that share an equal
            // MedicationTimeEntity keep only the later one.
            val map = ArrayMap<MedicationTimeEntity, TreatmentsWithAll>()

            // 30 * 60 * 1000 = 1,800,000 ms. For example, if startOfToday() gives midnight, doses
            // from 23:30 the day before onward are still kept.
            val limitTimeStamp = DateUtils.startOfToday() - 30 * 60 * 1000L

            data.filter { it.isNotOutOfDate() }.forEach { model ->
                model.medicationTimeList.forEach { entity ->
                    if (entity.isOn && entity.time >= limitTimeStamp) {
                        map[entity] = model
                    }
                }
            }

            // sortedBy is stable, so equal times keep ArrayMap iteration order, which follows hash
            // order rather than insertion order.
            val sortedTimeList = map.keys.toList().sortedBy { it.time }

            // Here the treatments exist but none has an enabled time in the window, so the card
            // stays visible with Take and the list hidden.
            if (sortedTimeList.isEmpty()) {
                binding.tvTake.isVisible = false
                binding.llFinishAll.isVisible = true
                binding.rvItem.isVisible = false
            } else {
                visibility = View.VISIBLE
                val sortedKeys = sortedTimeList.map { DateUtils.getHour(it.time) }
                val hourGroups = ArrayMap<Int, MutableList<MedicationTimeEntity>>()

                sortedKeys.forEachIndexed { index, key ->
                    hourGroups.getOrPut(key) { arrayListOf() }
                        .add(sortedTimeList[index])
                }
                // Gives (treatment, time) pairs, the adapter's item type, in ascending time. Every
                // key comes from map, so mapNotNull drops nothing.
                val itemData = sortedTimeList.mapNotNull { entity ->
                    map[entity]?.let { Pair(it, entity) }
                }
                val sortedList = hourGroups.entries.map {
                    Pair(it.key, it.value)
                }.sortedBy { it.first }

                sortedList.toString()
                itemData.toString()

                // The adapter gets a fresh mutable copy, which replaces its previous items and
                // selection data.
                itemAdapter.setNewData(itemData.toMutableList())
                binding.tvTake.isVisible = true
                binding.llFinishAll.isVisible = false
                binding.rvItem.isVisible = true
            }
        }
    }

    /**
     * Shows a cancelable tip with only a title and content. The confirm and secondary texts and
     * all callbacks are null, so the user closes it by cancelling. Strings come from the
     * application context, and the tag is empty.
     */
    fun showTipDialog(@StringRes titleRes: Int, @StringRes contentRes: Int) {
        fragmentManager?.let { fm ->
            CommonTipDialog(Ktx.appContext.getString(titleRes),
                Ktx.appContext.getString(contentRes),
                null).apply {
                confirmText = null
                secondaryButtonText = null
                onConfirmClick = null
                onDismissCallback = null
                onCloseClick = null
                isCancelable = true
            }.show(fm, "")
        }
    }
}
