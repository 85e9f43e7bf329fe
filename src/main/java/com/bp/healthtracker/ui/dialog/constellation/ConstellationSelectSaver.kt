/*
 * Saves the constellation at the given adapter position and resets a stored animation time to 0.
 * It then posts a ConstellationChosenEvent on the application-scope event bus. After a 300 ms
 * pause it dismisses the dialog on the main thread.
 */
package com.bp.healthtracker.ui.dialog.constellation

import app.anim.KvStore
import app.codec.ConstellationChosenEvent

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ConstellationSelectSaver(
    private val adapter: ConstellationChooseDialog.RvConstellationAdapter,
    private val position: Int,
    private val dialog: ConstellationChooseDialog,
) {
    suspend operator fun invoke() {
        // position must be inside adapter.data, or this throws IndexOutOfBoundsException.
        val select = adapter.data[position]
        val index = select.index
        // Saves the bean's own 1-based index, not the list position. ConstellationChooseDialog
        // reads this key back to mark the selected entry.
        KvStore.putInt(
            index,
            "key_constellation_select_index",
            false
        )
        KvStore.putLong("key_constellation_animation_time", 0L, false)
        ConstellationChosenEvent(0).also {
            ApplicationScopeViewModelProvider.getEventBusCore().postEvent(it, ConstellationChosenEvent::class.java.name)
        }
        delay(300)
        // Switches to Main so that dismiss runs on the UI thread, whichever dispatcher called
        // this.
        withContext(Dispatchers.Main) {
            try {
                // Any exception from dismiss is printed and dropped, so the suspend call still
                // completes normally.
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
