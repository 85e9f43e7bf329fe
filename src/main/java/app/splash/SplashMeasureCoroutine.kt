/*
 * Fills the splash card with the newest stored measurement. It loads one record from each of three
 * models and shows whichever has the strictly largest addTimeStamp, counting a missing record as
 * 0. The heart and sugar cards are filled here, while the pressure card is handed to the
 * activity's bindBloodPressure. Each branch makes groupMeasure visible, shows one card and hides
 * the other two. When all three loads return null, the pressure card is still shown, bound with a
 * null record.
 */
package app.splash

import android.view.View
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySplashBinding
import com.bp.healthtracker.ui.activity.SplashSecondActivity
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import com.frame.mvvm.base.Ktx
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.api.TrackerType
import app.api.UserSession
import java.util.Date
import news.BloodGlucoseMealType
import news.GlucoseHelper
import news.HeartRateStatus
import news.HeartRateZones

suspend fun splashMeasureCoroutine(activity: SplashSecondActivity, ref: Any?) {
    // bpQueryDeferred holds the record drawn in the heart card, glucoseQueryDeferred the one
    // passed to bindBloodPressure, and heartRateQueryDeferred the one drawn in the sugar card. The
    // three vals below are only aliases of these.
    val bpQueryDeferred = HeartRateRecordModel().loadEffectiveRecords()
    val glucoseQueryDeferred = PressureViewModel().queryLatestEffective()
    val heartRateQueryDeferred = BloodGlucoseRecordModel().getFirstRecord()

    val valueOrDefault = bpQueryDeferred
    val lastPressureRecord = glucoseQueryDeferred
    val lastHeartRateRecord = heartRateQueryDeferred

    val lastValue = valueOrDefault
    // A branch wins only when its timestamp is strictly greater than both others. For example,
    // heart 500, pressure 300 and sugar null (0) shows the heart card, while two records tied for
    // newest match no branch and leave the cards as they were.
    if (lastValue != null && lastValue.addTimeStamp > (lastPressureRecord?.addTimeStamp
            ?: 0L) && lastValue.addTimeStamp > (lastHeartRateRecord?.addTimeStamp
            ?: 0L)
    ) {
        val lastValue2 = lastValue
        activity.binding.groupMeasure.visibility = View.VISIBLE
        (activity.binding as ActivitySplashBinding).viewHeart.root.visibility =
            View.VISIBLE
        (activity.binding).viewPressure.root.visibility =
            View.GONE
        (activity.binding).viewSugar.root.visibility =
            View.GONE

        val loadingTextColor = activity.resources.getColor(R.color.white)
        val bpmLabelColor = activity.resources.getColor(R.color.white)
        val textColor = activity.resources.getColor(R.color.white50)

        activity.binding.lastMeasure.setTextColor(loadingTextColor)
        activity.binding.viewHeart.let {
            it.tvBpmValue.setTextColor(loadingTextColor)
            it.tvStatus.setTextColor(loadingTextColor)
            it.tvAge.setTextColor(loadingTextColor)
            it.tvTime.setTextColor(textColor)
            it.tvBpmUnit.setTextColor(bpmLabelColor)
        }

        activity.binding.lastMeasure.setText(
            "${activity.getString(R.string.blood_pressure_LastMeasure)} : ${
                activity.getString(
                    R.string.blood_pressure_HeartRate
                )
            }"
        )
        activity.binding.viewHeart.let {
            it.tvBpmValue.setText("${lastValue2.bmpValue}")
            val bmpStatus = lastValue2.bmpStatus
            // When no zone matches, sivStatus and tvStatus keep whatever they showed before.
            val zoneStatus = HeartRateZones.getZoneByStatusCode(
                bmpStatus,
                lastValue2.bmpValue
            )
            if (zoneStatus != null) {
                it.sivStatus.setBackgroundColor(zoneStatus.color)
                it.tvStatus.setText(zoneStatus.label)
            }

            val statusCode = lastValue2.bmpStatus
            // An unknown status code falls back to SITTING for the label.
            val status = HeartRateStatus.values().find {
                it.code == statusCode
            } ?: HeartRateStatus.SITTING

            val sittingLabel = activity.getString(status.labelRes)
            val ageLabel = activity.getString(R.string.blood_pressure_Age1)
            val usageDays = UserSession.getUsageDaysAt(lastValue2.addTimeStamp).toString()

            // Reads as the status label, the age label, a colon, and the usage days counted at the
            // record's time.
            it.tvAge.setText("$sittingLabel $ageLabel:$usageDays")

            // The pattern gives month-day followed by 24-hour time, with no year.
            it.tvTime.setText(
                DateUtils.formatMillisWith(
                    lastValue2.addTimeStamp,
                    "MM-dd, HH:mm"
                )
            )
        }
    } else if (lastPressureRecord != null && lastPressureRecord.addTimeStamp > (lastValue?.addTimeStamp
            ?: 0L) && lastPressureRecord.addTimeStamp > (lastHeartRateRecord?.addTimeStamp
            ?: 0L)
    ) {
        val latestValue = lastPressureRecord
        activity.binding.groupMeasure.visibility = View.VISIBLE
        (activity.binding).viewPressure.root.visibility =
            View.VISIBLE
        (activity.binding).viewHeart.root.visibility =
            View.GONE
        (activity.binding).viewSugar.root.visibility =
            View.GONE
        // Passes false here, while the all-empty case at the end passes true with a null record.
        activity.bindBloodPressure(latestValue, false)
    } else if (lastHeartRateRecord != null && lastHeartRateRecord.addTimeStamp > (lastValue?.addTimeStamp
            ?: 0L) && lastHeartRateRecord.addTimeStamp > (lastPressureRecord?.addTimeStamp
            ?: 0L)
    ) {
        val entity = lastHeartRateRecord
        activity.binding.groupMeasure.visibility = View.VISIBLE
        (activity.binding).viewSugar.root.visibility =
            View.VISIBLE
        (activity.binding).viewPressure.root.visibility =
            View.GONE
        (activity.binding).viewHeart.root.visibility =
            View.GONE

        val color = activity.resources.getColor(R.color.white)
        val value = activity.getResources().getColor(R.color.white)
        val timeColor = activity.getResources().getColor(R.color.white50)

        activity.binding.lastMeasure.setTextColor(color)
        activity.binding.viewSugar.let {
            it.tvValue.setTextColor(color)
            it.tvUnit.setTextColor(value)
            it.tvStatus.setTextColor(color)
            it.tvInfo.setTextColor(color)
            it.tvTime.setTextColor(timeColor)
        }
        activity.binding.lastMeasure.setText(
            "${activity.getString(R.string.blood_pressure_LastMeasure)} : ${
                activity.getString(
                    R.string.blood_pressure_bloodsugar
                )
            }"
        )
        activity.binding.viewSugar.let {
            // convertValue with null returns the number paired with a unit whose label fills
            // tvUnit. The number is printed as a Float, so a value of 5 shows as 5.0.
            val pair = GlucoseHelper.convertValue(entity.bloodGlucoseValue, null)
            it.tvValue.setText("${(pair.first as Number).toFloat()}")
            it.tvUnit.setText(pair.second.label)
            val bloodGlucoseStatus = entity.bloodGlucoseStatus
            val glucoseRange = GlucoseHelper.getRange(
                entity.bloodGlucoseValue,
                bloodGlucoseStatus
            )
            // When no range is found, the status colour and text stay unchanged.
            if (glucoseRange != null) {
                val level = glucoseRange.result
                it.sivStatus.setBackgroundColor(level.color)
                it.tvStatus.setText(level.label)
            }

            val statusCode = entity.bloodGlucoseStatus
            var status = BloodGlucoseMealType.values().find {
                it.code == statusCode
            }
            // An unknown meal code falls back to BEFORE_MEAL.
            val sugarStatus = (status ?: BloodGlucoseMealType.BEFORE_MEAL).labelRes
            val sugarStatusText = Ktx.app.getString(sugarStatus)


            val ageLabel = Ktx.app.getString(R.string.blood_pressure_Age1)
            val day = (entity.addTimeStamp)
            val add = SettingsCache.birthTime
            // A birthTime of 0 switches to the usage days; any other value uses yearsBetween, from
            // birthTime to the record's time.
            val i = if (add == 0L) {
                UserSession.getUsageDays()
            } else DateUtils.yearsBetween(Date(add), Date(day))

            val age = "$ageLabel:$i"
            it.tvInfo.setText("$sugarStatusText $age")

            it.tvTime.setText(
                DateUtils.formatMillisWith(
                    entity.addTimeStamp,
                    "MM-dd, HH:mm"
                )
            )
        }
    }
    // Checked after the chain, so it runs only when all three loads returned null; the pressure
    // card is then bound with that null and true.
    if (bpQueryDeferred == null && glucoseQueryDeferred == null && heartRateQueryDeferred == null) {
        val value = TrackerType.Pressure
        activity.binding.groupMeasure.visibility = View.VISIBLE
        (activity.binding).viewPressure.root.visibility =
            View.VISIBLE
        (activity.binding).viewHeart.root.visibility =
            View.GONE

        activity.binding.viewSugar.root.visibility =
            View.GONE

        activity.bindBloodPressure(
            glucoseQueryDeferred,
            true
        )
    }
}
