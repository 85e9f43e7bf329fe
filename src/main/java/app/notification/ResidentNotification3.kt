package app.notification

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import app.log.AdPreferenceCodec
import com.bp.healthtracker.R
import news.GlucoseHelper
import news.PressureStats
import news.MeasureType

/**
 * Resident bar variant. The expanded and Android 12+ collapsed layouts add the total count and
 * latest value; the 64dp and heads-up layouts show only the three rate rows.
 */
class ResidentNotification3(context: Context, private val data: PressureStats) : PushNotifier(context) {
    override fun getTargetClass(): Class<*>? = null

    // 64dp高度 - 收起状态 笔记栏   小米/红米 或 Android 10 以下系统
    override fun createCollapsedView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_64_3)
        updateTexts(remoteView)
        return remoteView
    }

    // 常驻通知栏 通知附加数据
    override fun createExtras(): Bundle {
        val extras = Bundle()
        // Presetting Style stops createContentIntent from stamping "Custom" onto taps from this
        // bar.
        extras.putString("Style", "NotificaitonBar")
        extras.putString("key_push_resident_type", data.type.key)
        return extras
    }

    // 展开状态 笔记栏
    override fun createExpandedView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_normal_3)
        updateTexts(remoteView)
        updateDetails(remoteView)
        return remoteView
    }

    // 64dp常驻布局 (Android 12 及以上)
    override fun createHeadsUpView(): RemoteViews? {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_head_3)
        updateTexts(remoteView)
        return remoteView
    }

    // 收起状态 - Android 12 及以上系统
    override fun createCustomView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_resident_normal_31_3)
        updateTexts(remoteView)
        updateDetails(remoteView)
        return remoteView
    }

    private fun updateTexts(remoteView: RemoteViews) {
        val data = data
        AdPreferenceCodec.logPressureDebug("updateNotification $data")
        var tempText = ""
        // One decimal place with ".0" (or ",0") dropped, so 37.0 shows as "37" and 37.5 stays "37.5".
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
    }

    /**
     * The unit is "mmHg" for Pressure and "BPM" for HeartRate. Every other type uses the current
     * glucose unit.
     */
    private fun updateDetails(remoteView: RemoteViews) {
        // 监测次数
        remoteView.setTextViewText(
            R.id.tv_count,
            context.getString(R.string.blood_pressure_Number) + data.allCount
        )

        // 最新血压 118/78
        if (TextUtils.isEmpty(data.lastValue)) {
            // The placeholder is written back into the shared PressureStats, so an empty or null value
            // also reads as "--" afterwards.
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
