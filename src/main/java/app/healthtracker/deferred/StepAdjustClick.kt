/*
 * Handles the minus and plus buttons of the height and weight fields. Each press reads the field's
 * number, steps it by one, writes it back, and shows that field's cancel and save views. The which
 * value picks the action: 0 lowers height, 1 raises height to at most 300, 2 lowers weight, and
 * any other value raises weight to at most 500. A blank field counts as 0, and lowered values
 * never go below 0.
 */
package app.healthtracker.deferred

import android.view.View
import com.bp.healthtracker.databinding.ActivityStepSetBinding
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min

class StepAdjustClick(
    @JvmField val binding: ActivityStepSetBinding,
    @JvmField val which: Int,
) : (View) -> Unit {

    /**
     * No case catches errors, so a field whose text is not a number makes toFloat throw
     * NumberFormatException.
     */
    override fun invoke(v: View) {
        when (which) {
            2 -> {
                binding.tvCancelWeight.visibility = View.VISIBLE
                binding.tvSaveWeight.visibility = View.VISIBLE
                val userWeight = if (binding.etWeight.text?.trim()?.isEmpty() != true) {
                    binding.etWeight.text.toString().toFloat()
                } else {
                    0f
                }
                // This counts the digits after the point in the float's text form, so 70.5 and
                // 70.0 both give 1. The subtraction is rounded back to that many places with
                // BigDecimal half-down rounding (mode 5), which hides float error from widening to
                // double. For example, 70.3f - 1 widens to about 69.30000305, and setScale(1)
                // turns that back into 69.3.
                val scale = (userWeight.toString().length - userWeight.toString().indexOf(".") - 1)
                binding.etWeight.setText(
                    if (scale > 0) {
                        max(0f, BigDecimal((userWeight - 1).toDouble()).setScale(scale, 5).toDouble().toFloat()).toString()
                    } else {
                        max(0f, userWeight - 1).toString()
                    }
                )
            }
            0 -> {
                binding.tvCancelHeight.visibility = View.VISIBLE
                binding.tvSaveHeight.visibility = View.VISIBLE
                val userHeight = if (binding.etHeight.text?.trim()?.isEmpty() != true) {
                    binding.etHeight.text.toString().toFloat()
                } else {
                    0f
                }
                val scale = (userHeight.toString().length - userHeight.toString().indexOf(".") - 1)
                binding.etHeight.setText(
                    if (scale > 0) {
                        val result =
                            BigDecimal((userHeight - 1).toDouble()).setScale(scale, 5).toDouble()
                                .toFloat()
                        // This is the same floor of 0 as the weight case, written as an explicit
                        // check: 0.5 minus 1 gives -0.5, so the field shows 0.0.
                        if (result > 0) {
                            result.toString()
                        } else {
                            0f.toString()
                        }
                    } else {
                        max(0f, userHeight - 1).toString()
                    }
                )
            }
            1 -> {
                binding.tvCancelHeight.visibility = View.VISIBLE
                binding.tvSaveHeight.visibility = View.VISIBLE
                val userHeight = if (binding.etHeight.text?.trim()?.isEmpty() != true) {
                    binding.etHeight.text.toString().toFloat()
                } else {
                    0f
                }
                // Raising needs no rescale. 299.5 becomes 300.0, and 300 stays 300.0 because of
                // the cap.
                binding.etHeight.setText(min(300f, userHeight + 1).toString())
            }
            else -> {
                binding.tvCancelWeight.visibility = View.VISIBLE
                binding.tvSaveWeight.visibility = View.VISIBLE
                val userWeight = if (binding.etWeight.text?.trim()?.isEmpty() != true) {
                    binding.etWeight.text.toString().toFloat()
                } else {
                    0f
                }
                // Every which value other than 0, 1 and 2 lands here.
                binding.etWeight.setText(min(500f, userWeight + 1).toString())
            }
        }
    }
}
