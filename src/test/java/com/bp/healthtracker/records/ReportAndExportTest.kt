/*
 * Seeds six blood-pressure readings before each test, one case per filter: four recent effective
 * readings over three levels, one older than a month and one deleted. The report test opens the
 * result screen with a reading passed as JSON and polls until the background count reaches the
 * card. The export test runs the CSV task inline and reads the file posted to the main thread.
 * Tables are cleared first and the database instance is dropped after, so each test reopens it.
 */
package com.bp.healthtracker.records

import android.content.Intent
import android.os.Looper
import app.common.toast.GsonHolder
import app.task.ExportRecordsCsv
import app.task.PressureRecord
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.ui.activity.result.PressureResultActivity
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.runBlocking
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
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Report: the result screen's index card counts the stored readings of the last month by the
 * app's levels. Export: the CSV holds the stored records, deleted ones left out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PressureApp::class)
class ReportAndExportTest {

    /**
     * Taken once per test instance, so every seeded time and the reading in the intent share one
     * base.
     */
    private val now = System.currentTimeMillis()

    /**
     * Example: daysAgo 60 gives now minus 5,184,000,000 ms; delStatus 0 marks the deleted row.
     */
    private fun reading(id: Long, contract: Int, diastole: Int, daysAgo: Long, delStatus: Int = 1) =
        BloodPressureEntity(id, 0, contract, diastole, 70, now - TimeUnit.DAYS.toMillis(daysAgo), delStatus = delStatus)

    @Before
    fun setUp() {
        RecordsTestSupport.clearDatabase()
        runBlocking {
            SQLDatabase.getInstance().bloodPressureDao().insertOrUpdate(
                reading(1, 152, 96, 1),      // high (stage 2)
                reading(2, 135, 85, 2),      // high (stage 1)
                reading(3, 112, 72, 3),      // normal
                reading(4, 85, 55, 4),       // low
                reading(5, 190, 110, 60),    // older than a month: not in the report
                reading(6, 140, 90, 5, delStatus = 0) // deleted: in nothing
            )
        }
    }

    @After
    fun tearDown() = RecordsTestSupport.restartDatabase()

    @Test
    fun resultScreenCountsStoredReadingsByLevel() {
        val latest = reading(1, 152, 96, 1)
        val intent = Intent().putExtra("key_data", GsonHolder.getGson().toJson(latest))
        val activity = Robolectric.buildActivity(PressureResultActivity::class.java, intent).setup().get()
        val card = activity.binding.layoutResultIndex.layoutIndex
        // The counts appear only after background work, hence the poll; 4 counts readings 1 to 4,
        // since reading 5 is too old and reading 6 is deleted.
        assertTrue(RecordsTestSupport.waitUntil { card.tvAllCount.text.toString() == "4" })
        assertEquals("2", card.tvHighCount.text.toString())
        assertEquals("1", card.tvNormalCount.text.toString())
        assertEquals("1", card.tvLowCount.text.toString())
        // Two high readings out of four give 50%.
        assertTrue(card.tvHigh.text.toString().endsWith("50%"))
    }

    /**
     * Blank lines are dropped, so an empty file yields an empty list.
     */
    private fun export(type: PressureRecord): List<String> {
        val model = SettingsViewModel()
        runBlocking { ExportRecordsCsv(type, model).execute() }
        // The file is posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        val file = model.clearStateLiveData.value as File
        return file.readLines().filter { it.isNotBlank() }
    }

    @Test
    fun csvHoldsTheStoredRecords() {
        val rows = export(PressureRecord.BLOOD_PRESSURE)
        // A header, then the five effective readings, newest first.
        assertEquals(6, rows.size)
        // The first data row is reading 1, the newest at one day old, with contract, diastole and
        // pulse in that order.
        assertTrue(rows[1].startsWith("1,152,96,70,"))
        // The deleted 140/90 reading is absent.
        assertTrue(rows.none { it.contains(",140,90,") })

        runBlocking {
            SQLDatabase.getInstance().heartRateDao().insertOrUpdate(HeartRateEntity(7, 0, 75, 1, now))
        }
        val heart = export(PressureRecord.HEART_RATE)
        assertEquals(2, heart.size)
        // The row starts with 1 although the entity's first argument is 7, so that column does not
        // echo it.
        assertTrue(heart[1].startsWith("1,75,"))

        // No glucose record: the file is written, empty.
        assertTrue(export(PressureRecord.BLOOD_SUGAR).isEmpty())
    }
}
