/*
 * Reports a userValue event that names the ad value level. It stores the serialized event array
 * under KEY_LEVEL_REPORT so that shouldReport can compare the next build against it. buildPayload
 * sets lastLevelReport, which both shouldReport and saveReport read.
 */
package app.report

import android.content.Context
import com.frame.mvvm.base.Ktx
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import app.anim.KvStore
import app.event.ReportBase
import analytics2.DataSender
import analytics2.TimeUtils
import app.evtevex.AdHelper

class UserLevelReporter : ReportBase() {
    companion object {}

    /**
     * As a lateinit field, it must be set by buildPayload before shouldReport or saveReport reads
     * it, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var lastLevelReport: String

    override fun prepare(context: Context) {
    }

    override fun shouldReport(context: Context): Boolean {
        return lastLevelReport != try {
            (KvStore.mmkv ?: MMKV.defaultMMKV()).decodeString("KEY_LEVEL_REPORT").orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun buildPayload(context: Context): JsonArray {
        val allEvent = JsonArray()
        try {
            val genEvent = JsonObject().apply {
                addProperty("event", "userValue")
                // Level 3 maps to High and 2 to Middle; any other value, such as 0 or 1, maps to
                // Low.
                addProperty("type", when (AdHelper.adValueLevel) {
                    3 -> "High"
                    2 -> "Middle"
                    else -> "Low"
                })
                DataSender.addNetworkParams(Ktx.appContext, this)
                addProperty("timestamp", TimeUtils.now())
            }
            allEvent.add(genEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The snapshot is the whole array, network params and timestamp included. After an
        // exception it is the string "[]".
        lastLevelReport = allEvent.toString()

        return allEvent
    }

    override fun saveReport(context: Context) {
        val report = lastLevelReport
        try {
            (KvStore.mmkv ?: MMKV.defaultMMKV()).encode("KEY_LEVEL_REPORT", report)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
