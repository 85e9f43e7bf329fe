/*
 * Bottom sheet for editing one medication's amounts and unit. Fields are pre-filled from
 * medicationInfo when it is not null; otherwise they keep the layout's contents. Save parses the
 * two amounts and hands a DosageInfo to onSave. Delete calls onDelete, and Cancel only closes.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.bp.healthtracker.databinding.DialogMedicineInfoBinding
import com.bp.healthtracker.db.entity.MedicationInfoEntity
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment

class MedicineInfoBottomDialog(
    val medicationInfo: MedicationInfoEntity?,
    val onSave: (DosageInfo) -> Unit,
    private val onDelete: () -> Unit
) : BaseVbBottomSheetDialogFragment<DialogMedicineInfoBinding>() {

    val onDismissCallback: (() -> Unit)? = null

    override fun initView(view: View) {
        binding?.apply {
            medicationInfo?.let {
                tvName.setText(it.name)
                tvAll.setText(it.all.toString())
                tvOnce.setText(it.once.toString())
                tvUnit.setText(it.unit)
            }

            btnSave.setOnClickListener {
                // Argument order is unit, all, once. The tap is ignored if tvAll or tvOnce is empty
                // or not a number.
                val all = tvAll.text.toString().toFloatOrNull() ?: return@setOnClickListener
                val once = tvOnce.text.toString().toFloatOrNull() ?: return@setOnClickListener
                // Example: tvAll "2.5", tvOnce "0.5" and unit "mg" give DosageInfo("mg", 2.5f,
                // 0.5f). "abc" in tvAll returns early and the sheet stays open.
                onSave(DosageInfo(tvUnit.text.toString(), all, once))
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnDelete.setOnClickListener {
                // onDelete runs before dismiss, with no confirmation step in this sheet.
                onDelete()
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
