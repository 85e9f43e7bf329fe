package app.action

import android.graphics.drawable.Drawable
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** Transition of the home play bar's blurred cover: the new image cross-fades in. */
class CropTransition : TransitionOptions<CropTransition, Drawable>() {
    init {
        transition(DrawableCrossFadeFactory.Builder().build())
    }
}
