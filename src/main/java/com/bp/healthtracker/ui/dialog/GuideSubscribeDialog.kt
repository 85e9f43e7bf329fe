/*
 * Dialog that prompts the user to subscribe and records when it was shown. Each view setup stamps
 * the current time into SettingsCache, persists it under a fixed key, logs a show event and clears
 * the app's shown-ad flag. A subscribe tap sets a flag on PressureApp before closing, for other
 * code to read.
 */
package com.bp.healthtracker.ui.dialog

import android.view.View
import androidx.core.os.bundleOf
import app.ads.tracking.Agent
import app.anim.KvStore
import app.analytics3.SettingsCache
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.databinding.DialogGuideSubscribeBinding
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.tencent.mmkv.MMKV
import loading.setDebouncedClick
import analytics2.TimeUtils

/**
 * 引导订阅弹窗
 */
class GuideSubscribeDialog : BaseVbDialogFragment<DialogGuideSubscribeBinding>() {


    override fun initView(view: View) {
        SettingsCache.subscribeGuideTime = TimeUtils.now()
        // A failure to persist is printed and ignored; the in-memory SettingsCache value set just
        // above still holds.
        try {
            // Falls back to the default key-value store when KvStore has none.
            val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode("key_subscribe_guide_time", SettingsCache.subscribeGuideTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Agent.logFirebaseEvent("Subscribe_Guide_Dialog_Show")
        PressureApp.setShowedAd(false)
        binding?.apply {
            ivClose.setDebouncedClick { dismiss() }
            tvSubscribe.setDebouncedClick {
                // The flag is set before dismiss is called, so it is already true when dismissal
                // handling runs.
                PressureApp.showSubscribeOnSubscribeGuideDialog = true
                dismiss()
                Agent.logFirebaseEvent("Subscribe_Btn_Click", "source" to "subscribe_guide")
            }
        }
    }
}
