/*
 * Implements a one-argument function whose selector, fixed at construction with target and
 * timestamp, picks its behaviour. Selector 0 runs a blood-pressure DAO query for the captured
 * timestamp on the SQLiteConnection passed as p1. Any other selector treats target as the
 * heart-rate details screen: it logs a save click, stores a usage flag and inserts the record in
 * the background.
 */
package com.bp.healthtracker.db.entity

import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.anim.KvStore
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordDetailsModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.tracking.Agent

class DispatchLambda(
    private val target: Any,
    private val timestamp: Long,
    private val selector: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (selector) {
            // The DAO result is returned unchanged, so callers get the query's own return value.
            0 -> BloodPressureDao_Impl.queryGreaterThanByEffectiveRows(
                target as BloodPressureDao_Impl,
                timestamp,
                p1 as SQLiteConnection
            )
            else -> {
                // editMode decides which of the two save-click events is logged.
                if ((target as HeartRateRecordDetailsActivity).editMode) {
                    Agent.log("HR_EditePage_Save_Click")
                } else {
                    Agent.log("HR_MeasureResult_Save_Click")
                }
                with(target.viewModel as HeartRateRecordDetailsModel) {
                    // These values are copied into locals before the coroutine starts, so the
                    // insert uses what the screen held at click time.
                    val bpm = target.bpmValue
                    val hrv = target.hrvValue
                    val posture = target.posture
                    try {
                        // Falls back to the default MMKV instance when KvStore has none; a failure
                        // here is only printed and does not stop the insert below.
                        val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
                        mmkv.encode(
                            "key_use_heart",
                            true
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs on the IO dispatcher inside viewModelScope, so the insert is cancelled
                    // if the view model is cleared first.
                    viewModelScope.launch(Dispatchers.IO) {
                        insertRecord(timestamp, bpm, posture, hrv)
                    }
                }
                Unit
            }
        }
}
