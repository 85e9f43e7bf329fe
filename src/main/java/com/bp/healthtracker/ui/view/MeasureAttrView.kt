/*
 * A strip of measurement attributes (time, status, gender, age). Each setter reveals its field,
 * fills its text and attaches a tap handler that opens a picker or user dialog. Gender and age
 * reread UserSession when the dialog reports the matching MeasureAttrEvent and refresh their text.
 * setAddTime shows the time without any tap action.
 */
package com.bp.healthtracker.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.anim.DateUtils
import app.api.Gender
import app.api.UserSession
import app.exception.StringUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutMeasureAttrBinding
import com.facebook.applinks.b_2
import loading.setDebouncedClick

class MeasureAttrView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    val binding: LayoutMeasureAttrBinding by b_2(LayoutMeasureAttrBinding::class.java, this)

    /**
     * On tap, onClick runs first and then the date picker opens at the measureTime captured here.
     * The picker keeps starting from that time until setTime is called again, and it hands its
     * choice to onSelect.
     */
    fun setTime(measureTime: Long, onSelect: (Long) -> Unit, onClick: () -> Unit) {
        binding.tvTime.visibility = VISIBLE
        binding.ivTimeLine.visibility = VISIBLE

        // 测量时间显示、弹窗
        binding.tvTime.text = DateUtils.formatMillisWith(measureTime, "yyyy MMM dd HH:mm")

        binding.tvTime.setDebouncedClick {
            onClick()

            context.openCustomDatePickDialog(measureTime, onSelect) // 打开时间选择器弹窗
        }
    }

    /**
     * status is a string resource id shown after the state label. The dialog receives statusList
     * and the current status and reports the pick through onSelect; this view does not rewrite the
     * label itself.
     */
    fun setStatus(status: Int, statusList: ArrayList<Int>, onSelect: (Int) -> Unit) {
        binding.tvStatus.visibility = VISIBLE

        binding.ivStatusLine.visibility = VISIBLE
        // tvStatus

        binding.tvStatus.text = StringUtils.concat(context.getString(R.string.blood_pressure_State),context.getString(status))
        binding.tvStatus.setDebouncedClick {
            MeasureStatusDialog(it, context, statusList, status, onSelect).show()
        }
    }

    /**
     * Any gender other than Male is shown with the Female label. Events of the other type are
     * ignored in each handler.
     */
    fun setGenderAndAge() {
        // 性别
        binding.tvGender.text = context.getString(R.string.blood_pressure_Gender) + " " +
                context.getString(if (UserSession.getGender() == Gender.Male) R.string.blood_pressure_Male else R.string.blood_pressure_Female )
        binding.tvGender.setDebouncedClick {
            context.openUserReport {
                when(it){
                    is MeasureAttrEvent.OnGenderChange -> {
                        binding.tvGender.text = context.getString(R.string.blood_pressure_Gender) + " " +
                                context.getString(if (UserSession.getGender() == Gender.Male) R.string.blood_pressure_Male else R.string.blood_pressure_Female )
                    }
                    else -> {}
                }
            }
        }

        // 年龄
        val days = UserSession.getUsageDays();

        // 年龄显示、弹窗
        binding.tvAge.text = context.getString(R.string.blood_pressure_Age1) + ": $days"

        // The age text is refreshed from getUsageDays only when the dialog reports OnAgeChange.
        binding.tvAge.setDebouncedClick {
            context.openUserReport{
                when(it){
                    is MeasureAttrEvent.OnAgeChange -> {
                        val usageDays = UserSession.getUsageDays();
                        binding.tvAge.text = context.getString(R.string.blood_pressure_Age1) + ": $usageDays"
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Read-only variant of setTime: it clears the compound drawables and attaches no click
     * handler.
     */
    fun setAddTime(measureTime: Long) {
        binding.tvTime.visibility = VISIBLE
        binding.ivTimeLine.visibility = VISIBLE

        // 测量时间显示
        binding.tvTime.setCompoundDrawables(null, null, null, null)
        binding.tvTime.text = DateUtils.formatMillisWith(measureTime, "yyyy MMM dd HH:mm")
    }
}
