/*
 * Builds one navigator tab as a LinearLayout around an inflated item layout, with setters a caller
 * uses after construction to style its icon, text, margins and background. Selection is shown only
 * by toggling the selected state of the layout root, and the scroll callbacks from NavigatorItem
 * are ignored. The size and margin setters read the current layout params, change them and assign
 * them back, so the views must already have layout params.
 */
package app.navigation

import android.app.Application
import android.content.Context
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bp.healthtracker.databinding.LayoutMainNavigatorItemBinding
import com.facebook.applinks.b_2
import navigator.NavigatorItem

class NavigatorItemView(content: Application) : LinearLayout(content), NavigatorItem {

    val binding by b_2(LayoutMainNavigatorItemBinding::class.java, this)

    /**
     * Kept so setIconColor can resolve color state lists from this context.
     */
    lateinit var content: Context

    init {
        this.content = content
    }

    override fun onScrollProgress(progress: Float, direction: Boolean) = Unit

    override fun onScrollEnd(progress: Float, state: Boolean) = Unit

    override fun select() = binding.root.setSelected(true)

    override fun deselect() = binding.root.setSelected(false)

    /**
     * A null id leaves the current background in place, while setIcon with null clears the image.
     */
    fun setBackground(resId: Int?) { resId?.run { binding.root.setBackgroundResource(this) } }

    fun setIcon(resId: Int?) = resId?.run { binding.icon.setImageResource(this) } ?: binding.icon.setImageDrawable(null)

    fun setIconColor(resId: Int?) { resId?.run { binding.icon.setImageTintList(content.resources.getColorStateList(this, null)) } }

    /**
     * One value sets both sides, so the icon is always square; reassigning the params makes the
     * view lay out again.
     */
    fun setIconSize(pixelDp: Int) {
        val layoutParams = binding.icon.layoutParams
        layoutParams.height = pixelDp
        layoutParams.width = pixelDp
        binding.icon.layoutParams = layoutParams
    }

    fun setMarginLeft(pixelDp: Int) {
        // Throws ClassCastException if the root's params are not MarginLayoutParams.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = pixelDp
        binding.root.layoutParams = layoutParams
    }

    fun setMarginRight(pixelDp: Int) {
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.rightMargin = pixelDp
        binding.root.layoutParams = layoutParams
    }

    fun setMinWidth(pixelDp: Int) = binding.root.setMinimumWidth(pixelDp)

    fun setText(text: String) { binding.text.setText(text) }

    fun setTextColor(resId: Int) { binding.text.setTextColor(resources.getColorStateList(resId, null)) }

    fun setTextSize(sp: Float) { binding.text.setTextSize(COMPLEX_UNIT_PX, sp) }

    fun setText(resId: Int) { binding.text.setText(resId) }

}
