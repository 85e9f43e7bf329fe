/*
 * Lets the user pick a daily step target and edit height and weight. Tapping a row of the target
 * list writes SettingsCache.stepTarget at once. Height and weight each have an edit field, minus
 * and plus buttons that change only the text, and cancel and save buttons that show only while the
 * field has focus. Save parses the text and writes it to SettingsCache and KvStore, cancel
 * restores the last saved value kept in stepHeight or stepWeight, and a shared text watcher caps
 * each field at eight characters.
 */
package com.bp.healthtracker.ui.activity.step

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityStepSetBinding
import com.bp.healthtracker.db.entity.UiEventLambda
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frame.mvvm.base.viewmodel.BaseViewModel
import loading.setDebouncedClick
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.ads.tracking.Agent

class StepSetActivity : ToolbarActivity<BaseViewModel, ActivityStepSetBinding>() {

    /**
     * Creating the adapter also attaches it to recyclerTarget, so its first access, the setList
     * call in initView, is what wires the list, and binding must already be ready.
     */
    private val stepAdapter by lazy {
        StepSelectAdapter(R.layout.item_step_select, ArrayList()).also { binding.recyclerTarget.adapter = it }
    }

    /**
     * Last saved values, read once when the activity is created; cancel restores the field from
     * them and save replaces them.
     */
    private var stepHeight = SettingsCache.userHeight
    private var stepWeight = SettingsCache.userWeight

    override fun initView(savedInstanceState: Bundle?) {
        Agent.logFirebaseEvent("Sum_StepSetting_Show")
        val toolbarTitle = getString(R.string.blood_pressure_Step16)
        setToolbarTitle(toolbarTitle)

        val showTenThousand = "networkOut".contains("In", false)
        val list = if (showTenThousand) {
            arrayListOf(
                200,
                2_000,
                4_000,
                6_000,
                8_000,
                10_000,
                12_000,
                15_000,
                18_000
            )
        } else {

            arrayListOf(
                2_000,
                4_000,
                6_000,
                8_000,
                10_000,
                12_000,
                15_000,
                18_000
            )

        }
        stepAdapter.setList(list)

        // A target that matches no preset row, such as 7000, is shown in the custom entry instead;
        // a preset target leaves that text as the layout sets it.
        if (list.indexOf(SettingsCache.stepTarget) == -1) binding.tvCustomStep.text = SettingsCache.stepTarget.toString()
        binding.llCustomStep.setDebouncedClick(UiEventLambda(18))



        // Both listeners are attached before setText, so the initial value also passes through the
        // eight-character cap; a stored Float such as 170 is shown as "170.0".
        val tvHeightValue = binding.etHeight
        tvHeightValue.onFocusChangeListener = onFocusChangeListener(binding.tvCancelHeight, binding.tvSaveHeight)
        tvHeightValue.addTextChangedListener(onTextChanged(tvHeightValue))
        tvHeightValue.setText(stepHeight.toString())

        val tvWeightValue = binding.etWeight
        tvWeightValue.onFocusChangeListener = onFocusChangeListener(binding.tvCancelWeight, binding.tvSaveWeight)
        tvWeightValue.addTextChangedListener(onTextChanged(tvWeightValue))
        tvWeightValue.setText(stepWeight.toString())

        // The minus and plus buttons clear focus first, which hides cancel and save, and change
        // only the text, so nothing is stored until save. Text that does not parse is left as it
        // is. Values below 2 are not lowered, so the button never goes under 1: 2.5 becomes 1.5
        // and then stays.
        binding.ivHeightReduce.setDebouncedClick {
            tvHeightValue.clearFocus()
            val oldValue = (binding.etHeight.text ?: "").toString()
            val value = oldValue.toFloatOrNull() ?: return@setDebouncedClick
            if (value < 2) return@setDebouncedClick
            val newValue = value - 1
            tvHeightValue.setText(newValue.toString())
            tvHeightValue.setSelection(tvHeightValue.length())
        }
        // No upper bound beyond the text cap: 99999.0 becomes "100000.0", exactly eight
        // characters.
        binding.ivHeightAdd.setDebouncedClick {
            tvHeightValue.clearFocus()
            val oldValue = (binding.etHeight.text ?: "").toString()
            val value = oldValue.toFloatOrNull() ?: return@setDebouncedClick
            val newValue = value + 1
            tvHeightValue.setText(newValue.toString())
            tvHeightValue.setSelection(tvHeightValue.length())
        }
        // Puts back the value last saved and discards any typed or stepped change.
        binding.tvCancelHeight.setDebouncedClick {
            binding.etHeight.clearFocus()
            binding.etHeight.setText(stepHeight.toString())
        }
        // Text that does not parse as a Float is ignored and the field keeps focus, so cancel and
        // save stay visible. A valid value is kept in memory, in SettingsCache and in KvStore
        // under key_user_height.
        binding.tvSaveHeight.setDebouncedClick {
            val oldValue = (binding.etHeight.text ?: "").toString()
            val value = oldValue.toFloatOrNull() ?: return@setDebouncedClick
            stepHeight = value
            binding.etHeight.clearFocus()
            SettingsCache.userHeight = stepHeight
            KvStore.putFloat("key_user_height", stepHeight)
        }

        // Same rules as the height buttons: focus is cleared, only the text changes, and the value
        // never goes under 1.
        binding.ivWeightReduce.setDebouncedClick {
            tvWeightValue.clearFocus()
            val oldValue = (binding.etWeight.text ?: "").toString()
            val value = oldValue.toFloatOrNull() ?: return@setDebouncedClick
            if (value < 2) return@setDebouncedClick
            val newValue = value - 1
            tvWeightValue.setText(newValue.toString())
            tvWeightValue.setSelection(tvWeightValue.length())
        }
        binding.ivWeightAdd.setDebouncedClick {
            tvWeightValue.clearFocus()
            val oldValue = (binding.etWeight.text ?: "").toString()
            val value = oldValue.toFloatOrNull() ?: return@setDebouncedClick
            val newValue = value + 1
            tvWeightValue.setText(newValue.toString())
            tvWeightValue.setSelection(tvWeightValue.length())
        }
        binding.tvCancelWeight.setDebouncedClick {
            binding.etWeight.clearFocus()
            binding.etWeight.setText(stepWeight.toString())
        }
        // Same steps as the height save, stored under key_user_weight.
        binding.tvSaveWeight.setDebouncedClick {
            val oldValue = (binding.etWeight.text ?: "").toString()
            val value = oldValue.toFloatOrNull() ?: return@setDebouncedClick
            stepWeight = value
            binding.etWeight.clearFocus()
            SettingsCache.userWeight = stepWeight
            KvStore.putFloat("key_user_weight", stepWeight)
        }


    }

