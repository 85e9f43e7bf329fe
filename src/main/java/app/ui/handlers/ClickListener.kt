/*
 * Dispatches one View.OnClickListener across many screens: kind selects the branch, and target is
 * cast to the type that branch expects, so a mismatched pair fails with ClassCastException on
 * click. Most branches close or leave a screen, some after logging an analytics event. A few
 * forward work: kind 4 hands a read-news reset to CoroutineLauncher on Dispatchers.IO, kind 8
 * opens a delete confirmation, and the last branch records a declined app update.
 */
package app.ui.handlers

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ads.tracking.Agent
import app.anim.KvStore
import app.common.toast.GsonHolder
import coroutine.CoroutineLauncher
import app.dialog.CommonTipBuilder
import app.dispatch.ProviderLambda
import app.pressure.PressureDeleteConfirm
import app.result.listeners.MeasureResultAdCallback
import app.task.ResetReadNewsState
import app.update.FailedRouteSet
import app.update.UpdateManager
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityTreatmentListBinding
import com.bp.healthtracker.ui.activity.VersionUpdateActivity
import com.bp.healthtracker.ui.activity.medication.MarkTreatmentActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentFinishActivity
import com.bp.healthtracker.ui.activity.news.ReadNewsActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.result.MeasureResultActivity
import com.bp.healthtracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.healthtracker.ui.activity.water.WaterFinishActivity
import com.bp.healthtracker.ui.activity.water.WaterSetActivity
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.dialog.SleepPickTimeBottomDialog
import com.bp.healthtracker.ui.viewmodel.ReadNewsViewModel
import news.StringTypeToken2
import kotlinx.coroutines.Dispatchers

class ClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // OptionsPopupWindow sets this on its root view, so a tap there that no row takes
            // closes the popup.
            0 -> {
                (target as OptionsPopupWindow).apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
            1 -> {
                (target as MarkTreatmentActivity).onBackPressed()
            }

            2 -> {
                Agent.logFirebaseEvent("Medicine_Mark_Compelete_Show")
                (target as TreatmentFinishActivity).finish()
            }

            // Forwards the tap to the screen's add button, so both controls run that button's
            // handler.
            3 -> {
                (target as ActivityTreatmentListBinding).btnAdd.performClick()
            }

            4 -> {
                val model = (target as ReadNewsActivity).viewModel as ReadNewsViewModel
                CoroutineLauncher.launch(model.viewModelScope, Dispatchers.IO, 0, ResetReadNewsState(model), 2)
            }

            // Kind 5 was the Facebook SDK's web dialog close button (a Dialog); kinds 6 and 7 were
            // private click handlers of the Facebook login device dialog and of material's date
            // picker, which cannot be called from outside those libraries. Nothing creates 6 or 7.
            5 -> (target as Dialog).cancel()
            6, 7 -> throw UnsupportedOperationException("library-internal click handler $kind")

            // Logs the click and then shows a tip dialog whose confirm button runs
            // PressureDeleteConfirm for this activity; this branch itself deletes nothing.
            8 -> {
                Agent.logFirebaseEvent("BP_EditePage_Delete_Click")
                val dialog = CommonTipBuilder(
                    R.string.blood_pressure_DeleteDialoge_Title,
                    R.string.blood_pressure_DeleteDialoge_Content,
                    null
                )
                dialog.setConfirmText(
                    R.string.blood_pressure_EditeDialoge_Confirm,
                    PressureDeleteConfirm(target as AddPressureActivity, 3)
                )
                dialog.setCancelText(
                    R.string.blood_pressure_EditeDialoge_Cancle,
                    ProviderLambda(15)
                )
                dialog.show((target as AddPressureActivity).supportFragmentManager)
            }
            9 -> {
                val activity = target as MeasureResultActivity
                activity.runWhenAdChecked(MeasureResultAdCallback(activity, 1))
            }

            10 -> {
                (target as SleepMusicPlayerActivity).finish()
            }

            11 -> {
                (target as WaterFinishActivity).finish()
            }

            // Passes no item and index -1; in ActionLambda's last branch, a negative index means a
            // new time is added rather than an existing row edited.
            12 -> (target as WaterSetActivity).showPickTimeDialog(null, -1)
            13 -> (target as ToolbarActivity<*, *>).onBackPressed()
            14 -> {
                (target as SleepPickTimeBottomDialog).dismissAllowingStateLoss()
            }
            else -> {
                (target as VersionUpdateActivity).finish()

                // Any kind not listed above lands here, whether 15 and up or negative. The update
                // screen closes first, and the ignore list is only touched when an update callback
                // is set.
                val checker = VersionUpdateActivity.updateCallback
                if (checker != null) {
                    val u = (checker as FailedRouteSet).routes as UpdateManager
                    val b = u.mVersionInfo
                    val oldListVersion: ArrayList<Any?> = ArrayList()
                    try {
                        // Ignored versions are stored as a count under
                        // key_ignore_version_array_index plus one entry per position under
                        // key_ignore_version followed by that position. With a count of 3 and an
                        // empty entry 1, only entries 0 and 2 are read.
                        val oldLength = KvStore.getInt("key_ignore_version_array_index", false)
                        var oldIndex = 0
                        while (oldIndex < oldLength) {
                            val json = KvStore.getString("key_ignore_version" + oldIndex, false)
                            if (!TextUtils.isEmpty(json)) {
                                oldListVersion.add(GsonHolder.getGson().fromJson(json, StringTypeToken2().type))
                            }
                            ++oldIndex
                        }
                    } catch (e: Exception) {
                        // A failed read or parse stops the loop but keeps the entries already
                        // read, so the list can be partial.
                        e.printStackTrace()
                    }
                    val ignoredVersions = ArrayList(oldListVersion)
                    if (!TextUtils.isEmpty(b.versionCode.toString())) {
                        // Only an update that is not forced is remembered as ignored, and a
                        // version already in the list is not added twice; the whole list is then
                        // written back under key_ignore_version.
                        if (b.isNotForce) {
                            if (!ignoredVersions.contains(b.versionCode.toString())) {
                                ignoredVersions.add(b.versionCode.toString())
                                KvStore.putList("key_ignore_version", ignoredVersions, false)
                            }
                        }
                    }
                    // A fully forced update also closes the updater's activity, and the callback
                    // is told false in every case.
                    if (b.isFullForce) u.mActivity.finish()
                    val nxtCallback = u.callback
                    nxtCallback?.invoke(java.lang.Boolean.FALSE)
                }
                // This event is logged even when no update callback is set.
                Agent.logFirebaseEvent("Update_Dialoge_Cancle_Click")
            }
        }

    }
}
