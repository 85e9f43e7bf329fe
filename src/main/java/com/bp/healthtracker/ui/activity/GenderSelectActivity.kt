/*
 * Onboarding screen for gender and birth date. Both values start from SettingsCache and stay in
 * memory until OK writes them back. Taps on the male or female label set genderIndex and slide a
 * selector horizontally between two positions. OK and Skip both end in jumpToMain, which either
 * just finishes or hands a MainActivity intent to the interstitial ad check. The toolbar, Skip
 * button and exit path change with MainActivity.isDestroy.
 */
package com.bp.healthtracker.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.healthtracker.deferred.ActionInvoker
import app.evtevex.AdHelper
import app.pressure.AdCallbackWrapper
import com.ads.base.model.NativeViewType
import com.ads.base.model.ShowType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityGenderSelectBinding
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.RetentionData
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.remoteconfig.RemoteConfigHelper as ConfigStore
import news.DeeplinkKeys
import display.dp2px
import app.common.toast.GsonHolder
import app.splash.BirthdayPickerHandler
import app.splash.GenderSelectColorUpdater
import app.healthtracker.callbacks.AdPlaceholderListener
import app.analytics3.SettingsCache
import app.api.Gender
import app.api.UserSession
import app.common.toast.DateFormatter
import loading.debouncedClick
import java.util.Calendar
import java.util.Date

class GenderSelectActivity : ToolbarActivity<BaseViewModel, ActivityGenderSelectBinding>() {
    /**
     * A value of 0 counts as unset, and initView replaces it with a derived default.
     */
    var birthTimeMillis: Long = SettingsCache.birthTime

    /**
     * tvMale sets 0 and tvFemale sets 1; animateGenderSelection treats a value equal to
     * Gender.Male.ordinal as male and any other value as female.
     */
    var genderIndex: Int = SettingsCache.gender

    init {
        lazy(ActionInvoker(this, 9))
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (SettingsCache.isNewUser) {
            AdHelper.manager.retentionData = RetentionData(PushObject.RETENTION_2)
        }
        SettingsCache.onGenderGuideShown()

        // Default birth time is now minus getUsageDays() years; for example, a return of 30 puts
        // it 30 years before the current date.
        if (birthTimeMillis == 0L) {
            val today = Calendar.getInstance()
            val age = UserSession.getUsageDays()
            today.add(Calendar.YEAR, -age)

            birthTimeMillis = today.timeInMillis
        }

        intent?.getStringExtra("key_push_from_in")?.let {
            val pushFrom = GsonHolder.getGson().fromJson(it, Pair::class.java) as Pair<*, *>
            val pairs = arrayOf(
                "Style" to if (DeeplinkKeys.fromDeeplink) "Deeplink" else "Organic",
                "Function" to pushFrom.first.toString(),
                "From" to pushFrom.second.toString()
            )
        }

        setToolbarTitle(getString(R.string.blood_pressure_Age))
        // If isDestroy is true, the screen keeps Skip and applies the toolbar style. Otherwise
        // Skip is hidden and OK reads Confirm, which matches jumpToMain just finishing in that
        // case.
        if (MainActivity.isDestroy) {
            applyToolbarStyle(this)
        } else {
            binding.tvSkip.visibility = View.GONE
            binding.tvOk.text = getString(R.string.blood_pressure_Confirm)
        }

        // The selector is always drawn as selected; its translationX, not this flag, shows which
        // gender is chosen.
        binding.viewSelector.isSelected = true
        val birthday = DateFormatter.format(Date(birthTimeMillis), "yyyy.MMM dd")
        binding.tvAge.text = birthday

        binding.tvMale.debouncedClick {
            genderIndex = 0
            animateGenderSelection()
        }

        binding.tvFemale.debouncedClick {
            genderIndex = 1
            animateGenderSelection()
        }

        binding.ivAgeBg.debouncedClick(BirthdayPickerHandler(this, binding, 1))

        // Gender and birth time are saved only here; Skip leaves SettingsCache unchanged.
        binding.tvOk.debouncedClick {
            SettingsCache.setGender(genderIndex)
            SettingsCache.setBirthTime(birthTimeMillis)

            jumpToMain()
        }

        binding.tvSkip.debouncedClick {
            jumpToMain()
        }

        // Native ad for the Age_Select placement is rendered into layoutAd.rlAd, with
        // AdPlaceholderListener given the binding and mode 7.
        AdHelper.showNative(
            binding.layoutAd.rlAd,
            NativeViewType.Native1,
            "Age_Select",
            ShowType.Mix,
            AdPlaceholderListener(binding, 7)
        )
    }

    override fun onStart() {
        super.onStart()

        // The 500 ms delay runs after the view is attached, so selector.width is laid out before
        // the female offset is computed from it. The selector is then moved to match the stored
        // genderIndex.
        binding.root.postDelayed({
            animateGenderSelection()
        }, 500)
    }

    /**
     * translationX 0 is the male position and selector width plus 14 dp is the female position. If
     * the selector already sits at the target, the label flags are set at once. Otherwise a 300 ms
     * slide runs, and the flags flip only in onAnimationEnd. GenderSelectColorUpdater receives
     * every frame with the offset oldX and the target index, 0 or 1.
     */
    fun animateGenderSelection() {
        val femaleView = binding.tvFemale
        val maleView = binding.tvMale
        val selector = binding.viewSelector
        if (genderIndex == Gender.Male.ordinal) {
            // Already at the male position, so no animation is needed.
            if (selector.translationX == 0f) {
                maleView.isSelected = true
                femaleView.isSelected = false
            } else {
                // Current offset, the starting point of the slide back to 0, is passed to the
                // color updater.
                val oldX = selector.translationX
                selector.animate().setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            binding.tvMale.isSelected = true
                            binding.tvFemale.isSelected = false
                        }
                    })
                    .setUpdateListener(GenderSelectColorUpdater(binding, oldX, this, 0))
                    .translationX(0f) // 重置回初始位置
            }
        } else {
            // Only a selector still at 0 is moved; any nonzero offset is taken as already at the
            // female position.
            if (selector.translationX == 0f) {
                // Female offset: for example, if dp2px returns 28 and the selector is 100 px wide,
                // the target is 128 px.
                val oldX = (dp2px(this, 14) + selector.width).toFloat()
                selector.animate().setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            binding.tvMale.isSelected = false
                            binding.tvFemale.isSelected = true
                        }
                    })
                    .setUpdateListener(GenderSelectColorUpdater(binding, oldX, this, 1))
                    .translationX(oldX)
            } else {
                maleView.isSelected = false
                femaleView.isSelected = true
            }
        }
    }

    /**
     * When MainActivity.isDestroy is false the screen just closes. Otherwise an intent for
     * MainActivity is built that carries every extra of this screen's launching intent. It is
     * passed, with placement Age_Select and the ad decision, to checkInterstitialSupplement, whose
     * AdCallbackWrapper receives it with mode 3.
     */
    fun jumpToMain() {
        if (!MainActivity.isDestroy) {
            finish()
            return
        }

        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        intent.putExtras(getIntent())
        // Deeplink launches never request the ad. Otherwise the remote value UserGuid_AD_Show must
        // be exactly 1, so 0 or any other number turns it off.
        val showAd = if (DeeplinkKeys.fromDeeplink) {
            false
        } else {
            ConfigStore.getInt("UserGuid_AD_Show") == 1
        }
        AdHelper.checkInterstitialSupplement(
            this,
            "Age_Select",
            showAd,
            AdCallbackWrapper(this, intent, 3)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun isRemoveAdGuideEnabled(): Boolean {
        return false
    }
}
