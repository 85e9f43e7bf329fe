/*
 * Shows the version-update popup, which closes through its close button or the back key. On
 * dismissal it parses the key_push_content extra as CheckVersionInfo. For a forced update, it
 * posts a notification built by PushNotification under VER_UPDATE's notifyId so the update prompt
 * remains in the notification bar.
 */
package com.bp.healthtracker.notification.item

import android.app.Notification
import android.view.View
import androidx.viewbinding.ViewBinding
import app.push.BasePushActivity
import app.util2.CommonUtils
import app.notification2.PushNotification
import app.common.toast.GsonHolder
import com.bp.healthtracker.databinding.NotifyVerUpdateNormalBinding
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.model.PushObject
import loading.setDebouncedClick

/**
* 版本更新 数据-正常弹窗推送
* */
class VerUpdatePushActivity :BasePushActivity<ViewBinding>(){

    companion object{
        const val DEFAULT_STATE =0
    }
    lateinit var mViewBind: NotifyVerUpdateNormalBinding

    /**
     * isManual is not consulted here; whether a notification is posted depends only on the parsed
     * update info.
     */
    override fun onDismissed(isManual: Boolean) {
        val dataJson =intent?.getStringExtra("key_push_content")
        if (null!=dataJson){
            val info =GsonHolder.getGson().fromJson(dataJson, CheckVersionInfo::class.java)
            // isNotForce false means a forced update, the only case that posts a notification.
            if (!info.isNotForce){
                //强制更新时保留到通知栏
                val pushNotification = PushNotification(this, info)
                val pushType = PushObject.VER_UPDATE

                val buildNotification = pushNotification.buildNotification(pushType,false,
                    "100000"
                ).second
                CommonUtils.getNotificationManager( this )?.notify(pushType.notifyId, buildNotification)
            }
        }

    }

    /**
     * Back press runs onDismissed with isManual false before closing, so a forced update is posted
     * to the notification bar.
     */
    override fun onBackPressed() {
        onDismissed(false)
        dismissWithAnimation()
    }

    override fun getContentBinding(): ViewBinding {
        mViewBind = NotifyVerUpdateNormalBinding.inflate(layoutInflater)
        return mViewBind
    }

    override fun setupContent() {
        mViewBind.ivClose.visibility =View.VISIBLE
        mViewBind.ivClose.setDebouncedClick { dismissWithAnimation() }
    }
}
