/*
 * Sends one click to one of several handlers chosen by kind, casting target and arg to the types
 * that branch expects. The branches show a reward interstitial, run a Snackbar action, open
 * pick-time or music-timer dialogs, forward list-item clicks, save medicine and time dialogs, and
 * open an update link or store page. A kind that doesn't match the types of target and arg throws
 * a ClassCastException only when the view is clicked. Any kind other than 0 to 8 falls through to
 * the update branch.
 */
package app.healthtracker.callbacks

import android.content.Intent
import android.net.Uri
import android.util.SparseArray
import android.view.View
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogMedicineInfoBinding
import com.bp.healthtracker.databinding.DialogPickTimeBinding
import com.bp.healthtracker.databinding.DialogSleepPickTimeBinding
import com.bp.healthtracker.databinding.ItemMusicPlaylistDialogHeaderBinding
import com.bp.healthtracker.databinding.LayoutSleepAnalyzingBinding
import com.bp.healthtracker.db.entity.MedicationInfoEntity
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.ui.activity.VersionUpdateActivity
import com.bp.healthtracker.ui.activity.medication.DevelopingActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.dialog.MedicineInfoBottomDialog
import com.bp.healthtracker.ui.dialog.DosageInfo
import com.bp.healthtracker.ui.dialog.MusicPlaylistBottomDialog
import com.bp.healthtracker.ui.dialog.MusicTimerBottomDialog
import com.bp.healthtracker.ui.dialog.PickTimeBottomDialog
import com.bp.healthtracker.ui.dialog.SleepPickTimeBottomDialog
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import app.evtevex.AdHelper
import app.analytics3.AppStoreLauncher
import app.analytics3.SettingsCache
import app.ads.tracking.Agent
import app.anim.DateUtils
import app.common.toast.ToastUtils
import app.dialog.MusicTimerMode
import app.sleep.ActionCallbackDispatcher
import app.sleep.UiCallback
import app.update.FailedRouteSet
import app.update.UpdateManager
import java.net.URI

