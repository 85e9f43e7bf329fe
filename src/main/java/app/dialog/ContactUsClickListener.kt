/*
 * Handles ContactUsDialog clicks: kind 0 only dismisses, while any other kind dismisses and copies
 * the support address to the clipboard as plain text.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import app.common.toast.ToastUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.dialog.ContactUsDialog

class ContactUsClickListener(val dialog: ContactUsDialog, val kind: Int) : Function1<android.view.View, Unit> {
    override fun invoke(v: android.view.View) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> {
                dialog.dismiss()
                       val cm = v.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                       cm.setPrimaryClip(ClipData.newPlainText("", "support@mail.example"))
                       // Android 13 and newer show their own clipboard confirmation, so the toast
                       // appears only up to API 32.
                       if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                           ToastUtils.show(R.string.blood_pressure_CopySeccess)
                       }
            }
        }
    }
}
