/*
 * Edits an existing medication treatment or builds a new one from a name, start and end dates, a
 * frequency, a list of medicines with dosages and a list of reminder times. A caller puts an
 * existing treatment in the companion's static field and starts the activity, and initView moves
 * it into the view model and clears the field, so start has to run before the activity
 * initialises. The date, frequency, medicine and time dialogs write back into this activity's
 * fields and the two adapters. Changing the start date, the frequency or a medicine's dosage
 * reruns recalculateEndTime. Saving checks both adapters and hands their data to the view model.
 */
package com.bp.healthtracker.ui.activity.medication

import androidx.core.view.updatePadding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.evtevex.AdHelper
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityCreateTreatmentBinding
import com.bp.healthtracker.db.entity.Frequency
import com.bp.healthtracker.db.entity.MedicationInfoEntity
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.dialog.MedicineInfoBottomDialog
import com.bp.healthtracker.ui.dialog.MedicineFrequencyBottomDialog as FrequencyBottomDialog
import com.bp.healthtracker.ui.dialog.PickTimeBottomDialog
import com.bp.healthtracker.ui.viewmodel.CreateTreatmentViewModel
import com.bumptech.glide.e
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.common.toast.DateFormatter
import app.anim.DateUtils
import app.anim.InsetAttachListener
import app.anim.WindowInsetsHelper
import app.ads.tracking.Agent
import app.common.toast.ToastUtils
import dimen.dpToPx
import kotlin.math.abs
import kotlin.math.ceil

class CreateTreatmentActivity : BaseActivity<CreateTreatmentViewModel, ActivityCreateTreatmentBinding>() {

    companion object {
        /**
         * Holds a treatment only from start until the next initView, which takes it and sets this
         * back to null. Null here means a new treatment.
         */
        var pendingTreatment: TreatmentsWithAll? = null
        fun start(context: Context, index: Int, from: TreatmentEntryType, data: TreatmentsWithAll? = null,) {
            pendingTreatment = data
            Intent(context, CreateTreatmentActivity::class.java).apply {
                // initView reads INDEX and adds one to it to number the default name, so INDEX 2
                // gives treatment number 3.
                putExtra("INDEX", index)
                context.startActivity(this)
            }
        }
    }

    /**
     * Defaults to the start of the current day as returned by DateUtils.startOfDay.
     */
    var startTime: Long = DateUtils.startOfDay(System.currentTimeMillis())
    /**
     * -1 means no end date. Every label that shows the end date shows startTime in its place.
     */
    var endTime: Long = -1L
    var frequency: Frequency = Frequency.EVERY_DAY
    /**
     * Tapping a medicine row opens the dosage dialog for that row's position.
     */
    @JvmField
    val medicationInfoAdapter: MedicationInfoAdapter =
        MedicationInfoAdapter(R.layout.item_medicine_ifno, null).apply {
            setOnItemClickListener { _, _, position ->
                showMedicineInfoDialog(getItem(position), position)
            }
        }
    /**
     * Tapping a time row opens the time picker for that row. Only the switch is registered as a
     * child view, so the child listener fires just for it.
     */
    @JvmField
    val medicationTimeAdapter: MedicationTimeAdapter =
        MedicationTimeAdapter(R.layout.item_medicine_time, null).apply {
            addChildClickViewIds(R.id.switch_view)
            setOnItemClickListener { _, _, position ->
                showPickTimeDialog(getItem(position), position)
            }
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.switch_view) {
                    // Replacing the item with a copy whose isOn is flipped makes the adapter
                    // rebind that row from the new value.
                    setData(position, getItem(position).copy(isOn = !getItem(position).isOn))
                }
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        // The view model's treatment is overwritten only when a pending one exists, so whatever
        // the view model already holds is kept otherwise.
        if (pendingTreatment != null) {
            viewModel.treatment = pendingTreatment
            pendingTreatment = null
        }
        val index = intent.getIntExtra("INDEX", 0) + 1
        // Offset the scroll content by the status bar height plus 57dp
        val scrollView = binding.llScroll
        // When the view is already attached, the top padding is applied at once. Otherwise the
        // listener applies the same 57dp offset once it attaches.
        if (ViewCompat.isAttachedToWindow(scrollView)) {
            val topPadding = WindowInsetsHelper.getStatusBarHeight(scrollView.context) + e.d(scrollView.context, 57)
            scrollView.setPadding(scrollView.paddingLeft, topPadding, scrollView.paddingRight, scrollView.paddingBottom)
        } else {
            scrollView.addOnAttachStateChangeListener(InsetAttachListener(scrollView, scrollView, 57, 0))
        }
        binding.ivBack.setOnClickListener {
            finishAfterTransition()
        }

