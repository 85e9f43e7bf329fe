/*
 * Adapts one FlowCollector to several collection behaviours, picked by kind. Target and action are
 * untyped and are cast to whatever that kind expects, so a mismatched pairing throws
 * ClassCastException on the first emit. Kinds 0 and 1 feed treatment lists into a reminder card
 * and report whether the list is empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.medication

import app.home.callbacks.HomeFragmentCallback
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.ui.widget.MedicationReminderCard
import com.bp.healthtracker.ui.widget.MedicationReminderCard2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException

/** Generic FlowCollector adapter. Each [kind] selects one collector body
 *  that `emit()` runs with [target] and [action]. */
internal class ReminderFlowCollector(
    private val kind: Int,
    private val target: Any,
    private val action: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { /* MedicationReminderCard */
                val list = value as List<TreatmentsWithAll>
                (target as MedicationReminderCard).showReminders(list)
                (action as ((Boolean) -> Unit)?)?.invoke(list.isEmpty())
            }
            1 -> { /* MedicationReminderCard2 */
                val list = value as List<TreatmentsWithAll>
                (target as MedicationReminderCard2).showMedications(list)
                (action as HomeFragmentCallback).invoke(list.isEmpty())
            }
            3, 4 -> { /* stores the first value matching the predicate and aborts the flow */
                // The predicate is suspending, so this check may suspend. The first value it
                // accepts is stored in the ObjectRef, and the abort then stops the upstream flow
                // from producing more.
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (action as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            5 -> { /* wraps each value with its index */
                val ref = action as kotlin.jvm.internal.Ref.IntRef
                // The postfix increment hands out the current count. Starting from 0, the first
                // value gets index 0 and the counter moves to 1; a counter that wraps past
                // Int.MAX_VALUE becomes negative and is rejected.
                val idx = ref.element++
                if (idx < 0) throw ArithmeticException("Index overflow has happened")
                (target as FlowCollector<Any?>).emit(kotlin.collections.IndexedValue(idx, value))
            }
            6 -> { // emits START once the count becomes positive
                // A non-Number value fails the cast here.
                emitStartOnce((value as Number).toInt())
            }
            2 -> { // records a downstream failure before rethrowing it
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (cause: Throwable) {
                    (action as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = cause
                    // The failure is saved before it is rethrown, so the caller still sees it.
                    throw cause
                }
            }
            else -> { /* EventBus */
                // Exceptions from the callback are caught and dropped, so later values are still
                // delivered.
                try { (action as (Any?) -> Unit).invoke(value) } catch (e: Exception) {}
            }
        }
    }

    private suspend fun emitStartOnce(newValue: Int) {
        if (newValue <= 0) return
        // The BooleanRef makes START one-shot: counts 0, 2, 5 emit START only at 2, and nothing in
        // this class clears the flag.
        if ((target as kotlin.jvm.internal.Ref.BooleanRef).element) return
        (target as kotlin.jvm.internal.Ref.BooleanRef).element = true
        (action as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}
