/*
 * Update prompt that shows the cached version check's version number and notes, with buttons to
 * dismiss it or hand the update to a callback. start() stores the listener in a static field
 * before launching, and initView clears isCheckUpdate when the screen opens.
 */
package com.bp.healthtracker.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import app.ads.tracking.Agent
import ui.callback.VersionUpdateListener
import com.bp.healthtracker.databinding.DialogUpdateVersionBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import news.AppUpdateChecker

class VersionUpdateActivity : BaseActivity<BaseViewModel, DialogUpdateVersionBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        isCheckUpdate = false


        binding.run {
            val check = AppUpdateChecker.getCachedCheckVersion()

            // With no cached check, or one without info, nothing is bound and neither button gets
            // a listener.
            check?.let { response ->
                response.info?.let { update ->
                    // 版本号
                    tvVersion.text = "V.${update.version}"

                    val content = update.content
                    tvContent.text = content
                    tvContent.movementMethod = ScrollingMovementMethod.getInstance()

                    btnCancel.setOnClickListener {
                        finish()
                    }

                    btnUpdate.setOnClickListener {
                        updateCallback?.onUpdate(update)
                    }
                    Agent.logFirebaseEvent("Update_Dialoge_Show")
                }
            }
        }
    }

    /**
     * The empty override means the back key does nothing, so only the cancel button closes the
     * prompt.
     */
    override fun onBackPressed() {

    }

    override fun isRemoveAdGuideEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * These process-wide statics are shared with callers, and both stay set after this screen
         * closes.
         */
        var isCheckUpdate = true
        var updateCallback: VersionUpdateListener? = null

        fun start(context: Context, updateCallback: VersionUpdateListener) {
            VersionUpdateActivity.updateCallback = updateCallback
            context.startActivity(Intent(context, VersionUpdateActivity::class.java))
        }
    }
}
