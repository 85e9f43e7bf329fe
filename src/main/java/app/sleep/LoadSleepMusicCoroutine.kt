/*
 * Loads three sound categories one after another and fills the matching rows on the sleep home
 * screen. Each request goes through apiRequest with a SoundEffectCoroutine for one MusicCategory.
 * A result with no error and a non-null value is handed to SleepHomeActivity.bindMusicList with a
 * list key prefix, the RecyclerView and its "more" view. A result with an error hides both views.
 * The requests run in sequence, so the second starts only after the first has been handled. View
 * visibility is changed directly, so invoke must run on the main thread.
 */
package app.sleep

import android.view.View
import app.api.ApiClient
import app.network.apiRequest
import com.frame.mvvm.network.entity.BaseResponse
import app.task.SoundEffectCoroutine
import com.bp.healthtracker.databinding.LayoutSleepHomeBinding
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.network.entity.resp.SoundEffectResp
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
class LoadSleepMusicCoroutine : suspend (CoroutineScope) -> Unit {

    val activity: SleepHomeActivity
    val binding: LayoutSleepHomeBinding

    constructor(activity: SleepHomeActivity, binding: LayoutSleepHomeBinding) {
        this.activity = activity
        this.binding = binding
    }

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel
        val noiseResult = apiRequest(ApiClient.instance) { SoundEffectCoroutine(MusicCategory.NOISE)(ApiClient.api) as BaseResponse<SoundEffectResp> }
        // If the error is null but the value is null, neither branch runs and the noise views keep
        // the visibility they already had.
        if (noiseResult.error == null) {
            (noiseResult.value as SoundEffectResp?)?.let {
                SleepHomeActivity.bindMusicList(activity, "SleepHomeMusicList1_", binding.rvNoise, binding.llMoreNoise, it.list, MusicCategory.NOISE)
            }
        }
        if (noiseResult.error != null) {
            binding.rvNoise.visibility = View.GONE
            binding.llMoreNoise.visibility = View.GONE
        }

        activity.viewModel
        val soothingResult = apiRequest(ApiClient.instance) { SoundEffectCoroutine(MusicCategory.SOOTHING)(ApiClient.api) as BaseResponse<SoundEffectResp> }
        if (soothingResult.error == null) {
            (soothingResult.value as SoundEffectResp?)?.let {
                SleepHomeActivity.bindMusicList(activity, "SleepHomeMusicList2_", binding.rvSoothing, binding.llMoreSoothing, it.list, MusicCategory.SOOTHING)
            }
        }
        if (soothingResult.error != null) {
            binding.rvSoothing.visibility = View.GONE
            binding.llMoreSoothing.visibility = View.GONE
        }

        activity.viewModel
        // The rvFocus and llMoreFocus views are filled from the ASMR category, not a category
        // named focus.
        val focusResult = apiRequest(ApiClient.instance) { SoundEffectCoroutine(MusicCategory.ASMR)(ApiClient.api) as BaseResponse<SoundEffectResp> }
        if (focusResult.error == null) {
            (focusResult.value as SoundEffectResp?)?.let {
                SleepHomeActivity.bindMusicList(activity, "SleepHomeMusicList3_", binding.rvFocus, binding.llMoreFocus, it.list, MusicCategory.ASMR)
            }
        }
        if (focusResult.error != null) {
            binding.rvFocus.visibility = View.GONE
            binding.llMoreFocus.visibility = View.GONE
        }
    }
}
