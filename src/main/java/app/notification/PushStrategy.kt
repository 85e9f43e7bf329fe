package app.notification

import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.Ploy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The built-in push plan of each queue. Reminder pushes have no window ("0"), so their handlers
 * decide by the user's reminder times and states; content pushes have a time-of-day window.
 * Gaps are 60 minutes after the same type and 10 minutes after another type.
 */
object PushStrategy {
    private fun ploy(id: Int, start: String, end: String, type: PushType) = Ploy(id, start, end, type, 60, 10)

    val STRATEGY_NORMAL: List<Ploy> = listOf(
        ploy(1, "0", "0", PushObject.MEASURE_PRESSURE),
        ploy(2, "0", "0", PushObject.MEASURE_HEART_RATE),
        ploy(3, "0", "0", PushObject.MEASURE_SUGAR),
        ploy(4, "0", "0", PushObject.TAKE_MEDICINE),
        ploy(5, "0", "0", PushObject.DRINK_WATER),
        ploy(6, "0", "0", PushObject.STEP),
        ploy(7, "0", "0", PushObject.SLEEP),
        ploy(8, "0", "0", PushObject.WAKEUP),
        ploy(9, "0", "0", PushObject.SLEEP_REPORT)
    )
    val STRATEGY_MORNING: List<Ploy> = listOf(
        ploy(20, "7:00", "10:00", PushObject.WEATHER_MORNING),
        ploy(21, "8:00", "11:00", PushObject.DAILY_REPORT)
    )
    val STRATEGY_AFTERNOON: List<Ploy> = listOf(
        ploy(30, "12:00", "17:00", PushObject.NEWS_HOT),
        ploy(31, "13:00", "17:30", PushObject.SCIENCE)
    )
    val STRATEGY_EVENING: List<Ploy> = listOf(
        ploy(40, "18:00", "22:00", PushObject.WEATHER_NIGHT),
        ploy(41, "19:00", "22:00", PushObject.NEWS_HEALTH)
    )
    val STRATEGY_SUPPLEMENT: List<Ploy> = listOf(
        ploy(50, "9:00", "21:00", PushObject.NEWS_HEALTH)
    )
}

/** A fresh queue holding the ploys of one plan. */
class Supplier(strategy: List<Ploy>) : CopyOnWriteArrayList<Ploy>(strategy)

/**
 * Runs after one time-slot queue was walked: the ploys handled in it leave the queue, and the
 * queue is stored under its slot key (0 morning, 1 afternoon, 2 evening, 3 supplement) so that a
 * restart goes on where it stopped; PushControl refills the queue on a new day.
 */
class AdManager(
    private val handled: CopyOnWriteArrayList<Ploy>,
    private val queue: MutableList<Ploy>?,
    private val timePoint: Int
) : () -> Unit {
    override fun invoke() {
        if (queue == null) return
        queue.removeAll(handled)
        val key = when (timePoint) {
            0 -> "Queue_List_Morning"
            1 -> "Queue_List_AfterNoon"
            2 -> "Queue_List_Evening"
            else -> "Queue_List_Supplement"
        }
        app.anim.KvStore.putObject(queue, key, true)
    }
}
