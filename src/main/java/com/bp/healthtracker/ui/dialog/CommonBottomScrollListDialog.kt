/*
 * Bottom sheet that fills a wheel with the given items and starts it at the entry equal to
 * selectStr. On OK it hands the wheel's current position to onClick and then dismisses itself.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.bp.healthtracker.databinding.DialogCommonBottomScrollListBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import loading.setDebouncedClick

class CommonBottomScrollListDialog(
    list:ArrayList<Any>,
    selectStr: String,
    onClick: (selectedItem:Any) -> Unit
)
    : BaseVbBottomSheetDialogFragment<DialogCommonBottomScrollListBinding>() {
    val onDismissCallback:(() -> Unit)? = null
    val items = list
    val selectedItem = selectStr
    val onItemSelected:((item:Any)->Unit)? = onClick
    override fun initView(view: View) {
        binding?.run {
            wheelView.setData(items)
            // indexOf compares with equals, so a selectStr that is not in the list gives -1.
            var index = items.indexOf(selectedItem)
            // Posted to the view's queue, so the default position is set after the current pass,
            // once the data has been applied.
            wheelView.post {
                wheelView.setDefaultPosition(index)
            }


            tvOk.setDebouncedClick {
                onItemSelected?.run {
                    // The wheel's current position is passed: every caller (UiCallback kinds 14, 17,
                    // 18, 21, MeasureAttrClickListener, room.h) reads an Int index.
                    invoke(wheelView.currentPosition)
                }
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.run{
            invoke()
        }
    }
}
