/*
 * Non-cancelable bottom sheet asking for a 1-to-5 star rating. After first layout, the guide image
 * pulses once. Tapping a star stops the pulse and animates that many stars in, one after another.
 * A score of 4 or 5 dismisses the sheet after the animation. Any close cancels the pulse and
 * passes this sheet to onDismissed.
 */
package com.bp.healthtracker.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogScoreGuideBinding
import com.facebook.appevents.h
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import app.dispatch.CallbackHandler
import app.dispatch.MainActivityEventHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.setDebouncedClick

class ScoreGuideDialog(
    val scoreData: MainActivityEventHandler,
    var onDismissed: CallbackHandler?
) : BaseVbBottomSheetDialogFragment<DialogScoreGuideBinding>() {

    /**
     * Lazy and filled from binding on first access, so it must first be read while the binding is
     * set; otherwise it stays empty for the sheet's life.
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
    /**
     * Scales the guide image down to 0.8 and back over 800 ms.
     */
    private val animatorSet by lazy {
        AnimatorSet().apply {
            binding?.let {
                playTogether(
                    ObjectAnimator.ofFloat(it.ivGuide, View.SCALE_X, 1f, 0.8f, 1f),
                    ObjectAnimator.ofFloat(it.ivGuide, View.SCALE_Y, 1f, 0.8f, 1f)
                )
            }
            duration = 800
        }
    }

    /**
     * Score of the last accepted tap, read by the completion callback once the stars finish.
     */
    var pendingScore: Int = 0

    override fun initView(view: View) {
        isCancelable = false
        binding?.tvContent?.text = getString(R.string.blood_pressure_Rate2, getString(R.string.pressure_app_name))

        binding?.ivClose?.setDebouncedClick {
            dismiss()
        }

        binding?.ivStar1?.setDebouncedClick {
            updateScore(1)
        }
        binding?.ivStar2?.setDebouncedClick {
            updateScore(2)
        }
        binding?.ivStar3?.setDebouncedClick {
            updateScore(3)
        }
        binding?.ivStar4?.setDebouncedClick {
            updateScore(4)
        }
        binding?.ivStar5?.setDebouncedClick {
            updateScore(5)
        }
        binding?.ivStar5?.run {
            // Waiting for the first pre-draw means the pulse starts only after the views are laid
            // out.
            OneShotPreDrawListener.add(this) {
                animatorSet.start()
            }
        }
    }

    fun updateScore(score: Int) {
        if (animatorSet.isRunning) {
            animatorSet.cancel()
            binding?.let { h.p(it.ivGuide, false) }
        }
        // Scores 4 and 5 close the sheet after the animation; 1 to 3 leave it open for another
        // tap.
        animateScore(score) {
            if (pendingScore >= 4) {
                dismiss()
            }
        }
    }

    fun animateScore(score: Int, onDone: Runnable) {
        if (score == 0) return
        try {
            // A tap while any star is still scaling is ignored, and pendingScore keeps the earlier
            // value.
            if (animatorSets.any { it.isRunning }) return
            starViews.map { it.apply {
                alpha = 1f
                scaleX = 0f
                scaleY = 0f
            } }
            pendingScore = score
            // Starts are 200 ms apart: a score of 5 starts stars at 0, 200, 400, 600 and 800 ms
            // and runs onDone after about 1000 ms. lifecycleScope drops the sequence if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                animatorSets.take(score).forEach {
                    it.start()
                    delay(200)
                }
                onDone.run()
            }
        } catch (e: Exception) {
        }
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            if (animatorSet.isRunning) {
                animatorSet.cancel()
            }
            onDismissed?.invoke(this)
        } catch (e: Exception) {
        }
    }
}
