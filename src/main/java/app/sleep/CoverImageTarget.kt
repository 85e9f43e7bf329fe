/*
 * Glide bitmap target for a list row that shows the loaded cover in iv_icon and sets that view's
 * constraint dimension ratio to the bitmap's own width:height, so the view takes the image's
 * proportions. Clearing the load puts the placeholder back.
 */
package app.sleep

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.healthtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.request.target.CustomTarget as BaseTarget
import com.bumptech.glide.request.transition.Transition as ResourceTransition

class CoverImageTarget(private val holder: BaseViewHolder) : BaseTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: ResourceTransition<in Bitmap>?) {
        // A 1080x720 bitmap gives the ratio "1080:720", which sizes the view as 3:2.
        val ratio = "${resource.width}:${resource.height}"
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        ivIcon.setImageBitmap(resource)
        val layoutParams = ivIcon.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = ratio
        // The params are assigned back so the view requests a new layout with the new ratio.
        ivIcon.layoutParams = layoutParams
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // The cleared bitmap must no longer be shown
        holder.getView<ImageView>(R.id.iv_icon).setImageDrawable(placeholder)
    }
}
