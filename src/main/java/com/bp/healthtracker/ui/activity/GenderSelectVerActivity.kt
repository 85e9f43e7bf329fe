/*
 * Vertical form of the gender and birth date screen, with a third option. Values start from
 * SettingsCache and are saved only when OK is pressed. Taps on the male, female and other rows set
 * genderIndex to 0, 1 or 2 and slide an indicator vertically to that row. OK and Skip both go
 * through jumpToMain, which finishes or hands a MainActivity intent to the interstitial ad check.
 */
package com.bp.healthtracker.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.evtevex.AdHelper
import app.pressure.AdCallbackWrapper
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityGenderSelectVerBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.remoteconfig.RemoteConfigHelper as ConfigStore
import news.DeeplinkKeys
import handlers.ScrollChangeHandler
import app.common.toast.GsonHolder
import onboarding.BirthdayPickerVerHandler
import app.analytics3.SettingsCache
import app.api.Gender
import app.api.UserSession
import app.common.toast.DateFormatter
import loading.debouncedClick
import java.util.Calendar
import java.util.Date

class GenderSelectVerActivity : ToolbarActivity<BaseViewModel, ActivityGenderSelectVerBinding>() {
    var birthTimeMillis: Long = SettingsCache.birthTime

    var genderIndex: Int = SettingsCache.gender

    override fun initView(savedInstanceState: Bundle?) {
        SettingsCache.onGenderGuideShown()

        // Zero means no stored birth time. The default is the current date moved back by
        // getUsageDays() years, so a return of 25 gives a date 25 years ago.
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
        // If isDestroy is false, Skip is hidden and OK reads Confirm, matching jumpToMain, which
        // then only finishes.
        if (MainActivity.isDestroy) {
            applyToolbarStyle(this)
        } else {
            binding.tvSkip.visibility = View.GONE
            binding.tvOk.text = getString(R.string.blood_pressure_Confirm)
        }

        val birthday = DateFormatter.format(Date(birthTimeMillis), "yyyy.MMM dd")
        binding.tvAge.text = birthday

        // Row taps map to indices 0, 1 and 2; moveGenderIndicator sends any index other than male
        // and 1 to the third row.
        binding.ivMaleBg.debouncedClick {
            genderIndex = 0
            moveGenderIndicator()
        }

        binding.ivFemaleBg.debouncedClick {
            genderIndex = 1
            moveGenderIndicator()
        }

        binding.ivOtherBg.debouncedClick {
            genderIndex = 2
            moveGenderIndicator()
        }

        binding.ivAgeBg.debouncedClick(BirthdayPickerVerHandler(this, binding, 0))

        // Persists both values only on OK; Skip leaves stored settings as they were.
        binding.tvOk.debouncedClick {
            SettingsCache.setGender(genderIndex)
            SettingsCache.setBirthTime(birthTimeMillis)

            jumpToMain()
        }

        binding.tvSkip.debouncedClick {
            jumpToMain()
        }

        // Scroll changes go to ScrollChangeHandler with mode 6 and this binding.
        binding.scrollView.setOnScrollChangeListener(ScrollChangeHandler(6, binding, this))
    }

    override fun onStart() {
        super.onStart()

        // The delay lets the rows be laid out first, because moveGenderIndicator reads their top
        // positions, which are 0 before layout.
        binding.root.postDelayed({
            moveGenderIndicator()
        }, 500)
    }

    /**
     * Target translationY is the chosen row's top minus the male row's top. Male always gives 0.
     * With rows at 40 and 160 px, female gives 120 px. Every call animates over 300 ms, even when
     * the indicator is already in place. Exactly one row is marked selected, and only in
     * onAnimationEnd.
     */
    fun moveGenderIndicator() {
        val maleView = binding.ivMaleBg
        val femaleView = binding.ivFemaleBg
        val nonBinaryView = binding.ivOtherBg
        val indicator = binding.indicator

        if (genderIndex == Gender.Male.ordinal) {
            indicator.animate().setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    binding.ivMaleBg.isSelected = true
                    binding.ivFemaleBg.isSelected = false
                    binding.ivOtherBg.isSelected = false
                }
            }).translationY(maleView.top - maleView.top.toFloat())
        } else if (genderIndex == 1) {
            indicator.animate().setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    binding.ivMaleBg.isSelected = false
                    binding.ivFemaleBg.isSelected = true
                    binding.ivOtherBg.isSelected = false
                }
            })
                .translationY(femaleView.top - maleView.top.toFloat())
        } else {
            indicator.animate().setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    binding.ivMaleBg.isSelected = false
                    binding.ivFemaleBg.isSelected = false
                    binding.ivOtherBg.isSelected = true
                }
            })
                .translationY(nonBinaryView.top - maleView.top.toFloat())
        }
    }

    /**
     * If MainActivity.isDestroy is false, the screen finishes. Otherwise a MainActivity intent
     * carrying all extras of this screen's launching intent is passed with placement Age_Select to
     * checkInterstitialSupplement. The AdCallbackWrapper with mode 4 receives the intent.
     */
    fun jumpToMain() {
        if (!MainActivity.isDestroy) {
            finish()
            return
        }

        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        intent.putExtras(getIntent())
        // No ad after a deeplink launch; otherwise only a remote UserGuid_AD_Show of exactly 1
        // enables it.
        val showAd = if (DeeplinkKeys.fromDeeplink) {
            false
        } else {
            ConfigStore.getInt("UserGuid_AD_Show") == 1
        }
        AdHelper.checkInterstitialSupplement(
            this,
            "Age_Select",
            showAd,
            AdCallbackWrapper(this, intent, 4)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
