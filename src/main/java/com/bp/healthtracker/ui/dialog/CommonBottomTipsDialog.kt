/*
 * Bottom sheet bound to the common tips layout. Once bound, it blanks its title and content and
 * clears the icon, since resource id 0 sets no image.
 */
package com.bp.healthtracker.ui.dialog

import android.view.View
import com.bp.healthtracker.databinding.DialogCommonBottomTipsBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment

class CommonBottomTipsDialog : BaseVbBottomSheetDialogFragment<DialogCommonBottomTipsBinding>() {
    override fun initView(view: View) {
        binding?.run {
            tvTitle.text = null
            tvContent.text = null
            ivIcon.setImageResource(0)
        }
    }

}
