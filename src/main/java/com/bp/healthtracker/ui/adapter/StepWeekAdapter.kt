/*
 * Shows one week of step counts as seven equal columns, each with a weekday label and a circular
 * progress ring. The full convert sizes the column and colours label and ring by one of three
 * cases: today, a past day with steps, or any other day. It then sets progress as a percentage of
 * SettingsCache.stepTarget. The payload convert only refreshes that progress.
 */
package com.bp.healthtracker.ui.adapter

import android.graphics.Paint
import android.widget.TextView

import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.StepEntity
import com.bp.healthtracker.ui.widget.CircleProgressView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.util.DimensionUtils

import app.analytics3.SettingsCache
import app.anim.DateUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StepWeekAdapter :
    BaseQuickAdapter<StepEntity, BaseViewHolder>(R.layout.item_step_week, null) {
    /**
     * Computed on the first bind and then reused; 0 means it has not been computed yet.
     */
    var itemWidth = 0
    override fun convert(holder: BaseViewHolder, item: StepEntity) {
        if (itemWidth == 0) {
            // Screen width minus 24dp of padding on each side, split into 7 columns with integer
            // division. For example, 1080 px at 3x density gives (1080 - 144) / 7 = 133.
            itemWidth =
                (DimensionUtils.getScreenWidth(context) - DimensionUtils.dp2px(context, 24) * 2) / 7
        }
        val lp = holder.itemView.layoutParams
        if (lp != null) {
            lp.width = itemWidth
            holder.itemView.layoutParams = lp
        } else throw  NullPointerException()
        val weekDayTv = holder.getView<TextView>(R.id.tv_week_day)
        val progressView = holder.getView<CircleProgressView>(R.id.pro_step)
        val fcmToken: String? =
            SettingsCache.fcmToken
        val goalSteps = SettingsCache.stepTarget
        val defaultFormat: SimpleDateFormat = DateUtils.DEFAULT_FORMAT

        // The checks run in order, so today always wins, even with 0 steps. A past day with steps
        // gets the other colour. Any remaining day, with 0 steps or starting after today, gets
        // i1_4.
        if (DateUtils.isSameDay(item.currentDayStartTime, System.currentTimeMillis())) {
            //今天
            val color = context.resources.getColor(R.color.color_step_week_today)
            weekDayTv.setTextColor(color)
            progressView.setProgressColor(color)
        } else if (item.step != 0 && item.currentDayStartTime < DateUtils.startOfDay(
                System.currentTimeMillis()
            )
        ) {
            //之前有数据
            val color = context.resources.getColor(R.color.color_step_week_other)
            weekDayTv.setTextColor(color)
            progressView.setProgressColor(color)
        } else if (item.step == 0 || item.currentDayStartTime > DateUtils.startOfDay(
                System.currentTimeMillis()
            )
        ) {

            val color = context.resources.getColor(R.color.i1_4)
            weekDayTv.setTextColor(color)
            progressView.setProgressColor(color)
        }

        progressView.setStartAngle(90)
        progressView.setEndAngle(360)
        progressView.setCap(Paint.Cap.ROUND)
        // Percent of the goal: 7500 steps against a 10000 target gives 75.
        progressView.setProgress(item.step.toFloat() / goalSteps * 100, false)

        val dateD = Date(item.currentDayStartTime)
        // "EEE" gives the abbreviated weekday name in the default locale, for example "Mon" in
        // English.
        val week = SimpleDateFormat("EEE", Locale.getDefault()).format(dateD)
        weekDayTv.text = week
    }

    override fun convert(holder: BaseViewHolder, item: StepEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val progressView = holder.getView<CircleProgressView>(R.id.pro_step)
        // Payload binds update only the ring, passing true where the full bind passes false.
        // Colours and label keep their earlier values.
        if (payloads.isNotEmpty()) {
            progressView.setProgress(
                item.step.toFloat() / SettingsCache.stepTarget * 100, true
            )
        }
    }
}
