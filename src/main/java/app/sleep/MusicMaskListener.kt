package app.sleep

import android.view.View
import app.image.ImageLoadCallback
import app.state.DataState
import com.bp.healthtracker.databinding.ActivitySleepMusicPlayerBinding

class MusicMaskListener(private val binding: ActivitySleepMusicPlayerBinding) : ImageLoadCallback {

    /**
     * The mask is visible only when the cover image loaded. It is hidden on failure.
     */
    override fun onLoadSuccess(result: Any) {
        binding.vMask.visibility = View.VISIBLE
    }

    override fun onLoadFailed(source: DataState) {
        binding.vMask.visibility = View.GONE
    }
}