        var treatmentName = getString(R.string.blood_pressure_treatmentName2, index.toString())
        viewModel.treatment?.let { treatmentsWithAll ->
            treatmentName = treatmentsWithAll.treatment.name
            startTime = treatmentsWithAll.treatment.startTime
            endTime = treatmentsWithAll.treatment.endTime
            frequency = treatmentsWithAll.treatment.frequency
            // Each entity is copied, so the adapters hold their own instances rather than the ones
            // inside the view model's treatment.
            medicationInfoAdapter.setList(treatmentsWithAll.medicationInfoList.map { it.copy() })
            medicationTimeAdapter.setList(treatmentsWithAll.medicationTimeList.map { it.copy() })
        }
        // A new treatment starts with three reminder entries, built by the view model from 8, 12
        // and 18.
        if (viewModel.treatment == null) {
            medicationTimeAdapter.setList(
                listOf(
                    viewModel.createMedicationTime(8),
                    viewModel.createMedicationTime(12),
                    viewModel.createMedicationTime(18),
                )
            )
        }
        showFrequency(frequency)
        binding.tvStartTime.text = DateFormatter.format(startTime, "yyyy.MM.dd")
        binding.tvEndTime.text = DateFormatter.format(if (endTime < 0) startTime else endTime, "yyyy.MM.dd")
        binding.etName.setText(treatmentName)

        binding.llStartTime.setOnClickListener {
            // The picked time replaces startTime and the end label is refreshed.
            // recalculateEndTime then overwrites endTime, but only when at least one medicine is
            // listed.
            PickDateBottomDialog(TimeUnit.HOUR, startTime, endTime) { time ->
                startTime = time
                binding.tvStartTime.text = DateFormatter.format(time, "yyyy.MM.dd")
                binding.tvEndTime.text = DateFormatter.format(if (endTime < 0) startTime else endTime, "yyyy.MM.dd")
                recalculateEndTime()
            }.showDialog(supportFragmentManager)
        }
        binding.llEndTime.setOnClickListener {
            PickDateBottomDialog(TimeUnit.HOUR, startTime, endTime) { time ->
                endTime = time
                binding.tvEndTime.text = DateFormatter.format(if (endTime < 0) startTime else endTime, "yyyy.MM.dd")
            }.showDialog(supportFragmentManager)
        }
        binding.llNoEnd.setOnClickListener {
            // This choice ignores the picked time and sets endTime to -1, so the label falls back
            // to the start date.
            PickDateBottomDialog(TimeUnit.HOUR, startTime, endTime) { time ->
                endTime = -1L
                binding.tvEndTime.text = DateFormatter.format(if (endTime < 0) startTime else endTime, "yyyy.MM.dd")
            }.showDialog(supportFragmentManager)
        }
        binding.llAddTime.setOnClickListener {
            // Passing null with position -1 makes the time dialog add a new entry instead of
            // replacing one.
            showPickTimeDialog(null, -1)
        }
        binding.llFrequency.setOnClickListener {
            FrequencyBottomDialog(frequency) { time ->
                frequency = time
                showFrequency(frequency)
                recalculateEndTime()
            }.showDialog(supportFragmentManager)
        }
        binding.btnSave.setOnClickListener {
            // Saving needs at least one medicine and at least one enabled reminder. Each failed
            // check logs the same event, shows its own toast and keeps the screen open.
            if (medicationInfoAdapter.data.isEmpty()) {
                Agent.logFirebaseEvent("Treatment_Create_Fail")
                ToastUtils.show(R.string.blood_pressure_recordselection2)
                return@setOnClickListener
            }
            if (medicationTimeAdapter.data.none { it.isOn }) {
                Agent.logFirebaseEvent("Treatment_Create_Fail")
                ToastUtils.show(R.string.blood_pressure_recordreminder2)
                return@setOnClickListener
            }
            viewModel.createTreatment(
                treatmentName = binding.etName.text.toString(),
                startTime = startTime,
                // No end date is stored as the start day, the end the screen shows for it.
                endTime = if (endTime < 0) startTime else endTime,
                frequency = frequency,
                medicationInfoData = medicationInfoAdapter.data,
                medicationTimeData = medicationTimeAdapter.data,
            )
            finishAfterTransition()
        }
        binding.rvMedicine.layoutManager = LinearLayoutManager(this)
        binding.rvTime.layoutManager = LinearLayoutManager(this)
        binding.rvMedicine.adapter = medicationInfoAdapter
        binding.rvTime.adapter = medicationTimeAdapter

