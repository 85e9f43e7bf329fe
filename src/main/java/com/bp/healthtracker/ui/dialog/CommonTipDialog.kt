/*
 * Tip dialog that shows a plain title, HTML-rendered content, a confirm button and an optional
 * second button. The binding is inflated in onCreate after the style is set, and onCreateView only
 * returns its root. Clicks go to TipDialogClickListener with this dialog and 0 for confirm or 1
 * for the second button. onDismissCallback fires from the overridden dismiss().
 */
package com.bp.healthtracker.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogCommonTipBinding
import com.frame.mvvm.base.fragment.BaseDialogFragment
import app.dialog.TipDialogClickListener

class CommonTipDialog(title:String?,htmlContent:String?,confirmBackgroundRes:Int?) : BaseDialogFragment(){
    val title:String? = title
    val htmlContent:String? = htmlContent
    val confirmBackgroundRes:Int? = confirmBackgroundRes

    lateinit var mViewBind: DialogCommonTipBinding
    var secondaryButtonText:String? = null
    var onCloseClick:(()->Unit)? = null
    var confirmText:String? = null
    var onConfirmClick:(()->Unit)? = null
    var onDismissCallback:(()->Unit)? = null

    /**
     * onDismissCallback runs only on an explicit dismiss() call. A close that does not pass
     * through dismiss() skips it.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissCallback?.run {
            invoke()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog exists, and reading layoutInflater on the next line
        // can create the dialog, so this order matters.
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
        mViewBind = DialogCommonTipBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBind.tvTitle.text = title
        mViewBind.tvContent.text = Html.fromHtml(htmlContent)
        val mConfirmText = confirmText ?: getString(R.string.blood_pressure_Confirm)
        mViewBind.tvConfirm.text = mConfirmText
        mViewBind.tvConfirm.setOnClickListener(
            TipDialogClickListener(this@CommonTipDialog,
                0)
        )
        // The elvis branch runs only when secondaryButtonText is null, because the first block
        // ends in setOnClickListener, which yields Unit rather than null. With a second button the
        // spacer is hidden; without one it is shown.
        secondaryButtonText?.run {
            mViewBind.tvClose.visibility = View.VISIBLE
            mViewBind.space.visibility = View.GONE
            mViewBind.tvClose.text = secondaryButtonText
            mViewBind.tvClose.setOnClickListener(
                TipDialogClickListener(
                    this@CommonTipDialog,
                    1
                )
            )
        }?:run {
            mViewBind.space.visibility = View.VISIBLE
            mViewBind.tvClose.visibility = View.GONE
        }

        // A null confirmBackgroundRes keeps the layout's own confirm background.
        confirmBackgroundRes?.run {
            mViewBind.tvConfirm.setBackgroundResource(this)
        }
    }
}
