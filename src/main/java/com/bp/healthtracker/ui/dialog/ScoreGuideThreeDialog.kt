/*
 * Shows a non-cancelable rating bottom sheet with a text box and an OK button, and plays a dot
 * animation in a coroutine when targetIndex is nonzero. initView wires the close icon to dismiss,
 * OK to UiCallback kind 8 and the text box to TextWatcherAdapter kind 2, and OK starts disabled.
 * The dot views and their animators come lazily from ScoreGuideThreeItemsSupplier. onDismiss hands
 * this dialog to onDismissCallback, so clearing that callback before dismissing skips it.
 */
package com.bp.healthtracker.ui.dialog

import android.animation.AnimatorSet
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import app.background.jobs.TaskRunner as AnimationCallback
import coroutine.CoroutineLauncher
import app.dialog.animatorSetSequenceCoroutine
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
 * A targetIndex of 0 skips the animation; any other value is passed unchanged to
 * animatorSetSequenceCoroutine.
 */
class ScoreGuideThreeDialog(
    private val targetIndex: Int,
    private val scoreData: MainActivityEventHandler?,
    var onDismissCallback: CallbackHandler?
) : BaseVbBottomSheetDialogFragment<DialogScoreThreeGuideBinding>() {

    /**
     * The submit (UiCallback kind 8) names the dismiss callback onCancel and clears it first, so a
     * submitted rating does not also run the dismiss path.
     */
    var onCancel: CallbackHandler?
        get() = onDismissCallback
        set(value) { onDismissCallback = value }

    /** Gets the typed feedback when OK is tapped: scoreData sends it (MainActivityEventHandler kind 1). */
    val onSubmit: ((String) -> Unit)?
        get() = scoreData?.let { handler -> { text: String -> handler.invoke(text); Unit } }

    /**
     * Both lazies use the same supplier class, told apart by the second argument: 0 for the dot
     * ImageViews and 1 for their AnimatorSets. initView casts each result to an ArrayList.
     */
    val dotViews by lazy(ScoreGuideThreeItemsSupplier(this, 0))
    val dotAnimators by lazy(ScoreGuideThreeItemsSupplier(this, 1))


    override fun initView(view: View) {
        // Outside taps and the back key no longer close the sheet, so it closes only through
        // dismiss() calls such as the one on ivClose.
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
            if (currentValue != 0) {
                // No restart happens while any dot animation is still running, so a repeated
                // initView does not reset dots in the middle of a sequence.
                val isAnimating = (dotAnimators as ArrayList<AnimatorSet>).any { it.isRunning }
                if (!isAnimating) {
                    // 重置所有点的状态
                    (dotViews as ArrayList<ImageView>).forEach { dot ->
                        dot.alpha = 1f
                        // With scale 0 and full alpha, each dot starts invisible, and the launched
                        // sequence begins from this state.
                        dot.scaleX = 0f
                        dot.scaleY = 0f
                    }

                    // 启动动画协程
                    CoroutineLauncher.launch(
                        AppCoroutineScope,
                        block = { animatorSetSequenceCoroutine(currentValue, animationCallback) },
                    )
                }
            }
        }
    }
    /**
     * super runs first, and only then does the callback receive this dialog.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke(this)
    }
}