        AdHelper.showBanner(binding.bannerAd, "MR_Edit") {
            // Once the banner shows, the top padding becomes the current padding plus the banner's
            // height plus 58dp.
            binding.llScroll.updatePadding(top = (binding.llScroll.paddingTop + binding.bannerAd.height + binding.llScroll.dpToPx(58)).toInt())
        }
    }

    /**
     * The end date is derived from the first medicine only. Its dose count is ceil(all / once),
     * stretched by frequency, and end = start + (duration - 1) days. For example, with all 30 and
     * once 2 the count is 15, so EVERY_DAY ends 14 days after the start. With no medicines,
     * endTime and the label stay as they are.
     */
    fun recalculateEndTime() {
        medicationInfoAdapter.data.firstOrNull()?.let { medicationInfo ->
            val start = startTime
            // abs keeps the count non-negative. If once is 0, the division gives infinity or NaN,
            // which toInt turns into Int.MAX_VALUE or 0.
            var duration = abs(ceil(medicationInfo.all / medicationInfo.once).toInt())
            when (frequency) {
                Frequency.EVERY_DAY -> Unit
                // Every other day doubles the span, so 15 doses cover 30 days.
                Frequency.INTERVAL -> duration *= 2
                Frequency.WORKDAY -> {
                    // The weekday is taken from startTime. Values above 5 are treated as weekend days.
                    val dayOfWeek = DateUtils.weekdayIndex(start)
                    // A start day above 5 gets the view model's count for the whole duration plus
                    // 2 days.
                    if (dayOfWeek > 5) {
                        duration = viewModel.countCalendarDays(duration, true) + 2
                    } else {
                        // Working days still left in the current week
                        val remaining = 6 - dayOfWeek
                        if (duration > remaining) {
                            duration = viewModel.countCalendarDays(duration - remaining, true) + remaining + 2
                        }
                    }
                }
                Frequency.WEEKEND -> {
                    val dayOfWeek = DateUtils.weekdayIndex(start)
                    if (dayOfWeek > 5) {
                        // Weekend days still left in the current week
                        val remaining = 8 - dayOfWeek
                        if (duration > remaining) {
                            duration = viewModel.countCalendarDays(duration - remaining, false) + remaining
                        }
                    } else {
                        // A weekday start adds 6 - dayOfWeek days, so dayOfWeek 2 adds 4.
                        duration = viewModel.countCalendarDays(duration, false) + 6 - dayOfWeek
                    }
                }
            }
            // 86_400_000 ms is one day
            endTime = (duration - 1L) * 86_400_000 + start
            binding.tvEndTime.text = DateFormatter.format(if (endTime < 0) startTime else endTime, "yyyy.MM.dd")
        }
    }

    fun showFrequency(frequency: Frequency) {
        binding.tvFrequency.text = when (frequency) {
            Frequency.EVERY_DAY -> getString(R.string.blood_pressure_everyday)
            Frequency.INTERVAL -> getString(R.string.blood_pressure_nextday)
            Frequency.WORKDAY -> getString(R.string.blood_pressure_workingday)
            Frequency.WEEKEND -> getString(R.string.blood_pressure_weekend)
        }
    }

    /**
     * Save replaces only the dosage fields and keeps the rest of the item. Both save and delete
     * rerun the end date, because the first medicine or its dosage may have changed.
     */
    fun showMedicineInfoDialog(info: MedicationInfoEntity, position: Int) {
        MedicineInfoBottomDialog(
            medicationInfo = info,
            onSave = { dosage ->
                medicationInfoAdapter.setData(position, medicationInfoAdapter.getItem(position).copy(
                    all = dosage.all,
                    once = dosage.once,
                    unit = dosage.unit,
                ))
                recalculateEndTime()
            },
            onDelete = {
                medicationInfoAdapter.remove(position)
                recalculateEndTime()
            }
        ).showDialog(supportFragmentManager)
    }

    fun showPickTimeDialog(info: MedicationTimeEntity?, position: Int) {
        PickTimeBottomDialog(
            initialMillis = info?.time,
            onSave = { time ->
                if (time !in medicationTimeAdapter.data.map { it.time }) {
                    if (info == null) {
                        medicationTimeAdapter.addData(viewModel.createMedicationTime(time))
                    } else {
                        medicationTimeAdapter.setData(position, info.copy(time = time))
                    }
                }
            },
            onDelete = {
                medicationTimeAdapter.remove(position)
            },
        ).showDialog(supportFragmentManager)
    }

    inner class MedicationInfoAdapter(layout: Int, data: MutableList<MedicationInfoEntity>?) : BaseQuickAdapter<MedicationInfoEntity, BaseViewHolder>(layout, data) {

        /**
         * Binds the medicine's name, total amount, amount per dose and unit to the row.
         */
        override fun convert(holder: BaseViewHolder, medicationInfo: MedicationInfoEntity) {
            holder.setText(R.id.tv_name, medicationInfo.name)
            holder.setText(R.id.tv_total, medicationInfo.all.toString())
            holder.setText(R.id.tv_once, medicationInfo.once.toString())
            holder.setText(R.id.tv_unit, medicationInfo.unit)
        }
    }

    inner class MedicationTimeAdapter(layout: Int, data: MutableList<MedicationTimeEntity>?) : BaseQuickAdapter<MedicationTimeEntity, BaseViewHolder>(layout, data) {

        override fun convert(holder: BaseViewHolder, medicationTime: MedicationTimeEntity) {
            holder.setText(R.id.tv_time, DateFormatter.format(medicationTime.time, "HH:mm"))
            // The switch state is always set from isOn, so a recycled row doesn't keep the
            // previous item's state.
            holder.getView<SwitchCompat>(R.id.switch_view).isChecked = medicationTime.isOn
        }
    }

}
