/*
 * Drives the add-pressure screen through its value wheels and save button, then checks the stored
 * rows, the screens it opens, the level classification and the history list. Every test starts
 * from an empty database (setUp) and ends by reopening it (tearDown), and one test also reopens it
 * midway to show the rows persist. Saves finish on background work, so each check polls with
 * RecordsTestSupport.waitUntil. An edit is made by handing the screen an existing row as JSON. The
 * history is kept as a controller so it can be paused while the edit screen runs and resumed
 * afterwards.
 */
package com.bp.healthtracker.records

import android.content.Intent
import android.widget.NumberPicker
import app.pressure.AddSource
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.pressure.PressureHistoryActivity
import com.bp.healthtracker.ui.activity.result.PressureResultActivity
import com.bp.healthtracker.ui.dialog.CommonTipDialog
import com.bp.healthtracker.ui.widget.MeasureValueView
import kotlinx.coroutines.runBlocking
import news.PressureHelper
import news.PressureLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

/**
 * Blood pressure: a reading entered on the add screen is stored, opens its result, is classified
 * by the app's levels, listed in the history and still there after a restart; a diastolic value
 * above the systolic one is refused; an edit keeps one record, also when made from a history row,
 * which the open history then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PressureApp::class)
class PressureRecordTest {

    @Before
    fun setUp() = RecordsTestSupport.clearDatabase()

    @After
    fun tearDown() = RecordsTestSupport.restartDatabase()

    /** Turns a value wheel of the add screen the way a finger does: the listener hears it. */
    private fun turn(view: MeasureValueView, value: Int) {
        // Assumes the wheel is the first child of MeasureValueView. Setting NumberPicker.value
        // from code does not notify the value-change listener, so the private listener field is
        // read by reflection and called with the old and new values, as a user's scroll would do.
        val picker = view.getChildAt(0) as NumberPicker
        val old = picker.value
        picker.value = value
        val field = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener")
        field.isAccessible = true
        (field.get(picker) as NumberPicker.OnValueChangeListener).onValueChange(picker, old, value)
    }

    /**
     * Sets systolic, diastolic and pulse in that order, then presses save. It does not wait for
     * the save, so callers poll for the outcome.
     */
    private fun addReading(contract: Int, diastole: Int, pulse: Int): AddPressureActivity {
        val intent = Intent().putExtra(AddPressureActivity.KEY_SOURCE, AddSource.Home)
        val activity = Robolectric.buildActivity(AddPressureActivity::class.java, intent).setup().get()
        turn(activity.binding.contractView, contract)
        turn(activity.binding.diastoleView, diastole)
        turn(activity.binding.pulseView, pulse)
        activity.binding.tvSave.performClick()
        return activity
    }

    private fun stored(): List<BloodPressureEntity> =
        runBlocking { SQLDatabase.getInstance().bloodPressureDao().queryAllEffective().orEmpty() }

    @Test
    fun addedReadingsAreStoredListedAndSurviveRestart() {
        val first = addReading(152, 96, 88)
        assertTrue("saved and closed", RecordsTestSupport.waitUntil { stored().size == 1 && first.isFinishing })
        assertEquals(PressureResultActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        // Records are distinct by their id (the time they were created).
        Thread.sleep(5)
        // The pause above lets the millisecond clock move on, so this reading cannot get the same
        // id as the first one.
        addReading(112, 72, 66)
        assertTrue(RecordsTestSupport.waitUntil { stored().size == 2 })

        val high = stored().first { it.contract == 152 }
        assertEquals(96, high.diastole)
        assertEquals(88, high.pulse)
        // Under the app's levels, 152/96 falls in HIGH2 and 112/72 in NORMAL. The level is the
        // first element of the returned pair.
        assertEquals(PressureLevel.HIGH2, PressureHelper.getLevelResult(high).first)
        assertEquals(PressureLevel.NORMAL, PressureHelper.getLevelResult(stored().first { it.contract == 112 }).first)

        // The history screen lists both, with their levels.
        val history = Robolectric.buildActivity(PressureHistoryActivity::class.java).setup().get()
        assertTrue(RecordsTestSupport.waitUntil {
            // Only rows of type Data are counted, and rows of any other type in the adapter are
            // ignored.
            history.adapter.data.count { it.type == DataType.Data } == 2
        })
        val rows = history.adapter.data.filter { it.type == DataType.Data }.mapNotNull { it.blood }
        assertEquals(setOf(152, 112), rows.map { it.contract }.toSet())
        assertEquals(PressureLevel.HIGH2, rows.first { it.contract == 152 }.level)

        // A restart of the app opens the same file: the readings are still there.
        RecordsTestSupport.restartDatabase()
        assertEquals(setOf(152, 112), stored().map { it.contract }.toSet())
    }

    @Test
    fun diastoleAboveSystoleIsRefused() {
        val activity = addReading(80, 95, 70)
        // The condition never holds, so this call just runs the looper for about a second, long
        // enough for any save to have happened.
        RecordsTestSupport.waitUntil(1_000) { false }
        assertEquals(activity.getString(R.string.blood_pressure_BloodPressure_Toast), ShadowToast.getTextOfLatestToast())
        assertTrue(stored().isEmpty())
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun editingAReadingUpdatesTheSameRecord() {
        val entity = BloodPressureEntity(1_000L, 0, 118, 76, 70, System.currentTimeMillis())
        runBlocking { SQLDatabase.getInstance().bloodPressureDao().insertOrUpdate(entity) }

        // Passing the row as JSON under KEY_DATA opens the screen in edit mode with that row's
        // values, as isEdit and the wheel's 118 confirm.
        val intent = Intent()
            .putExtra(AddPressureActivity.KEY_DATA, app.common.toast.GsonHolder.getGson().toJson(entity))
            .putExtra(AddPressureActivity.KEY_SOURCE, AddSource.Tracker)
        val edit = Robolectric.buildActivity(AddPressureActivity::class.java, intent).setup().get()
        assertTrue(edit.isEdit)
        assertEquals(118, edit.binding.contractView.value)
        turn(edit.binding.contractView, 185)
        edit.binding.tvSave.performClick()

        assertTrue(RecordsTestSupport.waitUntil { stored().singleOrNull()?.contract == 185 })
        // cid 1_000 is unchanged: the edit replaced the row's values instead of adding a second
        // row.
        assertEquals(1_000L, stored().single().cid)
        // Above 180 systolic is the highest level, whatever the diastolic value.
        assertEquals(PressureLevel.HIGH3, PressureHelper.getLevelResult(stored().single()).first)
    }

    @Test
    fun deletingFromTheEditScreenRemovesTheReading() {
        val entity = BloodPressureEntity(2_000L, 0, 128, 82, 72, System.currentTimeMillis())
        runBlocking { SQLDatabase.getInstance().bloodPressureDao().insertOrUpdate(entity) }
        val intent = Intent()
            .putExtra(AddPressureActivity.KEY_DATA, app.common.toast.GsonHolder.getGson().toJson(entity))
        val edit = Robolectric.buildActivity(AddPressureActivity::class.java, intent).setup().get()

        // The toolbar's right menu opens a CommonTipDialog. The test calls its confirm callback
        // directly instead of tapping the dialog.
        edit.mToolbarBinding.tvRightMenu.performClick()
        RecordsTestSupport.waitUntil { edit.supportFragmentManager.fragments.any { it is CommonTipDialog } }
        val dialog = edit.supportFragmentManager.fragments.filterIsInstance<CommonTipDialog>().single()
        dialog.onConfirmClick!!.invoke()

        // Once the row is flagged deleted, queryAllEffective no longer returns it. queryUnSynData
        // below still finds it, with delStatus 0 marking the deletion.
        assertTrue(RecordsTestSupport.waitUntil { stored().isEmpty() && edit.isFinishing })
        // The row stays, flagged deleted, so that the deletion can be synced.
        val row = runBlocking { SQLDatabase.getInstance().bloodPressureDao().queryUnSynData(10) }.orEmpty()
        assertEquals(0, row.single { it.cid == 2_000L }.delStatus)
    }

    @Test
    fun historyListFollowsAnEditOfItsRow() {
        runBlocking {
            SQLDatabase.getInstance().bloodPressureDao().insertOrUpdate(
                BloodPressureEntity(3_000L, 0, 128, 82, 72, System.currentTimeMillis()))
        }
        // Kept as a controller rather than an activity, so its lifecycle can be driven by hand
        // around the edit.
        val history = Robolectric.buildActivity(PressureHistoryActivity::class.java).setup()
        fun systolic() = history.get().adapter.data.mapNotNull { it.blood?.contract }
        assertTrue(RecordsTestSupport.waitUntil { systolic() == listOf(128) })
        // A tap on the row opens its reading for editing.
        val position = history.get().adapter.data.indexOfFirst { it.blood?.contract == 128 }
        history.get().binding.viewRecent.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Pausing and stopping the history acts as if it went to the background while the edit
        // screen is in front. restart().resume() below brings it back, and the test expects the
        // list to show the saved edit then.
        history.pause().stop()
        val edit = Robolectric.buildActivity(AddPressureActivity::class.java,
            shadowOf(history.get()).nextStartedActivity).setup().get()
        assertTrue(edit.isEdit)
        turn(edit.binding.contractView, 146)
        edit.binding.tvSave.performClick()
        assertTrue(RecordsTestSupport.waitUntil { stored().singleOrNull()?.contract == 146 })
        // Back on the open history, the row shows the edited value.
        history.restart().resume()
        assertTrue(RecordsTestSupport.waitUntil { systolic() == listOf(146) })
    }
}
