/*
 * Shows the medication-reminder popup with a count read from the key_push_content extra,
 * defaulting to 1. When it is dismissed other than manually, it rebuilds the reminder as a
 * CountNotification and posts it under the push type's notifyId, so the reminder stays in the
 * notification bar.
 */
package com.bp.healthtracker.notification.item

import android.app.Notification
import android.view.View
import androidx.viewbinding.ViewBinding
import app.push.BasePushActivity
import app.util2.CommonUtils
import app.notification2.CountNotification
import com.bp.healthtracker.databinding.NotifyRemindTakeNormalBinding
import com.bp.healthtracker.model.PushType
import app.common.toast.GsonHolder
import loading.setDebouncedClick

/**
* 服药弹窗
* */
class RemindTakePushActivity :BasePushActivity<ViewBinding>(){
    lateinit var mViewBind: NotifyRemindTakeNormalBinding

    companion object{
        const val DEFAULT_STATE =0
    }

    override fun onDismissed(isManual: Boolean) {
        // Manual dismissals post nothing.
        if (!isManual){
            val countId=intent.getIntExtra("key_push_content",1)
            val type = intent?.getStringExtra("key_push_type")?.let {
                GsonHolder.getGson().fromJson(it, PushType::class.java)
            }
            if (null!=type){
                // Only the second element of buildNotification's result is posted; a missing
                // key_push_type extra skips posting altogether.
                val buildNotification = CountNotification(this,countId).buildNotification(type,true,"100000").second
                CommonUtils.getNotificationManager( this )?.notify(type.notifyId, buildNotification)
            }
        }
    }

    override fun getContentBinding(): ViewBinding {
        mViewBind = NotifyRemindTakeNormalBinding.inflate(layoutInflater)
        return mViewBind
    }

    override fun setupContent() {
        val countId=intent.getIntExtra("key_push_content",1)
        mViewBind.tvCount.text =countId.toString()
        mViewBind.ivClose.visibility = View.VISIBLE
        mViewBind.ivClose.setDebouncedClick { dismissWithAnimation() }
    }
}
