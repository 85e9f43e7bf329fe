/*
 * Click listener for a bottom sheet. Action 0 hides it. Any other action switches between
 * collapsed and half-expanded.
 */
package app.story

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetToggleAction(
    private val behavior: BottomSheetBehavior<*>,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (action) {
            0 -> behavior.state = BottomSheetBehavior.STATE_HIDDEN
            else -> {
                if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }
}
