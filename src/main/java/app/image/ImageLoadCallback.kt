package app.image

import app.state.DataState
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide request listener told the loaded resource ([onLoadCompleted]) and the outcome
 * ([onStateChanged]); Glide goes on to show the resource or the error drawable itself.
 */
interface ImageLoadCallback<T : Any> : RequestListener<T> {
    fun onLoadCompleted(result: Any?)

    fun onStateChanged(state: DataState)

    override fun onResourceReady(
        resource: T,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onLoadCompleted(resource)
        onStateChanged(DataState.SUCCESS)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        onStateChanged(DataState.FAILED)
        return false
    }
}
