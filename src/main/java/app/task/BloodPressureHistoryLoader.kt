/*
 * Appends blood pressure history rows to the caller's list and sets each record's level and colour
 * before wrapping it. Numbered native ad rows are added along the way, and the finished list is
 * published to the model on the main dispatcher.
 */
package app.task

import app.evtevex.AdHelper
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.PressureBean
import com.bp.healthtracker.ui.viewmodel.PressureModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.PressureHelper

/**
 * The counter is shared with the caller and incremented before use. Starting from 0 with five
 * records, ads 1 and 2 follow the first and fourth records.
 */
suspend fun loadBloodPressureHistory(beans: ArrayList<PressureBean>, counter: Ref.IntRef, model: PressureModel) {
    val entities = SQLDatabase.instance.bloodPressureDao().queryAllEffective().orEmpty()
    entities.forEachIndexed { index, entity ->
        val pair = PressureHelper.getLevelResult(entity)
        entity.level = pair.first
        entity.color = pair.second
        beans.add(PressureBean(entity))
        // a native ad after the first entry and at every third position
        if (AdHelper.shouldShowNative("BloodPressure_HistoryList_")) {
            if (index == 0) {
                beans.add(PressureBean(++counter.element))
            } else if (index % 3 == 0) {
                beans.add(PressureBean(++counter.element))
            }
        }
    }
    // This only runs if the list is still empty after the loop. It then shows an add row and an
    // ad, and clears the unlock flag.
    if (beans.isEmpty()) {
        beans.add(PressureBean(DataType.ADD))
        beans.add(PressureBean(++counter.element, DataType.AD1))
        withContext(Dispatchers.Main) { model.unlockLiveData.value = false }
    }
    withContext(Dispatchers.Main) {
        model.tipLiveData.value = beans
    }
}
