/*
 * Prepares the glucose record details screen for a new record or for an existing one, then wires
 * its inputs. As a suspend function it must run from a coroutine, and it loads an existing entry
 * on the IO dispatcher. It finishes the activity early when that entry is missing. Both paths set
 * curEntity and a copy in initialEntity first, because the time selector binding below reads
 * curEntity. The text, unit, save, banner and keyboard wiring follow.
 */
package app.bloodglucose.detail

import androidx.core.widget.doAfterTextChanged
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordDetailsModel
import app.evtevex.AdHelper
import app.healthtracker.callbacks.AdPlaceholderListener
import analytics2.TimeUtils
import news.GlucoseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loading.setDebouncedClick

suspend fun setupRecord(
    cid: Long,
    activity: BloodGlucoseRecordDetailsActivity,
) {
    // A cid of -1 starts a new record
    if (cid == -1L) {
        activity.setToolbarTitle(activity.getString(R.string.blood_pressure_newrecord))
        val curEntity =
            BloodGlucoseEntity(
                TimeUtils.now(),
                0L,
                0f,
                1,
                System.currentTimeMillis(),
            )
        activity.curEntity = curEntity
        // A separate copy, so later edits to curEntity leave the starting state intact.
        activity.initialEntity = curEntity.copy()
    } else {
        activity.setToolbarTitle(activity.getString(R.string.blood_pressure_Edite))
        activity.setRightTextMenu(activity.getString(R.string.blood_pressure_Delete), DeleteClickListener(activity, cid, 0))
        // The lookup runs off the main thread; the function resumes here with the result.
        val entity =
            withContext(Dispatchers.IO) {
                (activity.viewModel as BloodGlucoseRecordDetailsModel).getLatestByCid(cid)
            }
        // A missing record closes the screen and returns before any view wiring happens.
        if (entity == null) {
            activity.finish()
            return
        }
        activity.curEntity = entity
        activity.initialEntity = entity.copy()
        val (value, _) = GlucoseHelper.convertValue(entity.bloodGlucoseValue, null)
        val intValue = value.toInt()
        try {
            // Whole values show without a decimal: 6.0 shows as "6" and 6.5 as "6.5".
            if (intValue.toFloat() == value) {
                activity.binding.etValue.setText(intValue.toString())
            } else {
                activity.binding.etValue.setText(value.toString())
            }
        } catch (e: Exception) {
            activity.binding.etValue.setText(value.toString())
        }
        // Puts the cursor after the shown value, or at 0 when the text is null.
        activity.binding.etValue.setSelection(activity.binding.etValue.text?.length ?: 0)
    }
    activity.binding.timeSelector.initView()
    val binding = activity.binding
    val entity = activity.curEntity
    // The selector starts at the entity's addTimeStamp, and its two callbacks are kind 2.
    binding.timeSelector.bind(
        entity.addTimeStamp,
        RecordDetailsHandler(activity, 2),
        RecordDetailsAction(activity, 2),
    )
    // Every text change goes to RecordDetailsHandler case 3 as a String.
    val textHandler = RecordDetailsHandler(activity, 3)
    binding.etValue.doAfterTextChanged { text -> textHandler.invoke(text?.toString() ?: "") }
    // Unit buttons map to handler kinds 4 and 5 and save maps to kind 6, each behind a debounced
    // click.
    binding.tvLeftUnit.setDebouncedClick(RecordDetailsHandler(activity, 4))
    binding.tvRightUnit.setDebouncedClick(RecordDetailsHandler(activity, 5))
    binding.tvSave.setDebouncedClick(RecordDetailsHandler(activity, 6))
    AdHelper.showBanner(
        binding.bannerAd,
        "BloodSugar_Bottom",
        AdPlaceholderListener(activity, 10),
    )
    activity.updateUnitViews()
    activity.binding.etValue.requestFocus()
    // The keyboard opens through BloodGlucoseRunnable kind 0 after 800 ms, once the focus request
    // above has taken effect.
    activity.binding.etValue.postDelayed(
        BloodGlucoseRunnable(activity, 0),
        800L,
    )
}
