/*
 * Bottom sheet offering four sleep-timer options. Each row reports its MusicTimerMode through
 * onSel and then dismisses. Titles are filled from string resources, and the row matching cur gets
 * the checked icon. Nothing here stores the choice; it only reaches the caller through onSel.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.view.View
import app.analytics3.SettingsCache
import app.dialog.MusicTimerMode
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogMusicTimerBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment

/**
 * cur marks the current choice. onSel receives the tapped mode before the sheet closes. The
 * defaults give the no-argument constructor the system uses to re-create the sheet; the stored
 * mode is marked then, and a tap only closes it.
 */
class MusicTimerBottomDialog(
    private val cur: MusicTimerMode = MusicTimerMode.valueOf(SettingsCache.musicTimerType),
    private val onSel: (MusicTimerMode) -> Unit = {}
) : BaseVbBottomSheetDialogFragment<DialogMusicTimerBinding>() {

    val onDismissCallback: (() -> Unit)? = null

    override fun initView(view: View) {
        binding?.apply {
            // In every row onSel runs before dismiss, so the caller gets the mode while the sheet
            // is still attached.
            itemOff.root.setOnClickListener {
                onSel(MusicTimerMode.CANCEL)
                dismiss()
            }
            item15.root.setOnClickListener {
                onSel(MusicTimerMode.MIN15)
                dismiss()
            }
            item30.root.setOnClickListener {
                onSel(MusicTimerMode.MIN30)
                dismiss()
            }
            item60.root.setOnClickListener {
                onSel(MusicTimerMode.MIN60)
                dismiss()
            }

            // The off row uses its own string, while the timed rows share one format string filled
            // with the minute count, e.g. "15".
            itemOff.tvTitle.text = getString(R.string.blood_pressure_Sleep_Content62)
            item15.tvTitle.text = getString(R.string.blood_pressure_Sleep_Content58, "15")
            item30.tvTitle.text = getString(R.string.blood_pressure_Sleep_Content58, "30")
            item60.tvTitle.text = getString(R.string.blood_pressure_Sleep_Content58, "60")

            // Only the row for cur gets this icon, and the others keep what their layout shows.
            // For example, cur MIN30 marks item30 alone.
            var checkedIcon = R.drawable.svg_music_adopt_1
            when (cur) {
                MusicTimerMode.CANCEL -> {
                    itemOff.ivCb.setImageResource(checkedIcon)
                }
                MusicTimerMode.MIN15 -> {
                    item15.ivCb.setImageResource(checkedIcon)
                }
                MusicTimerMode.MIN30 -> {
                    item30.ivCb.setImageResource(checkedIcon)
                }
                MusicTimerMode.MIN60 -> {
                    item60.ivCb.setImageResource(checkedIcon)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
