/*
 * Type 0 moves the selection highlight over the chosen product cell and updates the subscribe
 * button. All other types only dismiss the activity's loading overlay. Instances are posted to
 * views by SubscribeHandler, either after the product list is set or one second after products
 * load or fail.
 */
package app.subscribe.actions

import android.view.View
import android.view.ViewGroup
import app.exception.StringUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import loading.LoadingManager

class SubscribeRunnable(
    private val activity: SubscribeActivity,
    private val type: Int
) : Runnable {
    
    override fun run() {
        when (type) {
            0 -> { // setIndex
                // With no items nothing happens, and the subscribe button keeps its previous
                // state.
                if (activity.viewModelLazy.value.itemCount != 0) {
                    // Clamps to the last index, so selectedIndex 3 with two items becomes 1. A
                    // negative index is not clamped.
                    activity.selectedIndex = activity.selectedIndex.coerceAtMost(
                        activity.viewModelLazy.value.itemCount - 1
                    )

                    val layoutManager = activity.binding.rvProducts.layoutManager
                    val selectedView = layoutManager?.findViewByPosition(activity.selectedIndex)

                    // findViewByPosition returns null when that position has no laid-out view, and
                    // then only the button is enabled.
                    if (selectedView != null) {
                        val move = activity.binding.ivSelect
                        val moveParams = move.layoutParams as ViewGroup.MarginLayoutParams

                        val selectedItemLayout = selectedView.findViewById<View>(R.id.view_root)
                        // The highlight copies the size and start and top margins of the item's
                        // view_root rather than of the whole cell.
                        moveParams.width = selectedItemLayout.width
                        moveParams.height = selectedItemLayout.height
                        moveParams.marginStart = if (selectedItemLayout.layoutParams is ViewGroup.MarginLayoutParams) {
                            (selectedItemLayout.layoutParams as ViewGroup.MarginLayoutParams).marginStart
                        } else {
                            0
                        }
                        moveParams.topMargin = (selectedItemLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                        move.layoutParams = moveParams

                        // Animates over 300 ms to the cell's left and top, applied as translations
                        // from the highlight's laid-out position.
                        activity.binding.ivSelect.animate().setDuration(300).translationX(
                            selectedView.left.toFloat()
                        ).translationY(selectedView.top.toFloat()).start()

                        val product = activity.viewModelLazy.value.b[activity.selectedIndex]
                        // The button text is built from the price, a slash and the product name.
                        activity.binding.tvSubscribe.text =
                            StringUtils.concat(product.price, "/", product.name)
                    }

                    // The button is enabled even when the cell view was not found.
                    activity.binding.tvSubscribe.isEnabled = true
                }
            }
            1 -> { // hide loading
                LoadingManager.dismissActivityLoading(activity)
            }
            else -> { // hide loading
                LoadingManager.dismissActivityLoading(activity)
            }
        }
    }
}
