/*
 * Bottom sheet that sends the user to system settings to allow full-screen notification intents,
 * and closes itself once that permission is granted. The buttons only open settings screens and
 * get no result back. onResume re-checks the permission when the user returns. The brand check in
 * initView picks which of two notification-settings rows is shown.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.databinding.DialogGuideFullNotifyPerBinding
import com.bp.healthtracker.service.LiveServiceNormal
import com.bumptech.glide.f
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import loading.setDebouncedClick
import app.remoteconfig.RemoteConfigHelper
import app.ads.tracking.Agent

class NoticeFullGuideDialog() :
    BaseVbBottomSheetDialogFragment<DialogGuideFullNotifyPerBinding>() {


    override fun initView(view: View) {
        Agent.logFirebaseEvent("AllowNotice_FSI_Dialog_Show")
        binding?.apply {
            tvCancel.setDebouncedClick {
                dismiss()
            }
            tvOpen.setDebouncedClick {
                // The full-screen intent settings action and its permission check exist only from
                // API 34, so on older systems this click opens nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT)
                        .setData(Uri.parse("package:" + requireContext().packageName))
                    startActivity(intent)
                }

            }
            flSet1.setDebouncedClick {
                val context = root.context
                context.startActivity(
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
            val brand = Build.BRAND
            f.q("Build.BRAND $brand")
            // Exact, case-sensitive compare against one brand string. On a match, flSet1 is GONE
            // and llSet plus viewSetGuide are VISIBLE. For every other brand, flSet1 is VISIBLE
            // and the other two are GONE.
            flSet1.visibility = if (brand != "samsung") View.VISIBLE else View.GONE
            llSet.visibility = if (flSet1.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            viewSetGuide.visibility = if (llSet.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    override fun onResume() {
        super.onResume()
        // Leaving for settings pauses this sheet, so onResume is where the grant is re-checked.
        // While it is still denied, the sheet simply stays open.
        if (Build.VERSION.SDK_INT >= 34) {
            val canUseFullScreenIntent = (PressureApp.INSTANCE.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).canUseFullScreenIntent()
            if (canUseFullScreenIntent) {
                Agent.logFirebaseEvent("AllowNotice_FSI_Dialog_Open_Success")
                LiveServiceNormal.foreground()
                RemoteConfigHelper.deleteFirebaseToken()

                dismiss()
            }
        }
    }
}
