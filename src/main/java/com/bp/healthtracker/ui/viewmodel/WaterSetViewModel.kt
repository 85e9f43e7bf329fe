/*
 * Saves the user's drink-water times to both the in-memory SettingsCache and the key-value store
 * under key_user_water_times.
 */
package com.bp.healthtracker.ui.viewmodel

import app.analytics3.SettingsCache
import app.anim.KvStore
import com.bp.healthtracker.model.DrinkWaterTime
import com.frame.mvvm.base.viewmodel.BaseViewModel

class WaterSetViewModel : BaseViewModel() {


    companion object {
        @JvmStatic
        fun saveWaterTimes(times: List<DrinkWaterTime>) {
            // The copy keeps later edits to the caller's list out of the cache and the stored
            // value.
            val list = ArrayList(times)
            SettingsCache.userWaterTimes = list
            KvStore.putObjectSync(
                list,
                "key_user_water_times",
                false
            )
        }
    }

}
