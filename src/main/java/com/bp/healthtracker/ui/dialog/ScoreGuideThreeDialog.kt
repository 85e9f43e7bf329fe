package com.bp.healthtracker.ui.dialog

import android.animation.AnimatorSet
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import app.callbacks.AnimationCallback
import coroutine.CoroutineLauncher
import app.dialog.AnimatorSetSequenceCoroutine
import app.dialog.ScoreGuideThreeItemsSupplier
import app.dispatch.CallbackHandler
import app.dispatch.MainActivityEventHandler
import app.sleep.UiCallback
import app.text.TextWatcherAdapter
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogScoreThreeGuideBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import loading.AppCoroutineScope
import loading.debouncedClick
import java.util.ArrayList

/**
 * Bottom sheet that can't be cancelled by back press or outside tap; tvOk starts disabled.
 */
class ScoreGuideThreeDialog(
    private val targetIndex: Int,
    private val scoreData: MainActivityEventHandler?,
    var onDismissCallback: CallbackHandler?
) : BaseVbBottomSheetDialogFragment<DialogScoreThreeGuideBinding>() {

    /** Cancel handling set by whoever opens the sheet; the submit (UiCallback kind 8) clears it. */
    var onCancel: (() -> Unit)? = null

    /** Gets the typed feedback when OK is tapped. */
    var onSubmit: ((String) -> Unit)? = null

    private val dotViews by lazy(ScoreGuideThreeItemsSupplier(this, 0))
    private val dotAnimators by lazy(ScoreGuideThreeItemsSupplier(this, 1))


    override fun initView(view: View) {
        // Back press and outside taps no longer dismiss, so ivClose and tvOk are the only exits.
        isCancelable = false
        isFullScreenDarkPadding = true
        binding?.apply {
            tvOk.isEnabled = false
            tvContent.text =
                getString(R.string.blood_pressure_Rate10, getString(R.string.pressure_app_name))
            tvTipPrompt.text =
                getString(R.string.blood_pressure_Rate9, getString(R.string.pressure_app_name))


            ivClose.debouncedClick{
                dismiss()
            }
            tvOk.debouncedClick(UiCallback(8, this@ScoreGuideThreeDialog, this))
            etView.addTextChangedListener(TextWatcherAdapter(this, 2))

            val animationCallback = AnimationCallback(21)
            val currentValue = targetIndex
            // A targetIndex of 0 plays no dot animation at all.
            if (currentValue != 0) {
                // Skip a restart while any dot animator is running, so two sequences never
                // overlap.
                val isAnimating = (dotAnimators as ArrayList<AnimatorSet>).any { it.isRunning }
                if (!isAnimating) {
                    // 重置所有点的状态
                    (dotViews as ArrayList<ImageView>).forEach { dot ->
                        dot.alpha = 1f
                        // Dots are fully opaque but at zero scale, so the sequence grows them from
                        // nothing.
                        dot.scaleX = 0f
                        dot.scaleY = 0f
                    }

                    // 启动动画协程
                    CoroutineLauncher.launch(
                        AppCoroutineScope,
                        block = AnimatorSetSequenceCoroutine(this@ScoreGuideThreeDialog, currentValue, animationCallback, null),
                    )
                }
            }
        }
    }
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal on every dismiss path, including ivClose.
        onDismissCallback?.invoke(this)
    }
}
