/*
 * Resident notification showing PressureStats: high, normal and low percentages with their counts
 * and, outside the heads-up view, the latest value with its unit. The expanded layout and the
 * Android 12+ collapsed layout also show the total count and a cached progress bitmap. Each create
 * method inflates a fresh layout and fills it through updateTexts and, for notify_resident_normal,
 * updateProgress. Extras record the measure type key. getTargetClass returns null, so the
 * full-screen intent has no target.
 */
package app.notification

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import app.log.AdPreferenceCodec
import app.util.DimensionUtils
import com.bp.healthtracker.R
import news.GlucoseHelper
import news.PressureStats
import news.MeasureType

class ResidentNotification
/**
 * 常驻通知栏
 *
 */
(context: Context, private val data: PressureStats) : PushNotifier(context) {
    override fun getTargetClass(): Class<*>? = null

    // 64dp高度 - 收起状态 笔记栏   小米/红米 或 Android 10 以下系统
    override fun createCollapsedView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_64)
        updateTexts(remoteView, true)
        return remoteView
    }

    // 常驻通知栏 通知附加数据
    override fun createExtras(): Bundle {
        val extras = Bundle()
        // Setting Style here keeps createContentIntent's default Custom out;
        // key_push_resident_type is the type key of data.
        extras.putString("Style", "NotificaitonBar")
        extras.putString("key_push_resident_type", data.type.key)
        return extras
    }

    // 展开状态 笔记栏
    override fun createExpandedView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_normal)
        updateTexts(remoteView, true)
        updateProgress(remoteView)
        return remoteView
    }

    // 64dp常驻布局 (Android 12 及以上)
    override fun createHeadsUpView(): RemoteViews? {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_head)
        updateTexts(remoteView, false)
        return remoteView
    }

    // 收起状态 - Android 12 及以上系统
    override fun createCustomView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_normal)
        updateTexts(remoteView, true)
        // Only this Android 12+ collapsed view pads ll_view by 9dp at top and bottom; the expanded
        // view uses the same layout without padding.
        val padding = DimensionUtils.dpToPx(context, 9)
        remoteView.setViewPadding(R.id.ll_view, 0, padding, 0, padding)
        updateProgress(remoteView)
        return remoteView
    }

    // updateDetail false, used for the heads-up view, fills only the three rate rows and their
    // counts.
    private fun updateTexts(remoteView: RemoteViews, updateDetail: Boolean) {
        val data = data
        // Logs the whole PressureStats on every fill, so one build logs up to three times.
        AdPreferenceCodec.logPressureDebug("updateNotification $data")
        var tempText = ""
        // One decimal place with ".0" (or ",0") removed, so 12.0 shows as "12" and 12.5 as "12.5".
        tempText = String.format("%.1f", data.getHighRate())
            .replace(".0", "").replace(",0", "")
        remoteView.setTextViewText(
            R.id.tv_proportion1,
            context.getString(R.string.blood_pressure_High1) + " " + tempText + "%"
        )
        remoteView.setTextViewText(R.id.tv_count1, data.highCount.toString())

        //正常  左边标题   右边：个数    数字
        tempText = String.format("%.1f", data.getNormalRate())
            .replace(
                ".0",
                ""
            ).replace(",0", "")
        remoteView.setTextViewText(
            R.id.tv_proportion2,
            context.getString(R.string.blood_pressure_normal) + " " + tempText + "%"
        )
        remoteView.setTextViewText(R.id.tv_count2, data.normalCount.toString())

        // 左边标题   右边：个数    数字
        tempText = String.format("%.1f", data.getLowRate())
            .replace(
                ".0",
                ""
            ).replace(",0", "")
        remoteView.setTextViewText(
            R.id.tv_proportion3,
            context.getString(R.string.blood_pressure_low1) + " " + tempText + "%"
        )
        remoteView.setTextViewText(R.id.tv_count3, data.lowCount.toString())

        // The unit is mmHg for Pressure, BPM for HeartRate, otherwise the current glucose unit.
        if (updateDetail) {
            // 最新血压 118/78
            if (TextUtils.isEmpty(data.lastValue)) {
                // Stored back into the shared PressureStats, so an empty or null value stays "--" for
                // later readers.
                data.lastValue = "--"
            }
            remoteView.setTextViewText(R.id.tv_value, data.lastValue)

            // 单位
            remoteView.setTextViewText(
                R.id.tv_unit,
                if (data.type === MeasureType.Pressure) "mmHg" else if (data.type === MeasureType.HeartRate) "BPM" else GlucoseHelper.getUnit().unit
            )
        }
    }

    // Sets the total count and its description. iv_progress gets a bitmap only when cachedRef is
    // non-null and yields a Bitmap that isn't recycled; otherwise it keeps the layout's own image.
    private fun updateProgress(remoteView: RemoteViews) {
        //比例   数量  ---  文字
        remoteView.setTextViewText(R.id.tv_all_count, data.allCount.toString())

        // 圆形展示图片
        val ref = data.cachedRef
        if (ref != null) {
            val bitmap = ref.get() as? android.graphics.Bitmap
            if (bitmap != null && !bitmap.isRecycled) {
                remoteView.setImageViewBitmap(R.id.iv_progress, bitmap)
            }
        }

        // 血压测量次数 描述
        remoteView.setTextViewText(
            R.id.tv_count_desc,
            context.getString(R.string.blood_pressure_Number)
        )
    }
}
