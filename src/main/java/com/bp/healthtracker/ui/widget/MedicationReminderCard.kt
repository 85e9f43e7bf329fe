/*
 * Shows up to three upcoming medication reminders as a card, with hour slots in rvTime and
 * reminder rows in rvMedication, or shows an empty or all-done layout instead. showReminders
 * filters and sorts the reminder times, groups them by hour and fills both adapters. Tapping a
 * slot copies its time entities into the item adapter's selectedItems and redraws both lists. The
 * item list keeps every shown reminder, while selectedItems marks the ones in the chosen hour.
 */
package com.bp.healthtracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ViewMedicationReminderCardBinding
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.ui.dialog.CommonTipDialog
import com.frame.mvvm.base.Ktx
import app.medication.TimeSlotAdapter
import app.medication.TreatmentCardAdapter
import app.anim.DateUtils
import kotlinx.coroutines.Job

class MedicationReminderCard(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0, 0) {
    /**
     * The host must assign this before the tip icons can show anything; while it is null,
     * showTipDialog does nothing.
     */
    var fragmentManager: FragmentManager? = null
    /**
     * Inflated without a parent; init adds its root to this FrameLayout with full width and
     * wrapped height.
     */
    private val binding by lazy {
        ViewMedicationReminderCardBinding.inflate(LayoutInflater.from(context))
    }

    private val timeAdapter : TimeSlotAdapter by lazy {
        // The tapped slot's entity list replaces selectedItems wholesale, then both adapters
        // redraw fully so the slot highlight and the marked rows change together.
        TimeSlotAdapter(R.layout.item_time_slot_medication_reminder, null).apply { setOnItemClickListener { adapter, view, position ->
            timeAdapter.selectedPosition = position
            val selectedTimeSlot = timeAdapter.data[position].second
            itemAdapter.selectedItems.run {
                clear()
                addAll(selectedTimeSlot as Collection<*>)
            }
            itemAdapter.notifyDataSetChanged()
            timeAdapter.notifyDataSetChanged()
        } }
    }

    private val itemAdapter : TreatmentCardAdapter by lazy {
        TreatmentCardAdapter().apply {
            binding.rvMedication.adapter = this
        }
    }

    init {

        binding.rvTime.layoutManager = LinearLayoutManager(context)
        binding.rvMedication.layoutManager = LinearLayoutManager(context)
        binding.rvTime.adapter = timeAdapter
        binding.rvMedication.adapter = itemAdapter
        binding.ivReminderTip.setOnClickListener {
            showTipDialog(
                R.string.med_reminder_info_title1, R.string.med_reminder_info1
            )
        }
        binding.ivTimeTip.setOnClickListener {
            showTipDialog(
                R.string.med_reminder_info_title2, R.string.med_reminder_info2
            )
        }

        addView(
            binding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }


    /**
     * Holds the load started by MedicationReminderCardAttachObserver, so a later resume can cancel
     * it before starting a new one.
     */
    var scopeJob: Job? = null

    fun showReminders(data: List<TreatmentsWithAll>) {
        if(data.isEmpty()){
            binding.medicationReminderCard.visibility = GONE
            binding.llFinishAll.visibility = GONE
            binding.llEmpty.visibility = VISIBLE
            return
        }
            // 收集所有开启的提醒时间点
        val timeToTreatmentsMap = ArrayMap<MedicationTimeEntity, TreatmentsWithAll>()
        // Keeps reminder times from 30 minutes (1,800,000 ms) before the start of today onward;
        // earlier times are dropped.
        val beforeTimeStamp = DateUtils.startOfToday() - 30 * 60 * 1000

        // The keys are the time entities, so if two treatments hold an equal time entity, the
        // later treatment replaces the earlier one.
        data.filter { it.isNotOutOfDate() }.forEach { treatmentsWithAll ->
            treatmentsWithAll.medicationTimeList
                .filter { it.isOn && it.time>=beforeTimeStamp } // 只处理开启的提醒
                .forEach { medicationTime ->
                    timeToTreatmentsMap[medicationTime] = treatmentsWithAll
                }
        }
        // 按时间排序，最多取最早的3个提醒时间
        val medScheduleList = timeToTreatmentsMap.keys.toList().sortedBy { it.time }.take(3)

        // Treatments exist but no enabled, recent reminder remains, so the all-finished layout is
        // shown instead of the empty one.
        if(medScheduleList.isEmpty()){
            binding.medicationReminderCard.visibility = GONE
            binding.llFinishAll.visibility = VISIBLE
            binding.llEmpty.visibility = GONE
            return
        }
//根据数据时间分组
        val hourGroups: MutableMap<Int, MutableList<MedicationTimeEntity>> = ArrayMap()
        // Each of the up-to-three times goes into the list for its DateUtils.getHour value; for
        // example, times whose hours are 8, 8 and 12 give group 8 with two entities and group 12
        // with one, sorted by hour below.
        medScheduleList.map {
            DateUtils.getHour(it.time)
        }.forEachIndexed { index, hour ->
            val group = hourGroups.getOrPut(hour) { ArrayList() }
            medScheduleList[index]?.let { group.add(it) }
        }
        val timeGroups = hourGroups.map { (hour, entities) ->
            Pair(hour, entities)
        }.sortedBy { it.first }

// 将 timeToTreatmentsMap 转换为 MedicationTimeEntity 到 TreatmentsWithAll 的映射列表
        val medicationTimeToTreatmentPairs = medScheduleList.mapNotNull { medicationTime ->
            timeToTreatmentsMap[medicationTime]?.let { treatmentsWithAll ->
                Pair(medicationTime, treatmentsWithAll)
            }
        }

// 至少有一个数据时，默认选中第一个组
        timeAdapter.selectedPosition = 0
        // Position 0 is set before setList so the first bound slot is drawn as selected, matching
        // the selectedItems filled just below.
        timeAdapter.setList(timeGroups)
        timeGroups.firstOrNull()?.second?.let {

            itemAdapter.selectedItems.run {
                clear()
                addAll(it)
            }
        }
        itemAdapter.setList(medicationTimeToTreatmentPairs)
        binding.medicationReminderCard.visibility = VISIBLE
        binding.llFinishAll.visibility = GONE
        binding.llEmpty.visibility = GONE
    }



    /**
     * Builds the dialog from application-context strings, clears its callbacks and button texts,
     * makes it cancelable and shows it on fragmentManager with an empty tag.
     */
    fun showTipDialog(titleRes: Int, messageRes: Int) {
        fragmentManager?.run {
            CommonTipDialog(
                Ktx.appContext.getString(titleRes), Ktx.appContext.getString(messageRes),
                null
            ).apply {
                onConfirmClick = null
                onCloseClick = null
                secondaryButtonText = null
                confirmText = null
            }.also {
                it.isCancelable = true
            }.let {
                it.show(this, "")
            }
        }
    }

    companion object {
        /** The card's initial state, read by its click handlers. */
        const val defaultState = 0

        /** A medication of the card was tapped: opens the medication list, as the card's buttons do. */
        @JvmStatic
        fun onReminderItemClick(
            medicationAdapter: app.healthtracker.callbacks.MedicationAdapter,
            card: MedicationReminderCard,
            adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
            view: android.view.View,
            position: Int,
        ) {
            // Only card.context is used; the adapter, view, position and medicationAdapter
            // arguments do not change where it navigates.
            com.bp.healthtracker.ui.activity.medication.TreatmentListActivity.start(
                card.context,
                com.bp.healthtracker.ui.activity.medication.TreatmentEntrySource.Health
            )
        }
    }

}
