/*
 * Handles the cancel and save actions of the height and weight fields, chosen by which. Values 0
 * and 2 put the height or weight the activity already holds back into the field and store it
 * again, dropping the edit. Value 1 and any other value parse the field, store the result, and
 * make it the activity's held value. Every case hides that field's cancel and save views, clears
 * focus and hides the soft keyboard. Each stored value goes to both SettingsCache and KvStore
 * under the matching key.
 */
package app.healthtracker.deferred

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bp.healthtracker.databinding.ActivityStepSetBinding
import com.bp.healthtracker.ui.activity.step.StepSetActivity
import app.analytics3.SettingsCache
import app.anim.KvStore
import kotlin.math.max

class StepConfirmClick(
    @JvmField val binding: ActivityStepSetBinding,
    @JvmField val activity: StepSetActivity,
    @JvmField val which: Int,
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (which) {
            2 -> {
                binding.etWeight.setText(activity.stepWeight.toString())
                // The also block updates SettingsCache before KvStore.putFloat runs, so both end
                // up with the same value.
                KvStore.putFloat("key_user_weight", activity.stepWeight.also { userWeight ->
                    SettingsCache.userWeight = userWeight
                })
                binding.etWeight.clearFocus()
                binding.tvCancelWeight.visibility = View.GONE
                binding.tvSaveWeight.visibility = View.GONE
                hideKeyboard(activity)
            }
            0 -> {
                binding.tvCancelHeight.visibility = View.GONE
                binding.tvSaveHeight.visibility = View.GONE
                binding.etHeight.setText(activity.stepHeight.toString())
                KvStore.putFloat("key_user_height", activity.stepHeight.also { userHeight ->
                    SettingsCache.userHeight = userHeight
                })
                binding.etHeight.clearFocus()
                hideKeyboard(activity)
            }
            1 -> {
                binding.tvCancelHeight.visibility = View.GONE
                binding.tvSaveHeight.visibility = View.GONE
                // A blank field counts as 0, while text that is not a number makes toFloat throw
                // NumberFormatException.
                val wheel = if (binding.etHeight.text?.trim()?.isEmpty() != true) {
                    binding.etHeight.text.toString().toFloat()
                } else {
                    0f
                }
                // Negative entries are stored as 0, so -5 is saved as 0.0.
                val realHeight = max(wheel, 0f)
                KvStore.putFloat("key_user_height", realHeight.also { userHeight ->
                    SettingsCache.userHeight = userHeight
                })
                binding.etHeight.clearFocus()
                hideKeyboard(activity)
                // This is read back from SettingsCache, which the also block just set, so a later
                // which 0 action restores exactly what was stored.
                activity.stepHeight = SettingsCache.userHeight
            }
            else -> {
                binding.tvCancelWeight.visibility = View.GONE
                binding.tvSaveWeight.visibility = View.GONE
                val wheel = if (binding.etWeight.text?.trim()?.isEmpty() != true) {
                    binding.etWeight.text.toString().toFloat()
                } else {
                    0f
                }
                val realWeight = max(wheel, 0f)
                KvStore.putFloat("key_user_weight", realWeight.also { userWeight ->
                    SettingsCache.userWeight = userWeight
                })
                binding.etWeight.clearFocus()
                hideKeyboard(activity)
                // This mirrors the height case: the held weight becomes the stored value that a
                // later which 2 action writes back into the field.
                activity.stepWeight = SettingsCache.userWeight
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of whichever view currently has focus.
     * Nothing happens when no view has focus or the input method is not active.
     */
    private fun hideKeyboard(activity: Activity) {
        val currentFocus: View = activity.currentFocus ?: return
        val context = currentFocus.context ?: return
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (manager.isActive) {
            manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }
}
