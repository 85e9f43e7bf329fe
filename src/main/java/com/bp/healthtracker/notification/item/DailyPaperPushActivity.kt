/*
 * Shows the daily-paper lock-screen popup using chart data held in ChartDataBuilder rather than
 * intent extras. setupContent picks an icon and text for the current chart type. It then either
 * shows the empty-state group or sizes the chart area and starts DailyPaperShowCoroutine to fill
 * it. Three views get DailyPaperClickListener instances told apart by an index.
 */
package com.bp.healthtracker.notification.item

import android.view.View
import androidx.viewbinding.ViewBinding
import app.push.BasePushLockActivity
import app.notification2.DailyPaperClickListener
import app.notification2.DailyPaperShowCoroutine
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityLockReportBinding
import com.bumptech.glide.e
import app.util.DimensionUtils
import loading.AppCoroutineScope
import loading.setDebouncedClick
import news.ChartDataBuilder
import news.ChartType
import coroutine.CoroutineLauncher

/**
* 早报锁屏
* */
class DailyPaperPushActivity : BasePushLockActivity<ViewBinding>() {
    /**
     * Assigned in getContentBinding; setupContent reads it, so running setupContent first would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivityLockReportBinding

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getContentBinding(): ViewBinding {
        mViewBind = ActivityLockReportBinding.inflate(layoutInflater)
        return mViewBind
    }

    override fun setupContent() {
        when (ChartDataBuilder.chartType) {
            ChartType.BloodPressure -> {
                mViewBind.ivIcon.setImageResource(R.drawable.svg_measure_blood_pressure)
                mViewBind.tvDesc.text = getString(R.string.blood_pressure_Notice15)//血压Notice15
            }
            ChartType.BloodSugar -> {
                mViewBind.ivIcon.setImageResource(R.drawable.svg_blood_sugar)
                mViewBind.tvDesc.text = getString(R.string.blood_pressure_Notice16)//血糖Notice16
            }
            ChartType.HeartRate -> {
                mViewBind.ivIcon.setImageResource(R.drawable.svg_heartrate)
                mViewBind.tvDesc.text = getString(R.string.blood_pressure_Notice17)//心率Notice17
            }
            else -> {
                mViewBind.ivIcon.setImageResource(R.drawable.svg_measure_blood_pressure)
                mViewBind.tvDesc.text = getString(R.string.blood_pressure_Notice15)//血压Notice15
            }
        }

        // A null result and an empty list both count as no data, so the chart is hidden and the
        // empty-state group is shown instead.
        if (null==ChartDataBuilder.chartResult || ChartDataBuilder.chartResult!!.list.isEmpty()) {
            //没 数据
            mViewBind.viewChart.visibility = View.GONE
            mViewBind.groupEmpty.visibility = View.VISIBLE
        } else {
            //有 数据
            mViewBind.viewChart.visibility = View.VISIBLE
            mViewBind.groupEmpty.visibility = View.GONE
            val w = DimensionUtils.getScreenWidth(this) - e.d(this, 34*2)
            // Integer division truncates, so for w = 1012, h = 1012 * 208 / 292 = 720.
            val h = w * 208 /292 //按 292:208 的比例计算高度
            // The chart is drawn by a coroutine launched on AppCoroutineScope.scope, which
            // receives the width and height computed above.
            CoroutineLauncher.launch(AppCoroutineScope.scope,block = { DailyPaperShowCoroutine(this@DailyPaperPushActivity, w, h)() })
        }

        // Indices 0, 1 and 2 tell cancel, open and content clicks apart inside
        // DailyPaperClickListener.
        mViewBind.tvCancel.setDebouncedClick(DailyPaperClickListener(this,0))
        mViewBind.tvOpen.setDebouncedClick(DailyPaperClickListener(this,1))
        mViewBind.clContent.setDebouncedClick(DailyPaperClickListener(this,2))
    }
}
