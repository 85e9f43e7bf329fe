/*
 * Lets PressureHistoryActivity use one function type for two jobs chosen by kind. Kind 0 takes a
 * loaded list, keeps only the PressureBean items and sets them on the adapter. Any other kind
 * takes a BloodPressureEvent and launches PressureIndexCoroutine in AppCoroutineScope.
 */
package app.pressure

import app.codec.BloodPressureEvent
import com.bp.healthtracker.model.PressureBean
import com.bp.healthtracker.ui.activity.pressure.PressureHistoryActivity
import kotlinx.coroutines.launch
import loading.AppCoroutineScope

class PressureHistoryHandler(
    private val activity: com.bp.healthtracker.ui.activity.pressure.PressureHistoryActivity,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val list = arg as List<*>
                activity.adapter.setList(list.filterIsInstance<PressureBean>())
                return Unit
            }

            else -> {
                val event = arg as BloodPressureEvent
                AppCoroutineScope.launch { PressureIndexCoroutine(activity, event)() }
                return Unit
            }
        }
    }
}
