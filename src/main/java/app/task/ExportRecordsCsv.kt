/*
 * Writes every effective record of one kind (blood pressure, heart rate or blood sugar) to a CSV
 * file in the app cache and hands that file to the settings view model. execute first prepares an
 * empty file named after the type's title string. It then configures a CsvWriter by hand, streams
 * a header plus one row per record through writeRecord, closes the writer and posts the File.
 * Column labels, states and verdicts come from string resources, so the output follows the app's
 * locale.
 */
package app.task

import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel
import com.frame.mvvm.base.Ktx
import app.lifecycle.ActivityTracker
import app.anim.DateUtils
import csv.CsvWriter
import news.BloodGlucoseMealType
import news.GlucoseHelper
import news.HeartRateStatus
import news.HeartRateZones
import news.PressureHelper
import settings.CsvSettings
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets

class ExportRecordsCsv(
    private val exportType: PressureRecord,
    private val viewModel: SettingsViewModel
) {
    suspend fun execute() {
        val fileAbsolute = Ktx.app.cacheDir.absolutePath + File.separator + "export_data"
        // The name is the localized title, so each type has one file and a second export of the
        // same type replaces it.
        val file = File(fileAbsolute, "${Ktx.app.getString(exportType.titleRes)}.csv")
        // An old file is deleted first, and if that deletion fails the creation step is skipped; a
        // failed createNewFile is only printed, and the export carries on.
        if (!file.exists() || file.delete()) {
            // The parent folder must already be a directory or be created by mkdirs; a null parent
            // or a failed mkdirs skips creation.
            if (file.parentFile?.let { if (it.exists()) it.isDirectory else it.mkdirs() } == true) {
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        val absolutePath = file.absolutePath
        val charset = StandardCharsets.UTF_8
        // Every writer field is set explicitly before use; fileName and charset start as null and
        // are filled in only after the checks below.
        val csvWriter = CsvWriter()
        csvWriter.output = null
        csvWriter.fileName = null
        csvWriter.firstColumn = true
        csvWriter.charset = null
        csvWriter.settings = CsvSettings(csvWriter, 24)
        csvWriter.initialized = false
        csvWriter.closed = false
        // Rows end with the platform's line separator rather than a fixed delimiter.
        csvWriter.recordDelimiter = System.getProperty("line.separator")
        if (absolutePath == null) {
            throw IllegalArgumentException("Parameter fileName can not be null.")
        }
        if (charset == null) {
            throw IllegalArgumentException("Parameter charset can not be null.")
        }
        csvWriter.fileName = absolutePath
        csvWriter.charset = charset
        // Inside run the writer is the receiver, so writeRecord, closed and close all refer to
        // csvWriter.
        csvWriter.run {
            when (exportType) {
                PressureRecord.BLOOD_PRESSURE -> {
                    SQLDatabase.getInstance().bloodPressureDao().queryAllEffective().orEmpty().forEachIndexed { index, item ->
                        if (index == 0) {
                            this.writeRecord(
                                arrayOf(
                                    "id",
                                    Ktx.app.getString(R.string.blood_pressure_systolic),
                                    Ktx.app.getString(R.string.blood_pressure_diastolic),
                                    Ktx.app.getString(R.string.blood_pressure_pulse),
                                    Ktx.app.getString(R.string.blood_pressure_Result1),
                                    Ktx.app.getString(R.string.blood_pressure_Time),
                                )
                            )
                        }
                        this.writeRecord(
                            arrayOf(
                                (index + 1).toString(),
                                item.contract.toString(),
                                item.diastole.toString(),
                                item.pulse.toString(),
                                PressureHelper.getAdviceText(ActivityTracker.getTopActivity(), PressureHelper.getLevelResult(item).first),
                                DateUtils.formatMillisWith(item.addTimeStamp, "yyyy MMM dd HH:mm")
                            )
                        )
                    }
                }

                PressureRecord.HEART_RATE -> {
                    SQLDatabase.getInstance().heartRateDao().queryAllEffective().forEachIndexed { index, item ->
                        if (index == 0) {
                            this.writeRecord(
                                arrayOf(
                                    "id",
                                    Ktx.app.getString(R.string.blood_pressure_HeartRateNumber),
                                    Ktx.app.getString(R.string.blood_pressure_State),
                                    Ktx.app.getString(R.string.blood_pressure_Result1),
                                    Ktx.app.getString(R.string.blood_pressure_Time)
                                )
                            )
                        }
                        this.writeRecord(
                            arrayOf(
                                (index + 1).toString(),
                                item.bmpValue.toString(),
                                Ktx.app.getString(HeartRateStatus.values().find { it.code == item.bmpStatus }?.nameRes ?: R.string.blood_pressure_State),
                                Ktx.app.getString(
                                    HeartRateZones.getZoneByStatusCode(
                                        item.bmpStatus, item.bmpValue
                                    )?.textRes ?: R.string.blood_pressure_Result1
                                ),
                                DateUtils.formatMillisWith(item.addTimeStamp, "yyyy MMM dd HH:mm")
                            )
                        )
                    }
                }

                PressureRecord.BLOOD_SUGAR -> {
                    SQLDatabase.getInstance().bloodGlucoseDao().queryAllEffective().orEmpty().forEachIndexed { index, item ->
                        if (index == 0) {
                            this.writeRecord(
                                arrayOf(
                                    "id",
                                    Ktx.app.getString(R.string.blood_pressure_BloodSugerNumber),
                                    Ktx.app.getString(R.string.blood_pressure_State),
                                    Ktx.app.getString(R.string.blood_pressure_Result1),
                                    Ktx.app.getString(R.string.blood_pressure_Time)
                                )
                            )
                        }
                        this.writeRecord(
                            arrayOf(
                                (index + 1).toString(),
                                item.bloodGlucoseValue.toString(),
                                Ktx.app.getString(BloodGlucoseMealType.values().find { it.code == item.bloodGlucoseStatus }?.nameRes ?: R.string.blood_pressure_State),
                                Ktx.app.getString(
                                    GlucoseHelper.getRange(
                                        item.bloodGlucoseValue, item.bloodGlucoseStatus
                                    )?.result?.textRes ?: R.string.blood_pressure_Result1
                                ),
                                DateUtils.formatMillisWith(item.addTimeStamp, "yyyy MMM dd HH:mm")
                            )
                        )
                    }
                }
            }

            // The writer is closed only when it is not already closed, and that is then recorded
            // in closed.
            if (!closed) {
                close(true)
                closed = true
            }
        }
        // The File is posted whether or not any rows were written, so an empty table still yields
        // a file to the observer.
        viewModel.clearStateLiveData.postValue(file)
    }
}
