/*
 * Resident notification whose layouts each carry four tap targets: measure, medicine, step and
 * water. Each target opens SplashActivity through createContentIntent with its own extras. The
 * collapsed, expanded and custom views all use notify_resident_all_64_2, and the heads-up view
 * uses its own layout. getTargetClass returns null, so the locked-screen full-screen intent has no
 * target.
 */
package app.notification

import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import news.MeasureType

class ResidentAllNotification(context: Context, private val metricType: MeasureType?) : PushNotifier(context) {
    override fun getTargetClass(): Class<*>? = null

    // 64dp高度 - 收起状态 笔记栏   小米/红米 或 Android 10 以下系统
    override fun createCollapsedView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_all_64_2)
        bindClickListeners(remoteView)
        return remoteView
    }

    // 常驻通知栏 通知附加数据
    override fun createExtras(): Bundle {
        val extras = Bundle()
        // none is the default; each button overwrites key_push_resident_type with its own value.
        extras.putString("key_push_resident_type", "none")
        // Setting Style here keeps createContentIntent from writing its default Custom.
        extras.putString("Style", "NotificaitonBar")
        return extras
    }

    // 展开状态 笔记栏
    override fun createExpandedView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_all_64_2)
        bindClickListeners(remoteView)
        return remoteView
    }

    // 64dp常驻布局 (Android 12 及以上)
    override fun createHeadsUpView(): RemoteViews? {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_all_head_2)
        bindClickListeners(remoteView)
        return remoteView
    }

    // 收起状态 - Android 12 及以上系统
    override fun createCustomView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_all_64_2)
        bindClickListeners(remoteView)
        return remoteView
    }

    /**
     * Each button gets a fresh extras Bundle and a copy of PushObject.Resident with notifyId
     * raised by 1 to 4. This gives four distinct request codes, so FLAG_UPDATE_CURRENT doesn't
     * make the buttons share extras. For example, notifyId 10 yields 11, 12, 13 and 14.
     */
    private fun bindClickListeners(remoteView: RemoteViews) {
        // 点击测量
        run {
            val extras = createExtras()
            // A null metricType falls back to Pressure, giving Measure_ followed by its key.
            extras.putString("key_push_resident_type", "Measure_${(metricType ?: MeasureType.Pressure).key}")
            val push = PushObject.Resident.copy()
            push.notifyId += 1
            remoteView.setOnClickPendingIntent(
                R.id.ll_measure,
                createContentIntent(context, push, extras)
            )
        }
        // 点击吃药
        run {
            val extras = createExtras()
            extras.putString("key_push_resident_type", "Medicine")
            val push = PushObject.Resident.copy().also { it.notifyId += 2 }
            remoteView.setOnClickPendingIntent(
                R.id.ll_take_medicine,
                createContentIntent(context, push, extras)
            )
        }
        // 点击步数
        run {
            val extras = createExtras()
            extras.putString("key_push_resident_type", "Step")
            val push = PushObject.Resident.copy()
            push.notifyId += 3
            remoteView.setOnClickPendingIntent(
                R.id.ll_step,
                createContentIntent(context, push, extras)
            )
        }
        // 点击饮水
        run {
            val extras = createExtras()
            extras.putString("key_push_resident_type", "Water")
            val push = PushObject.Resident.copy().also { it.notifyId += 4 }
            remoteView.setOnClickPendingIntent(
                R.id.ll_water,
                createContentIntent(context, push, extras)
            )
        }
    }
}