    private fun onFocusChangeListener(cancelTextView: AppCompatTextView, oKTextView: AppCompatTextView): View.OnFocusChangeListener {
        // Cancel and save are only shown while the field is being edited
        return View.OnFocusChangeListener { _, hasFocus ->
            val visibility = if (hasFocus) View.VISIBLE else View.GONE
            cancelTextView.visibility = visibility
            oKTextView.visibility = visibility
        }
    }
    private fun onTextChanged(editText: AppCompatEditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * Longer input is cut to its first eight characters, so "123456789" becomes
             * "12345678". The setText call fires this watcher again, and that second pass stops
             * because the text is no longer than eight.
             */
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) return
                val text = s.toString()
                if (text.length > 8) {

                    val newText = text.take(8)
                    editText.setText(newText)
                    editText.setSelection(editText.length()) // 恢复光标到末尾
                }
            }
        }
    }


    /**
     * The check mark follows SettingsCache.stepTarget, read each time a row is bound, so rebinding
     * a row is what moves the selection.
     */
    inner class StepSelectAdapter(layoutId: Int, data: MutableList<Int>?) :
        BaseQuickAdapter<Int, BaseViewHolder>(layoutId, data) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setText(R.id.tv_step, item.toString())
            holder.setVisible(R.id.iv_check, SettingsCache.stepTarget == item)
            holder.itemView.setDebouncedClick {
                // Tapping the current target does nothing. Otherwise the new target is saved at
                // once, and only the old and new rows are rebound to move the check mark.
                if (SettingsCache.stepTarget == item) return@setDebouncedClick
                val oldStepTarget = SettingsCache.stepTarget
                SettingsCache.stepTarget = item
                notifyItemChanged(getItemPosition(oldStepTarget))
                notifyItemChanged(getItemPosition(item))

            }
            // Hides the divider on the last row only; the preset values are distinct, so the
            // position found for each item is its own.
            holder.setVisible(R.id.iv_line, getItemPosition(item) != itemCount - 1)
        }
    }

}
