/*
 * Onboarding screen for choosing the blood glucose unit, with a sliding indicator under the mmol/L
 * and mg/dL labels and a native ad. initView logs the show event, marks the label of the unit
 * GlucoseHelper holds, attaches SugarUnitClickHandler to both icons and the next button, loads the
 * ad and sets the button text, then posts animateUnitSwitch. animateUnitSwitch reads the stored
 * unit again and slides the indicator to the matching side, so calling it after the stored unit
 * changes moves the indicator to match.
 */
package com.bp.healthtracker.ui.activity

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.evtevex.AdHelper
import app.ads.tracking.Agent
import app.util.DimensionUtils
import com.ads.base.model.NativeViewType
import com.ads.base.model.ShowType
import ads.listener.DefaultAdListener
import com.bp.healthtracker.R
import app.splash.SugarUnitClickHandler
import com.bp.healthtracker.databinding.ActivitySugarUnitSelectBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import loading.setDebouncedClick
import news.GlucoseHelper
import news.GlucoseUnit

class SugarUnitSelectActivity : BaseActivity<BaseViewModel, ActivitySugarUnitSelectBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        Agent.logFirebaseEvent("NewUserGuide_Sugar_Unit_Select_Show")

        binding.run {
            // The label of the stored unit starts selected. The animation listeners below change the
            // selection when the indicator actually moves.
            tvMm.isSelected = GlucoseHelper.getUnit() == GlucoseUnit.MMOL_L
            tvMg.isSelected = !tvMm.isSelected

            // The icons store mmol/L or mg/dL and move the indicator (SugarUnitClickHandler 0, 1).
            ivMm.setDebouncedClick(SugarUnitClickHandler(this@SugarUnitSelectActivity, 0))
            ivMg.setDebouncedClick(SugarUnitClickHandler(this@SugarUnitSelectActivity, 1))
            tvNext.setDebouncedClick(SugarUnitClickHandler(this@SugarUnitSelectActivity, 2))
            val ad = adContainer.rlAd
            AdHelper.showNativeMix(ad, NativeViewType.Native1, "Sugar_Unit_Select", object : DefaultAdListener() {
                // The placeholder background goes once the ad is shown.
                override fun onShow(type: ShowType?) {
                    adContainer.viewBg.visibility = View.GONE
                }
            })
            tvNext.setText(
                if (MainActivity.isDestroy)
                    R.string.blood_pressure_Continue
                else
                    R.string.blood_pressure_Confirm
            )

            // Posting to the root waits until layout has run, so indicator.width is measured by
            // the time animateUnitSwitch adds it to the offset.
            root.post { animateUnitSwitch() }
        }
    }

    /**
     * The indicator moves only when it is on the wrong side: translationX 0 is the mmol/L position
     * and any other value the mg/dL one. When it is already in place, no animation runs and the
     * labels keep the selection made in initView.
     */
    fun animateUnitSwitch() {
        binding.run {
            val indicator = indicator

            if (GlucoseHelper.getUnit() == GlucoseUnit.MMOL_L) {
                // The comparison is exact, so any nonzero offset, even partway through an earlier
                // slide, counts as the mg/dL side and is animated back.
                if (indicator.translationX != 0f) {
                    indicator.animate()
                        .setDuration(300)
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                tvMm.setSelected(true)
                                tvMg.setSelected(false)
                            }

                            override fun onAnimationEnd(animation: Animator) {

                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        .translationX(0f)
                }
            } else {
                if (indicator.translationX == 0f) {
                    // The offset is 12 dp converted by DimensionUtils.dp2px plus the indicator's
                    // own width; for example, a 120 px indicator with 36 px for 12 dp gives
                    // translationX 156.
                    val width = DimensionUtils.dp2px(this@SugarUnitSelectActivity, 12) + indicator.width
                    indicator.animate()
                        .setDuration(300)
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                tvMm.setSelected(false)
                                tvMg.setSelected(true)
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        .translationX(width.toFloat())
                }
            }
        }
    }

    companion object {
        const val defaultUnitIndex = 0
    }
}
