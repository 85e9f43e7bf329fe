package com.bp.healthtracker.records

import android.content.Intent
import app.anim.KvStore
import app.bloodglucose.detail.BloodGlucoseSource
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.ui.activity.SugarUnitSelectActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseHistoryActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.result.SugarResultActivity
import com.bp.healthtracker.ui.dialog.CommonTipDialog
import kotlinx.coroutines.runBlocking
import news.GlucoseHelper
import news.GlucoseUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Blood glucose: a value typed on the record screen in the chosen unit is stored (in mmol/L) with
 * its meal state and opens the result; a value with too many decimals or above 999 is cut back by
 * the screen; the unit picked on the unit screen is kept; the open history follows an edit and a
 * delete made on a row's edit screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PressureApp::class)
class BloodGlucoseRecordTest {

    @Before
    fun setUp() = RecordsTestSupport.clearDatabase()

    @After
    fun tearDown() = RecordsTestSupport.restartDatabase()

    private fun stored(): List<BloodGlucoseEntity> =
        runBlocking { SQLDatabase.getInstance().bloodGlucoseDao().queryAllEffective().orEmpty() }

    private fun open(): BloodGlucoseRecordDetailsActivity {
        val intent = Intent().putExtra("extra_key_from", BloodGlucoseSource.HOME)
        val activity = Robolectric.buildActivity(BloodGlucoseRecordDetailsActivity::class.java, intent).setup().get()
        assertTrue("the new record is loaded", RecordsTestSupport.waitUntil {
            runCatching { activity.curEntity }.isSuccess
        })
        return activity
    }

    @Test
    fun typedValueIsSavedInTheChosenUnit() {
        val activity = open()
        activity.binding.tvRightUnit.performClick()
        assertEquals(GlucoseUnit.MMOL_L, activity.glucoseUnit)

        // One decimal too many: the screen drops the last digit typed.
        activity.binding.etValue.setText("6.47")
        assertEquals("6.4", activity.binding.etValue.text.toString())
        assertTrue(RecordsTestSupport.waitUntil { activity.curEntity.bloodGlucoseValue == 6.4f })

        activity.binding.tvSave.performClick()
        assertTrue(RecordsTestSupport.waitUntil { stored().size == 1 })
        assertEquals(6.4f, stored().single().bloodGlucoseValue, 0.001f)
        // The unit used is remembered for the next record.
        assertEquals(GlucoseUnit.MMOL_L, GlucoseHelper.getUnit())
        assertTrue(RecordsTestSupport.waitUntil { activity.isFinishing })
        val resultIntent = shadowOf(activity).nextStartedActivity
        assertEquals(SugarResultActivity::class.java.name, resultIntent.component!!.className)
        // The result's chart button opens the history.
        val result = Robolectric.buildActivity(SugarResultActivity::class.java, resultIntent).setup().get()
        result.binding.layoutBarchart.btnChart.performClick()
        assertEquals(BloodGlucoseHistoryActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)

        RecordsTestSupport.restartDatabase()
        assertEquals(6.4f, stored().single().bloodGlucoseValue, 0.001f)
    }

    @Test
    fun commaDecimalIsSavedAsItsValue() {
        val activity = open()
        activity.binding.tvRightUnit.performClick()
        // A comma-decimal keyboard types "5,6".
        activity.binding.etValue.setText("5,6")
        assertTrue(RecordsTestSupport.waitUntil { activity.curEntity.bloodGlucoseValue == 5.6f })
        activity.binding.tvSave.performClick()
        assertTrue(RecordsTestSupport.waitUntil { stored().size == 1 })
        assertEquals(5.6f, stored().single().bloodGlucoseValue, 0.001f)
    }

    @Test
    fun valueAbove999IsCutBack() {
        val activity = open()
        activity.binding.tvLeftUnit.performClick()
        assertEquals(GlucoseUnit.MG_DL, activity.glucoseUnit)
        activity.binding.etValue.setText("1000")
        assertEquals("100", activity.binding.etValue.text.toString())
        // Records are kept in mmol/L: 100 mg/dL is 100 / 18.
        assertTrue(RecordsTestSupport.waitUntil { activity.curEntity.bloodGlucoseValue == 100f / 18f })
    }

    @Test
    fun unitChosenOnTheUnitScreenIsKept() {
        val screen = Robolectric.buildActivity(SugarUnitSelectActivity::class.java).setup().get()
        screen.binding.ivMg.performClick()
        assertEquals(GlucoseUnit.MG_DL, GlucoseHelper.getUnit())
        screen.binding.ivMm.performClick()
        // After a restart the unit is read back from the stored settings.
        assertTrue(RecordsTestSupport.waitUntil {
            KvStore.getIntOr(-1, "key_last_blood_glucose_save_unit_id", false) == GlucoseUnit.MMOL_L.code
        })
        GlucoseHelper.cachedUnit = null
        assertEquals(GlucoseUnit.MMOL_L, GlucoseHelper.getUnit())
        // The record screen opens in that unit.
        assertEquals(GlucoseUnit.MMOL_L, open().glucoseUnit)
    }

    @Test
    fun historyListFollowsAnEditAndADelete() {
        runBlocking {
            SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(
                BloodGlucoseEntity(1_000L, 0L, 5.2f, 1, System.currentTimeMillis()),
                BloodGlucoseEntity(2_000L, 0L, 9.4f, 1, System.currentTimeMillis() - 60_000L)
            )
        }
        val history = Robolectric.buildActivity(BloodGlucoseHistoryActivity::class.java).setup()
        fun values() = history.get().adapter.data.mapNotNull { it.entity?.bloodGlucoseValue }
        fun openRow(value: Float): BloodGlucoseRecordDetailsActivity {
            val position = history.get().adapter.data.indexOfFirst { it.entity?.bloodGlucoseValue == value }
            history.get().binding.viewRecent.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            history.pause().stop()
            val details = Robolectric.buildActivity(BloodGlucoseRecordDetailsActivity::class.java,
                shadowOf(history.get()).nextStartedActivity).setup().get()
            assertTrue(RecordsTestSupport.waitUntil { runCatching { details.curEntity.cid }.isSuccess })
            return details
        }
        assertTrue(RecordsTestSupport.waitUntil { values() == listOf(5.2f, 9.4f) })

        // The 5.2 row is edited to 6.1 on its edit screen; back on the open history, the row shows 6.1.
        val edit = openRow(5.2f)
        edit.binding.tvRightUnit.performClick()
        edit.binding.etValue.setText("6.1")
        assertTrue(RecordsTestSupport.waitUntil { edit.curEntity.bloodGlucoseValue == 6.1f })
        edit.binding.tvSave.performClick()
        assertTrue(RecordsTestSupport.waitUntil { stored().any { it.bloodGlucoseValue == 6.1f } })
        history.restart().resume()
        assertTrue(RecordsTestSupport.waitUntil { values() == listOf(6.1f, 9.4f) })

        // The 9.4 row is deleted through its edit screen's dialog; the open history drops it.
        val delete = openRow(9.4f)
        delete.mToolbarBinding.tvRightMenu.performClick()
        RecordsTestSupport.waitUntil { delete.supportFragmentManager.fragments.any { it is CommonTipDialog } }
        delete.supportFragmentManager.fragments.filterIsInstance<CommonTipDialog>().single().onConfirmClick!!.invoke()
        assertTrue(RecordsTestSupport.waitUntil { stored().size == 1 && delete.isFinishing })
        history.restart().resume()
        assertTrue(RecordsTestSupport.waitUntil { values() == listOf(6.1f) })
    }
}
