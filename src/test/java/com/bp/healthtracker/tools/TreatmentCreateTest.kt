/*
 * Drives the medication screens with a draft treatment: it is edited and saved on the create
 * screen, read back from Room, and checked through the list, the home reminder card and the mark
 * screen. The draft reaches each create screen either through start, called on a plain host
 * activity, or by setting pendingTreatment directly. In every test the create screen itself is
 * built without an intent. Bottom sheets are opened by clicks and found in the fragment manager
 * after the main looper is idled.
 */
package com.bp.healthtracker.tools

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.anim.DateUtils
import app.common.toast.DateFormatter
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ColorStyle
import com.bp.healthtracker.db.entity.Frequency
import com.bp.healthtracker.db.entity.MarkState
import com.bp.healthtracker.db.entity.MedicationInfoEntity
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.healthtracker.ui.activity.medication.MarkTreatmentActivity
import com.bp.healthtracker.ui.activity.medication.PickDateBottomDialog
import com.bp.healthtracker.ui.activity.medication.TreatmentEntryType
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bp.healthtracker.ui.dialog.MedicineFrequencyBottomDialog
import com.bp.healthtracker.ui.dialog.MedicineInfoBottomDialog
import com.bp.healthtracker.ui.widget.MedicationReminderCard2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking

/** A treatment is saved from the create screen, listed, shown on the home reminder card and marked taken. */
@RunWith(RobolectricTestRunner::class)
class TreatmentCreateTest {

