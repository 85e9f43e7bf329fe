/*
 * Collects the title, content, icon, button labels, callbacks and cancelability for a
 * CommonTipDialog, then copies them onto a new dialog when show is called. Setters may be called
 * in any order before show; changes made afterwards do not reach a dialog already shown.
 */
package app.dialog

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.bp.healthtracker.ui.dialog.CommonTipDialog
import com.frame.mvvm.base.Ktx

class CommonTipBuilder {
    val title: String
    val content: String
    val iconRes: Int?

    var confirmText: String? = null
    var cancelText: String? = null

    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    var cancelable: Boolean = true // 默认设置为允许点击外部消失

    // 构造函数支持字符串
    constructor(title: String, content: String, iconRes: Int?) {
        this.title = title
        this.content = content
        this.iconRes = iconRes
    }

    // 构造函数支持资源 ID
    constructor(@StringRes title: Int, @StringRes content: Int, iconRes: Int?) {
        this.title = Ktx.appContext.getString(title)
        this.content = Ktx.appContext.getString(content)
        this.iconRes = iconRes
    }


    fun setConfirmText(@StringRes confirmTextRes: Int, callback: (() -> Any?)?): CommonTipBuilder {
        this.confirmText = Ktx.appContext.getString(confirmTextRes)
        // Wraps a callback returning any value into a Unit-returning one; passing null clears it.
        this.confirmCallback = callback?.let { { it() } }
        return this
    }

    fun setCancelText(@StringRes cancelTextRes: Int, callback: (() -> Any?)?): CommonTipBuilder {
        this.cancelText = Ktx.appContext.getString(cancelTextRes)
        this.cancelCallback = callback?.let { { it() } }
        return this
    }

    fun show(fragmentManager: FragmentManager) {
        val dialog = CommonTipDialog(title, content, iconRes)
        dialog.onConfirmClick = confirmCallback
        dialog.confirmText = confirmText
        // The cancel label and callback fill the dialog's close and secondary-button slots.
        dialog.onCloseClick = cancelCallback
        dialog.secondaryButtonText = cancelText
        dialog.onDismissCallback = null
        dialog.isCancelable = cancelable

        dialog.show(fragmentManager, "")
    }
}
