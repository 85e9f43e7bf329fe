/*
 * Bottom sheet asking the user to turn on app notifications, with two companion entry points that
 * either show it or go straight to the onAllowed callback. The settings buttons leave the app, so
 * onResume checks the permission when the user returns. If it is granted, onResume clears both
 * stored guide times, logs success and dismisses. onDismiss then reports to onDismissed on every
 * close.
 */
package com.bp.healthtracker.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.databinding.DialogGuideNotifyPerBinding
import com.bp.healthtracker.service.LiveServiceNormal
import com.frame.mvvm.base.Ktx
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import app.anim.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loading.setDebouncedClick
import news.MeasureType
import news.ReadingSummarizer
import app.notification.NotificationHelper2
import app.remoteconfig.RemoteConfigHelper
import app.analytics3.SettingsCache
import analytics2.TimeUtils
import app.ads.tracking.Agent

/**
 * The defaults give the no-argument constructor the system uses to re-create the sheet (a
 * rotation); the callbacks are not restored then, so a re-created sheet calls none of them.
 */
class NoticeGuideDialog(
    val type: MeasureType = MeasureType.Pressure,
    val onAllowed: (() -> Any?)? = null,
    private val onDismissed: ((DialogFragment) -> Unit)? = null
) : BaseVbBottomSheetDialogFragment<DialogGuideNotifyPerBinding>() {

    companion object {
        /**
         * Every call first summarizes the latest reading, which sets the sheet's measure type.
         * Returns true only when the sheet was shown. With notifications already enabled it calls
         * onAllowed and returns false. With a null or non-AppCompat activity it returns false
         * without calling either callback.
         */
        suspend fun checkShowGuideOne(
            activity: Activity?,
            onAllowed: (() -> Any?)? = null,
            onDismissed: ((DialogFragment) -> Unit)? = null
        ): Boolean {
            val item = ReadingSummarizer.summarizeNow()
            if (NotificationHelper2.isNotificationEnabled(Ktx.appContext)) {
                onAllowed?.invoke()
                return false
            }
            activity ?: return false
            if (activity !is AppCompatActivity) return false
            // The caller may be on a background dispatcher, and fragment transactions must run on
            // the main thread.
            withContext(Dispatchers.Main) {
                NoticeGuideDialog(item.first as MeasureType, onAllowed, onDismissed)
                    .showDialog(activity.supportFragmentManager)
            }
            return true
        }

        /**
         * Cases in order: notifications on and API 33 → onAllowed at once. Notifications on but
         * full-screen intents denied on API 34 → reaches the final else and still calls onAllowed.
         * Notifications off and last shown yesterday → time stored, sheet shown. Off and already
         * shown today → onAllowed. A non-AppCompat activity gets neither a sheet nor a callback.
         */
        fun checkShowGuideMeasureOne(
            activity: Activity?,
            type: MeasureType,
            onAllowed: (() -> Any?)? = null,
            onDismissed: ((DialogFragment) -> Unit)? = null
        ) {
            if (NotificationHelper2.isNotificationEnabled(Ktx.appContext)) {
                if (Build.VERSION.SDK_INT < 34 ||
                    (android.os.Build.VERSION.SDK_INT < 34 || (PressureApp.INSTANCE.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).canUseFullScreenIntent())
                ) {
                    onAllowed?.invoke()
                    return
                }
            }
            if (activity is AppCompatActivity) {
                if (!NotificationHelper2.isNotificationEnabled(Ktx.appContext)) {
                    val currentTimeMillis = TimeUtils.now()
                    val measureNoticeGuideTime = SettingsCache.lastShowMeasureNoticeGuideTime
                    // The guide is shown at most once per day
                    if (!DateUtils.isSameDay(currentTimeMillis, measureNoticeGuideTime)) {
                        // The time is stored before the sheet appears, so a second call on the
                        // same day skips it even if the user closed it without enabling
                        // notifications.
                        SettingsCache.setLastShowMeasureNoticeGuideTime(TimeUtils.now())
                        NoticeGuideDialog(type, onAllowed, onDismissed).showDialog(activity.supportFragmentManager)
                    } else {
                        onAllowed?.invoke()
                    }
                } else {
                    onAllowed?.invoke()
                }
            }
        }
    }

    override fun initView(view: View) {
        Agent.logFirebaseEvent("AllowNotice_Dialog_Show")
        binding?.apply {
            tvCancel.setDebouncedClick {
                dismiss()
            }
            tvOpen.setDebouncedClick {
                val context = requireContext()
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                )
            }
            llSet.setDebouncedClick {
                val context = root.context
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every close, whether from the cancel button or the automatic dismiss in
        // onResume.
        onDismissed?.invoke(this)
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        if (NotificationHelper2.isNotificationEnabled(context)) {
            // Resetting both stored times moves them off today's date, so the same-day checks no
            // longer hold back a later guide.
            SettingsCache.setLastShowNoticeGuideTime(0)
            SettingsCache.setLastShowMeasureNoticeGuideTime(0)

            Agent.logFirebaseEvent("AllowNotice_Dialog_Open_Success")

            LiveServiceNormal.foreground()

            RemoteConfigHelper.deleteFirebaseToken()
            dismiss()
        }
    }
}