class DispatchingClickListener(
    private val kind: Int,
    private val target: Any,
    private val arg: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as DevelopingActivity
                val cb = DevelopingAdCallback(activity, 0)
                // The placement is chosen by comparing arg with the walk string resource, and any
                // other text gets the sleep placement. The mode 0 callback only sets the
                // activity's finish flag when revenue arrives.
                if (activity.getString(R.string.blood_pressure_walk) == arg as String) {
                    AdHelper.showInterstitial(
                        activity,
                        "Health_StepCounter_Reward",
                        cb
                    )
                } else {
                    AdHelper.showInterstitial(
                        activity,
                        "Health_Sleep_Reward",
                        cb
                    )
                }
            }

            // Snackbar's action click: the action runs, then the bar closes.
            1 -> {
                (arg as View.OnClickListener).onClick(view)
                (target as Snackbar).dismiss()
            }
            // The analyzing-layout binding is wrapped in an ActionCallbackDispatcher in mode 2 and
            // handed to the pick-time dialog.
            2 -> (target as SleepHomeActivity).showPickTimeDialog(
                ActionCallbackDispatcher(arg as LayoutSleepAnalyzingBinding, 2)
            )

            3 -> {
                val holder = target as BaseViewHolder
                val adapter = arg as BaseBinderAdapter
                // A holder that is no longer bound reports -1 (RecyclerView.NO_POSITION), and its
                // click is dropped.
                if (holder.bindingAdapterPosition != -1) {
                    // The position is counted without the header rows, and the item's binder
                    // gets the click.
                    val position = holder.bindingAdapterPosition - adapter.headerLayoutCount
                    // For example, with two header rows a holder at adapter position 5 maps to
                    // data index 3.
                    adapter.getItemBinder(holder.itemViewType).onClick(holder, view, adapter.data[position], position)
                }
            }

            4 -> {
                val holder = target as BaseViewHolder
                val adapterRef = arg as BaseProviderMultiAdapter<*>
                val pos = holder.bindingAdapterPosition
                // Same -1 check as in kind 3: clicks on unbound holders are ignored.
                if (pos == -1) {
                    return
                }
                // At most one header row is subtracted, so with a header, adapter position 4
                // becomes item 3.
                val len = pos - (if (adapterRef.hasHeaderLayout()) 1 else 0)
                // The served adapter keeps its item providers private: the click goes to the
                // adapter's item-click listener at the position counted without the header.
                adapterRef.getOnItemClickListener()?.onItemClick(adapterRef, view, len)
            }

            5 -> {
                val dialog = target as MedicineInfoBottomDialog
                val binding = dialog.binding
                // The check reads the dialog's own binding. A missing binding or any blank name,
                // total, once or unit field shows a toast and leaves the dialog open.
                if (binding == null || binding.tvName.text.isNullOrBlank() ||
                    binding.tvAll.text.isNullOrBlank() ||
                    binding.tvOnce.text.isNullOrBlank() ||
                    binding.tvUnit.text.isNullOrBlank()
                ) {
                    ToastUtils.show(R.string.blood_pressure_Toast1)
                    return
                }
                val bind = arg as DialogMedicineInfoBinding
                // Text that doesn't parse as a float becomes 0, so the amount saved is zero
                // instead of an error.
                val allF = bind.tvAll.text.toString().toFloatOrNull() ?: 0f
                val onceF = bind.tvOnce.text.toString().toFloatOrNull() ?: 0f
                val sName = bind.tvName.text.toString()
                val sUnit = bind.tvUnit.text.toString()
                val entity: MedicationInfoEntity
                val ex = dialog.medicationInfo
                // An existing entity is changed in place, so the dialog's own medicationInfo
                // object is updated. Otherwise a new entity is built with id 0.
                if (ex != null) {
                    ex.all = allF
                    ex.once = onceF
                    ex.name = sName
                    ex.unit = sUnit
                    entity = ex
                } else {
                    entity = MedicationInfoEntity(0L, sName, allF, onceF, sUnit)
                }
                // Only unit, total and once-dose go to onSave. The name is set on the entity but
                // not passed on.
                dialog.onSave.invoke(DosageInfo(entity.unit, entity.all, entity.once))
                dialog.dismissAllowingStateLoss()
            }

            6 -> {
                val playlistBinding = arg as ItemMusicPlaylistDialogHeaderBinding
                val host = target as MusicPlaylistBottomDialog
                // Enum valueOf throws if the stored timer type names no MusicTimerMode constant.
                val oldType = MusicTimerMode.valueOf(SettingsCache.musicTimerType)
                // The timer dialog gets a UiCallback in mode 7 that holds the playlist dialog and
                // its header binding.
                val timerDialog = MusicTimerBottomDialog(oldType, UiCallback(7, host, playlistBinding))
                timerDialog.showDialog(host.childFragmentManager)
            }

            7 -> {
                val pickBinding = target as DialogPickTimeBinding
                // The picker's millisecond value is turned into a time of day before onSave gets
                // it, and then the dialog closes.
                val timeOfDay = DateUtils.toTimeOfDay(
                    pickBinding.dateTimePicker.getMillisecond()
                )
                val dlg = arg as PickTimeBottomDialog
                dlg.onSave.invoke(timeOfDay)
                dlg.dismissAllowingStateLoss()
            }

            8 -> {
                val pickBinding = target as DialogSleepPickTimeBinding
                val timeOfDay = DateUtils.toTimeOfDay(
                    pickBinding.picker.millisecond
                )
                val dlg = arg as SleepPickTimeBottomDialog
                // onTimeSelected may be null, and the dialog is dismissed either way.
                val cb = dlg.onTimeSelected
                if (cb != null) {
                    cb.invoke(timeOfDay)
                }
                dlg.dismissAllowingStateLoss()
            }

            else -> {
                val info = target as CheckVersionInfo
                // Unless the update is full-force, the update screen finishes first, and the code
                // below still runs while it closes.
                if (!info.isFullForce) {
                    (arg as VersionUpdateActivity).finish()
                }
                // With no update callback set, only the click event is logged.
                val session = VersionUpdateActivity.updateCallback
                if (session != null) {
                    // This assumes the callback is a FailedRouteSet whose routes field holds an
                    // UpdateManager.
                    val checker = (session as FailedRouteSet).routes as UpdateManager
                    val result = checker.mVersionInfo.directUrl
                    val act = checker.mActivity
                    var pkg: String? = null
                    // A missing or empty direct URL falls back to this app's own package id for
                    // the store page.
                    if (result.isNullOrEmpty()) {
                        pkg = act.packageName
                    } else {
                        // URI.create throws IllegalArgumentException on a malformed URL string.
                        val uri = URI.create(result)
                        // Pull the package id out of a Play Store details link
                        if (uri.host == "play.google.com" &&
                            uri.path == "/store/apps/details"
                        ) {
                            val query = uri.query
                            if (query != null) {
                                // Example: the query "id=com.x.y&hl=en" splits into
                                // "com.x.y&hl=en", which is then cut at the first "&" to give
                                // "com.x.y".
                                val afterId = query.split("id=").getOrNull(1)
                                if (afterId != null) {
                                    pkg = afterId.split("&").firstOrNull()
                                }
                            }
                        }
                        // Any other URL, or a store link with no id, is opened with a VIEW intent
                        // in a new task, and the method ends there.
                        if (pkg.isNullOrEmpty()) {
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(result))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(intent)
                            checker.onUpdateClicked?.invoke(true)
                            Agent.logFirebaseEvent("Update_Dialoge_Update_Click")
                            return
                        }
                    }
                    // Opens the store for the parsed package id, or for this app's own id when
                    // there is no direct URL.
                    AppStoreLauncher.openStore(act, pkg)
                    checker.onUpdateClicked?.invoke(true)
                    Agent.logFirebaseEvent("Update_Dialoge_Update_Click")
                    return
                }
                Agent.logFirebaseEvent("Update_Dialoge_Update_Click")
            }
        }
    }
}
