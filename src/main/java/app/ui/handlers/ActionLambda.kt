/*
 * Runs one of several callbacks chosen by kind, and target, host and index mean something
 * different in each. Kind 0 handles a row tap in an OptionsPopupWindow list, and kind 2 inserts a
 * row through SupportSQLiteDatabase and returns that call's result. Kind 3 and every later kind
 * apply a picked time to the medication or water reminder list of the host activity. Every other
 * path returns Unit, apart from kind 1, which throws.
 */
package app.ui.handlers

import android.content.ContentValues
import androidx.sqlite.db.SupportSQLiteDatabase
import app.common.toast.ToastUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.model.DrinkWaterTime
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.healthtracker.ui.activity.water.WaterSetActivity
import com.bp.healthtracker.ui.viewmodel.WaterSetViewModel
import com.weather.network.rsp.weather.WeatherInfo

class ActionLambda(val target: Any?, val index: Int, val host: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Holds the same fields but swaps host and index in the parameter list; OptionsPopupWindow
     * uses this form, passing itself as target, its callback as host and the row position as
     * index.
     */
    constructor(target: Any?, host: Any?, index: Int, kind: Int) : this(target, index, host, kind)

    override fun invoke(v: Any?): Any? {
        when (kind) {
            0 -> {
                (target as OptionsPopupWindow).also {
                    // The popup is dismissed first, so it closes even when the activity is
                    // finishing and nothing else happens.
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                val task = this.host as UnitOptionClickHandler

                if (!task.activity.isFinishing) {
                    val u = task.callback
                    // Only rows 0 and 1 change the weather unit and pass the same number to the
                    // callback; any later row only closes the popup.
                    when (index) {
                        0 -> {
                            WeatherInfo.changeUnit(0)
                            u.invoke(0)
                        }
                        1 -> {
                            WeatherInfo.changeUnit(1)
                            u.invoke(1)
                        }
                    }
                }
            }
            1 -> {
                // Room's paging source's own internal load lambda (LimitOffsetPagingSource.a, of
                // room-paging, which is not in the build); nothing creates this kind.
                throw UnsupportedOperationException("Room paging internal lambda $kind")
            }
            2 -> {
                val values = host as ContentValues
                val database = v as SupportSQLiteDatabase
                // Room's auto-closing database insert: the row goes into table target with the
                // conflict algorithm index.
                return database.insert(target as String, index, values)
            }
            3 -> {
                val time = v as Long
                (target as MedicationTimeEntity?)?.also { entity ->
                    entity.time = time
                }
                (host as CreateTreatmentActivity).also {
                    // A negative index marks a newly picked time, while a non-negative one is the
                    // position of an existing row whose entity was already given the new time
                    // above.
                    val isNewEntity = index < 0
                    if (isNewEntity) {
                        // a time in the same minute is already in the list
                        for (i in it.medicationTimeAdapter.data) {
                            // Integer division by 60000 compares whole minutes, so 90000 and
                            // 119999 both give 1 and count as the same time; the new one is then
                            // rejected with a toast before anything is added.
                            if (time / 60000L == i.time / 60000L) {
                                ToastUtils.show(R.string.blood_pressure_Setting_Complete)
                                return Unit
                            }
                        }
                        // Reuses the passed entity when there is one; otherwise builds a new one
                        // from 0L, the picked time and true.
                        val data = (target as MedicationTimeEntity?) ?: MedicationTimeEntity(0L, time, true)
                        it.medicationTimeAdapter.addData(data)
                        ToastUtils.show(R.string.blood_pressure_RecordNotice_AddSuccess)
                    } else {
                        // Editing skips the same-minute check and only redraws the row, relying on
                        // the time already set on the entity.
                        it.medicationTimeAdapter.notifyItemChanged(index)
                    }
                }
            }

            else -> {
                val time = v as Long
                (target as DrinkWaterTime?)?.let { item ->
                    item.time = time
                }
                (host as WaterSetActivity).also {
                    val isNewEntity = index < 0
                    if (isNewEntity) {
                        // a time in the same minute is already in the list
                        for (i in it.adapter.data) {
                            if (time / 60000L == i.time / 60000L) {
                                ToastUtils.show(R.string.blood_pressure_Setting_Complete)
                                return Unit
                            }
                        }
                        val data = (target as DrinkWaterTime?) ?: DrinkWaterTime(time, true)
                        it.adapter.addData(data)
                        val model = it.viewModel as WaterSetViewModel
                        // The whole list is saved after the add; the edit path below does not call
                        // this.
                        WaterSetViewModel.saveWaterTimes(it.adapter.data)
                        ToastUtils.show(R.string.blood_pressure_RecordNotice_AddSuccess)
                    } else {
                        it.adapter.notifyItemChanged(index)
                    }
                }
            }
        }
        return Unit
    }
}
