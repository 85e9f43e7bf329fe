/*
 * Ties the player screen's mask view to an image load: the mask shows when an image arrives and is
 * removed from layout when the load fails.
 */
package app.sleep

import android.graphics.drawable.Drawable
import android.view.View
import com.bp.healthtracker.databinding.ActivitySleepMusicPlayerBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MusicMaskListener(private val binding: ActivitySleepMusicPlayerBinding) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.vMask.visibility = View.VISIBLE
        // Returning false leaves Glide to put the image into its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        binding.vMask.visibility = View.GONE
        return false
    }
}
