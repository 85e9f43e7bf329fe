package com.bp.healthtracker.network.entity.resp

import com.bp.healthtracker.R
import com.frame.mvvm.base.Ktx

/**
 * The sound categories of the sleep screens, with the ids the server numbers them by
 * (category_id of getSoundEffectList and of each MusicData).
 */
enum class MusicCategory(val id: Int, private val titleRes: Int) {
    SOOTHING(1, R.string.sleep_music_category_soothing),
    NOISE(2, R.string.sleep_music_category_noise),
    ASMR(3, R.string.sleep_music_category_asmr),
    STORY(4, R.string.blood_pressure_Home_Aids_Story);

    /** The category's tab title in the app's language. */
    val title: String
        get() = Ktx.getAppContext().getString(titleRes)
}
