/*
 * Non-cancelable bottom sheet that scales all five stars in, one after another, as soon as it
 * opens. OK, cancel and close each just dismiss, and onDismiss passes this sheet to onDismissed.
 */
package com.bp.healthtracker.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import com.bp.healthtracker.databinding.DialogScoreSecondGuideBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import app.dispatch.ActionHandler
import app.dispatch.CallbackHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.AppCoroutineScope
import loading.setDebouncedClick

class ScoreGuideSecondDialog(
    private val scoreData: ActionHandler,
    var onDismissed: CallbackHandler?
) : BaseVbBottomSheetDialogFragment<DialogScoreSecondGuideBinding>() {

    /**
     * Lazy and filled from binding; its first read happens inside initView, while the binding is
     * set.
     */
    val starViews by lazy {
        arrayListOf<ImageView>().apply {
            binding?.let { addAll(listOf(it.ivStar1, it.ivStar2, it.ivStar3, it.ivStar4, it.ivStar5)) }
        }
    }
    val animatorSets by lazy {
        starViews.mapTo(ArrayList()) { star ->
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(star, View.SCALE_X, 0f, 1f),
                    ObjectAnimator.ofFloat(star, View.SCALE_Y, 0f, 1f)
                )
                duration = 200
            }
        }
    }

    override fun initView(view: View) {
        isCancelable = false
        binding?.run {
            tvOk.isEnabled = false
            ivClose.setDebouncedClick {
                dismiss()
            }
            tvOk.setDebouncedClick {
                dismiss()
            }
            tvCancel.setDebouncedClick {
                dismiss()
            }
            // The OK button becomes usable once the star animation has finished
            val onDone = Runnable { binding?.tvOk?.isEnabled = true }
            // Because run is inline, this return leaves initView itself.
            if (animatorSets.any { it.isRunning }) return
            starViews.forEach { it.apply {
                alpha = 1f
                scaleX = 0f
                scaleY = 0f
            } }
            // AppCoroutineScope is not tied to this sheet, so the sequence can still finish after
            // dismissal; onDone reads binding with a safe call. The last star starts at 800 ms,
            // and onDone runs after about 1000 ms.
            AppCoroutineScope.scope.launch {
                animatorSets.forEach {
                    it.start()
                    delay(200)
                }
                onDone.run()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke(this)
    }
}
