package app.sleep

import android.view.View
import app.api.ApiClient
import app.lifecycle.tracking.AnalyticsTracker
import app.task.SoundEffectCoroutine
import com.bp.healthtracker.databinding.LayoutSleepHomeBinding
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.network.entity.resp.SoundEffectResp
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.viewmodel.SleepHomeViewModel
import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
class LoadSleepMusicCoroutine : suspend (CoroutineScope) -> Unit {

    val activity: SleepHomeActivity
    val binding: LayoutSleepHomeBinding

    constructor(activity: SleepHomeActivity, binding: LayoutSleepHomeBinding) {
        this.activity = activity
        this.binding = binding
    }

    /**
     * Loads three categories one after another: noise, soothing, then ASMR into the focus row.
     * Each request waits for the previous one, and an error in one category does not stop the
     * next.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.j() as SleepHomeViewModel
        val noiseResult = AnalyticsTracker.requestResult(ApiClient.instance, SoundEffectCoroutine(MusicCategory.NOISE))
        // A success with a null body shows nothing and leaves the row's visibility as it was; only
        // an error hides the list and its more link.
        if (noiseResult.error == null) {
            (noiseResult.value as SoundEffectResp?)?.let {
                SleepHomeActivity.showMusicList(activity, "SleepHomeMusicList1_", binding.rvNoise, binding.llMoreNoise, it.getList(), MusicCategory.NOISE)
            }
        }
        if (noiseResult.error != null) {
            binding.rvNoise.visibility = View.GONE
            binding.llMoreNoise.visibility = View.GONE
        }

        activity.j() as SleepHomeViewModel
        val soothingResult = AnalyticsTracker.requestResult(ApiClient.instance, SoundEffectCoroutine(MusicCategory.SOOTHING))
        if (soothingResult.error == null) {
            (soothingResult.value as SoundEffectResp?)?.let {
                SleepHomeActivity.showMusicList(activity, "SleepHomeMusicList2_", binding.rvSoothing, binding.llMoreSoothing, it.getList(), MusicCategory.SOOTHING)
            }
        }
        if (soothingResult.error != null) {
            binding.rvSoothing.visibility = View.GONE
            binding.llMoreSoothing.visibility = View.GONE
        }

        activity.j() as SleepHomeViewModel
        // The ASMR category is shown in the rvFocus and llMoreFocus views.
        val focusResult = AnalyticsTracker.requestResult(ApiClient.instance, SoundEffectCoroutine(MusicCategory.ASMR))
        if (focusResult.error == null) {
            (focusResult.value as SoundEffectResp?)?.let {
                SleepHomeActivity.showMusicList(activity, "SleepHomeMusicList3_", binding.rvFocus, binding.llMoreFocus, it.getList(), MusicCategory.ASMR)
            }
        }
        if (focusResult.error != null) {
            binding.rvFocus.visibility = View.GONE
            binding.llMoreFocus.visibility = View.GONE
        }
    }
}