    /**
     * Up to 60 rounds, each moving the main looper's clock 100 ms and sleeping 50 ms of real time,
     * so up to 6 s of looper time. It never fails by itself, so the assertions after it decide.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(60) {
            // Delayed posts (the ad layer's loading overlay) need the clock to move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(50)
        }
    }

    // Room refuses the main thread.
    private fun stored(): List<TreatmentsWithAll> =
        CompletableFuture.supplyAsync { SQLDatabase.getInstance().treatmentsDao().query() }.get()

    @Test
    fun createListAndMarkTaken() {
        val app = RuntimeEnvironment.getApplication()
        // A new treatment has no medicine yet: saving is refused and nothing is stored.
        val empty = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()
        empty.binding.btnSave.performClick()
        assertEquals(app.getString(R.string.blood_pressure_recordselection2), ShadowToast.getTextOfLatestToast())
        assertFalse(empty.isFinishing)
        // Holds only if no earlier test left a treatment in the shared database.
        assertTrue(stored().isEmpty())

        // Opened with a medicine (as the list opens a row): renamed, every-other-day, saved.
        val start = DateUtils.startOfDay(System.currentTimeMillis())
        // The draft has 30 in total at 1 per dose, one reminder eight hours after the day's start,
        // every day, ending 29 days after the start. The save below recomputes that end for the
        // new frequency.
        val draft = TreatmentsWithAll(
            TreatmentEntity("x", start, start, start + 29 * 86_400_000L, Frequency.EVERY_DAY, ColorStyle.getRandom()),
            listOf(MedicationInfoEntity(0L, "Aspirin", 30f, 1f, "pill")),
            listOf(MedicationTimeEntity(0L, start + 8 * 3_600_000L, true)),
        )
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        // Called on the host for its effect on the next create screen, which is then built on its
        // own. The Aspirin assertion below shows the draft got there.
        CreateTreatmentActivity.start(host, 0, TreatmentEntryType.List, draft)
        val create = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()
        create.binding.etName.setText("Morning pills")
        create.binding.llFrequency.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This interval choice is what turns the stored frequency into INTERVAL.
        create.supportFragmentManager.fragments.filterIsInstance<MedicineFrequencyBottomDialog>().single()
            .binding!!.btnInterval.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Its one reminder time switched off, saving is refused; switched on again, it saves.
        val timeSwitch = { create.binding.rvTime.getChildAt(0).findViewById<android.view.View>(R.id.switch_view)!! }
        timeSwitch().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.binding.btnSave.performClick()
        assertEquals(app.getString(R.string.blood_pressure_recordreminder2), ShadowToast.getTextOfLatestToast())
        timeSwitch().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.binding.btnSave.performClick()
        // Finishing is checked at once, but the row is written later, hence the wait.
        assertTrue(create.isFinishing)
        waitFor { stored().isNotEmpty() }
        val saved = stored().single()
        assertEquals("Morning pills", saved.treatment.name)
        assertEquals(Frequency.INTERVAL, saved.treatment.frequency)
        // 30 doses of 1, every other day: 60 days from the start.
        assertEquals(start + 59 * 86_400_000L, saved.treatment.endTime)
        assertEquals("Aspirin", saved.medicationInfoList.single().name)

        // The list shows it.
        val list = Robolectric.buildActivity(TreatmentListActivity::class.java).setup().get()
        waitFor { list.rvAdapter.data.isNotEmpty() }
        assertEquals("Morning pills", list.rvAdapter.data.single().treatment.name)

        // The home reminder card shows today's dose; Take opens the mark screen for it.
        shadowOf(host).clearNextStartedActivities()
        val card = MedicationReminderCard2(host, null)
        host.setContentView(card)
        card.showMedications(stored())
        // Always false, so it runs all 60 rounds and lets delayed posts on the card run before
        // Take is tapped.
        waitFor { false }
        card.findViewById<android.view.View>(R.id.tv_take)!!.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(MarkTreatmentActivity::class.java.name, next.component!!.className)

        // Built from the intent Take started, so the mark screen shows the treatment named on the
        // card.
        val mark = Robolectric.buildActivity(MarkTreatmentActivity::class.java, next).setup().get()
        assertEquals("Morning pills", mark.binding.tvName.text.toString())
        mark.binding.btnMark.performClick()
        waitFor { stored().single().markList.orEmpty().isNotEmpty() }
        val m = stored().single().markList!!.single()
        // The mark is tied to the saved reminder time's id, so the mark screen targets that dose.
        assertEquals(saved.medicationTimeList.single().id, m.targetTimeId)
        assertEquals(MarkState.MARK, m.state)
        assertTrue(mark.isFinishing)
    }

    /** "No end" shows the start day as the end; it is stored so, and the reminder card lists its dose today. */
    @Test
    fun noEndDateIsStoredAsTheStartDayAndShowsOnTheCard() {
        val start = DateUtils.startOfDay(System.currentTimeMillis())
        // The draft ends nine days after the start, so the no-end choice visibly moves the end
        // back to the start.
        val draft = TreatmentsWithAll(
            TreatmentEntity("Evening pills", start, start, start + 9 * 86_400_000L, Frequency.EVERY_DAY, ColorStyle.getRandom()),
            listOf(MedicationInfoEntity(0L, "Metformin", 30f, 1f, "pill")),
            listOf(MedicationTimeEntity(0L, start + 20 * 3_600_000L, true)),
        )
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        CreateTreatmentActivity.start(host, 0, TreatmentEntryType.List, draft)
        val create = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()
        // No-end opens the date sheet, which is then saved without a date being picked in it.
        create.binding.llNoEnd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.supportFragmentManager.fragments.filterIsInstance<PickDateBottomDialog>().single()
            .binding!!.tvSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The label is compared in yyyy.MM.dd form, so only the day counts here, while the stored
        // end below must equal the start's midnight exactly.
        assertEquals(DateFormatter.format(start, "yyyy.MM.dd"), create.binding.tvEndTime.text.toString())
        create.binding.btnSave.performClick()
        // Matched by name rather than with a bare single(), so a treatment left by another test
        // does not break it.
        waitFor { stored().any { it.treatment.name == "Evening pills" } }
        val saved = stored().single { it.treatment.name == "Evening pills" }
        assertEquals(start, saved.treatment.endTime)

        val card = MedicationReminderCard2(host, null)
        host.setContentView(card)
        card.showMedications(listOf(saved))
        // Checked with no idling, so the Take button must be visible as soon as showMedications
        // returns.
        assertTrue(card.findViewById<android.view.View>(R.id.tv_take)!!.visibility == android.view.View.VISIBLE)
        // The database outlives the test: the other test starts from none stored.
        CompletableFuture.runAsync { runBlocking { SQLDatabase.getInstance().treatmentsDao().delete(saved.treatment) } }.get()
    }

    /** Saving a medicine whose total dose was cleared keeps the sheet open and the medicine as it was. */
    @Test
    fun medicineWithAnEmptyTotalIsNotSaved() {
        val start = DateUtils.startOfDay(System.currentTimeMillis())
        // Set directly instead of through start, so no host activity is needed.
        CreateTreatmentActivity.pendingTreatment = TreatmentsWithAll(
            TreatmentEntity("x", start, start, start + 29 * 86_400_000L, Frequency.EVERY_DAY, ColorStyle.getRandom()),
            listOf(MedicationInfoEntity(0L, "Aspirin", 30f, 1f, "pill")),
            listOf(MedicationTimeEntity(0L, start + 8 * 3_600_000L, true)),
        )
        val create = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()
        // Opens the medicine sheet for the adapter's first item, row 0.
        create.showMedicineInfoDialog(create.medicationInfoAdapter.getItem(0), 0)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = create.supportFragmentManager.fragments.filterIsInstance<MedicineInfoBottomDialog>().single()
        // An empty text, not a zero, is the case tested here.
        sheet.binding!!.tvAll.setText("")
        sheet.binding!!.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isAdded)
        assertEquals(30f, create.medicationInfoAdapter.getItem(0).all, 0f)
    }
}
