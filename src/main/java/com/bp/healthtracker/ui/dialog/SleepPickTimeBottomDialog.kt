/*
 * Shows a time picker in a bottom sheet, preset to defaultMillis when it is given, with an
 * optional continue button and an optional switch row. Continue routes to DispatchingClickListener
 * kind 8, and the use button just dismisses. On every dismissal, onDismiss reads the picker's
 * time, turns it into a time of day with DateUtils.toTimeOfDay and passes it to onTimeChanged.
 * onSwitchChanged gets a listener only when it is non-null, and the switch's start state comes
 * from switchChecked.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.dispatch.ActionLambda
import app.healthtracker.callbacks.DispatchingClickListener
import app.anim.DateUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogSleepPickTimeBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import com.loper7.date_time_picker.DateTimePicker

/** Every argument has a default, so the system can re-create the sheet (a rotation). */
class SleepPickTimeBottomDialog(
    val defaultMillis: Long? = null,
    val onTimeSelected: ActionLambda? = null,
    // 自定义 Switch 状态变化回调
    val onSwitchChanged: ((Boolean) -> Unit)? = null,
    val onTimeChanged: ((Long) -> Unit)? = null,
    val showContinueButton: Boolean = true,
    val switchChecked: Boolean = false,
    val showSwitch: Boolean = false
) : BaseVbBottomSheetDialogFragment<DialogSleepPickTimeBinding>() {

    val buttonBackground: Int? = null

    override fun initView(view: View) {
        // The binding@ label lets the continue listener receive the binding itself rather than the
        // button it is being set on.
        mViewBinding?.apply binding@{
            val tools = requireContext()
            val themeColor = ContextCompat.getColor(tools, R.color.t1)

            picker.apply {
                setThemeColor(themeColor)
                setDividerColor(ContextCompat.getColor(tools, R.color.i1_4))
                setTextSize(24, 28)

                defaultMillis?.let {
                    setDefaultMillisecond(it)
                }
            }

            btnContinue.apply {
                buttonBackground?.let { setBackgroundResource(it) }

                // this@binding is the DialogSleepPickTimeBinding and
                // this@SleepPickTimeBottomDialog is the fragment, and both are handed to listener
                // kind 8.
                setOnClickListener(DispatchingClickListener(8, this@binding, this@SleepPickTimeBottomDialog))
                isVisible = showContinueButton
            }
            llSwitch.apply {
                isVisible = showSwitch
            }
            cbSwitch.apply {
                // isChecked is set before the listener is attached, so the start state never fires
                // onSwitchChanged.
                isChecked = switchChecked
                // 设置 Switch 状态变化监听
                onSwitchChanged?.let { listener ->
                    setOnCheckedChangeListener { _, isChecked ->
                        listener(isChecked)
                    }
                }
            }
            use.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // If the view is already gone, the time falls back to 0L, and that value still goes
        // through DateUtils.toTimeOfDay to onTimeChanged.
        val selectedMillis = mViewBinding?.picker?.millisecond ?: 0L
        val selectedTimeOfDay = DateUtils.toTimeOfDay(selectedMillis)
        onTimeChanged?.invoke(selectedTimeOfDay)
    }
}
