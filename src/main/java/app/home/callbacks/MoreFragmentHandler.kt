/*
 * Turns one argument into an action on a MoreFragment, choosing the branch by the fixed caseIndex
 * and always returning Unit. Indices 0, 5 and 6 take a nullable latest blood pressure, heart rate
 * or blood glucose record and fill the matching card in the fragment's binding. A present record
 * gives its values and timestamps; a null one gives dashes, the current time and a
 * first-measurement prompt. Indices 1 to 4, 12 and every other value take a clicked View, record a
 * named event through Agent and open a record or add screen. Indices 7 to 11 take event objects
 * and ask the fragment's MoreViewModel to refetch or the fragment to rebuild its cards.
 */
package app.home.callbacks

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.bloodglucose.detail.BloodGlucoseSource
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentMainMoreBinding
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.pressure.PressureRecordActivity
import com.bp.healthtracker.ui.fragment.home.MoreFragment
import com.bp.healthtracker.ui.viewmodel.MoreViewModel
import app.anim.DateUtils
import app.codec.AuthEvent
import app.codec.LoginResultEvent
import app.codec.BloodGlucoseEvent
import app.codec.BloodPressureEvent
import app.codec.LoginAction
import app.codec.LongBox
import news.GlucoseHelper
import app.heartrate.details.HeartRateSource
import app.pressure.AddSource
import app.api.TrackerType
import app.api.UserSession
import app.ads.tracking.Agent

// Serves several MoreFragment callbacks; caseIndex selects which one runs.
class MoreFragmentHandler(val fragment: MoreFragment, val caseIndex: Int) : (Any?) -> Any {
    /**
     * The return type is Any, so every branch ends in Unit, which lets one class stand in for
     * callbacks with different argument types.
     */
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                // The cast is nullable on purpose: null means no stored pressure record and
                // selects the placeholder branch below, while a non-null argument of another type
                // throws.
                val data = p1 as BloodPressureEntity?
                val bindings = fragment.binding as FragmentMainMoreBinding?
                val context = fragment.context
                // A null context or binding turns the call into a no-op. This covers a callback
                // arriving while the fragment is detached or has no view binding.
                if (context != null && bindings != null) {
                    val msgView = bindings.tvPressureTip
                    val timeView = bindings.tvPressureTime
                    val dateView = bindings.tvPressureDate
                    val diastoleView = bindings.tvPressureLastValueDiastole
                    val contractView = bindings.tvPressureLastValueContract
                    if (data != null) {
                        // Every text view on a filled card uses the t1 color, and every view on an
                        // empty card uses t4. Changing one branch's colors without the other makes
                        // the two states inconsistent.
                        val txtColor = ContextCompat.getColor(context, R.color.t1)
                        contractView.text = data.contract.toString()
                        contractView.setTextColor(txtColor)

                        diastoleView.text = data.diastole.toString()
                        diastoleView.setTextColor(txtColor)

                        // Date and time are formatted separately from the same addTimeStamp, so
                        // the two labels always describe the same instant.
                        val dateTime = DateUtils.formatMillisWith(data.addTimeStamp, "MM dd,yyyy")
                        dateView.text = dateTime
                        dateView.setTextColor(txtColor)

                        val timeStr = DateUtils.formatMillisWith(data.addTimeStamp, "hh:mm")
                        timeView.text = timeStr
                        timeView.setTextColor(txtColor)

                        // The elapsed span is the current time minus addTimeStamp. For a record
                        // saved 90,000 ms ago, formatElapsed receives 90000 and the localized days
                        // word, and its result fills the last-measure template.
                        val text = fragment.getString(
                            R.string.blood_pressure_LastMeasureTime,
                            DateUtils.formatElapsed(
                                System.currentTimeMillis() - data.addTimeStamp,
                                fragment.getString(R.string.blood_pressure_Days)
                            )
                        )
                        msgView.text = text
                    } else {
                        val txtColor = ContextCompat.getColor(context, R.color.t4)
                        // A dash replaces each reading so the card keeps its layout when there is
                        // no record.
                        contractView.text = "-"
                        contractView.setTextColor(txtColor)

                        diastoleView.text = "-"
                        diastoleView.setTextColor(txtColor)

                        // now is read once so the placeholder date and time can't straddle a
                        // minute or day boundary.
                        val now = System.currentTimeMillis()
                        val dateTime =
                            DateUtils.formatMillisWith(now, "MM dd,yyyy")
                        dateView.text = dateTime
                        dateView.setTextColor(txtColor)


                        val timeStr =
                            DateUtils.formatMillisWith(now, "hh:mm")
                        timeView.text = timeStr
                        timeView.setTextColor(txtColor)

                        // setText with a resource id is used here because the prompt needs no
                        // format arguments, unlike the filled branch.
                        msgView.setText(R.string.blood_pressure_FirstMessure)

                    }
                    Unit
                } else {
                    Unit
                }
            }
            1 -> {
                // These click branches need a non-null View argument; any other argument makes the
                // cast throw before the event is logged.
                val view = p1 as View
                Agent.logFirebaseEvent("More_HR_Click")
                // requireActivity throws if the fragment is not attached, whereas the add branches
                // pass fragment.mActivity instead.
                HeartRateRecordActivity.start(fragment.requireActivity())
                Unit
            }
            2 -> {
                val view = p1 as View
                Agent.logFirebaseEvent("More_HRAdd_Click")
                val ctx = fragment.mActivity
                // HeartRateSource.MORE tells the opened screen that it was started from this card.
                HeartRateActivity.startHeartRateActivity(ctx, HeartRateSource.MORE)
                Unit
            }
            3 -> {
                val view = p1 as View
                Agent.logFirebaseEvent("More_BS_Click")
                BloodGlucoseRecordActivity.start(fragment.requireActivity())
                Unit
            }
            4 -> {
                val view = p1 as View
                Agent.logFirebaseEvent("More_BSAdd_Click")
                val ctx = fragment.mActivity
                // BloodGlucoseSource.MORE plays the same source role for the glucose entry screen.
                BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(
                    ctx,
                    BloodGlucoseSource.MORE
                )
                Unit
            }
            5 -> {
                // Same contract as index 0: null selects the empty heart rate card, and a non-null
                // value of another type throws.
                val data = p1 as HeartRateEntity?
                val bindings = fragment.binding as FragmentMainMoreBinding?
                val context = fragment.context
                if (context != null && bindings != null) {
                    val msgView = bindings.tvHeartRateTip
                    val img = bindings.ivHeartRateUnitIcon
                    val tipView = bindings.tvHeartRateUnit
                    val timeView = bindings.tvHeartRateTime
                    val dateView = bindings.tvHeartRateTimeDate
                    val valueView = bindings.tvHeartRateLastValue

                    if (data != null) {
                        val txtColor = ContextCompat.getColor(context, R.color.t1)
                        // bmpValue is shown as its plain toString form, with no unit conversion.
                        valueView.text = data.bmpValue.toString()
                        valueView.setTextColor(txtColor)
                        tipView.setTextColor(txtColor)
                        // mutate gives this drawable its own state, so the tint applied next does
                        // not spread to other users of the same heart drawable resource. The safe
                        // calls skip the icon update if the resource can't be loaded.
                        ContextCompat.getDrawable(context, R.drawable.svg_red_heart)?.mutate()
                            ?.apply {
                                // The filled card tints the icon with a fixed hex color rather
                                // than the t1 text color.
                                DrawableCompat.setTint(this, Color.parseColor("#F35064"))
                                img.setImageDrawable(this)
                            }


                        val dateTime = DateUtils.formatMillisWith(data.addTimeStamp, "MM dd,yyyy")
                        dateView.text = dateTime
                        dateView.setTextColor(txtColor)

                        val timeStr = DateUtils.formatMillisWith(data.addTimeStamp, "hh:mm")
                        timeView.text = timeStr
                        timeView.setTextColor(txtColor)

                        val text = fragment.getString(
                            R.string.blood_pressure_LastMeasureTime,
                            DateUtils.formatElapsed(
                                System.currentTimeMillis() - data.addTimeStamp,
                                fragment.getString(R.string.blood_pressure_Days)
                            )
                        )
                        msgView.text = text

                    } else {
                        val emptyColor = ContextCompat.getColor(context, R.color.t4)
                        valueView.text = "-"
                        valueView.setTextColor(emptyColor)
                        // The unit label is greyed along with the value so the whole reading area
                        // shows the empty state.
                        tipView.setTextColor(emptyColor)
                        ContextCompat.getDrawable(context, R.drawable.svg_red_heart)?.mutate()?.apply {
                            // Here the icon is tinted with the same t4 color as the text, unlike
                            // the filled branch.
                            DrawableCompat.setTint(this, emptyColor)
                            img.setImageDrawable(this)
                        }

                        val now = System.currentTimeMillis()
                        val dateTime =
                            DateUtils.formatMillisWith(now, "MM dd,yyyy")
                        dateView.text = dateTime
                        dateView.setTextColor(emptyColor)


                        val timeStr =
                            DateUtils.formatMillisWith(now, "hh:mm")
                        timeView.text = timeStr
                        timeView.setTextColor(emptyColor)
                        // Heart rate and glucose cards reuse the blood pressure string resources
                        // for both the prompt and the last-measure text.
                        msgView.setText(R.string.blood_pressure_FirstMessure)
                    }
                    Unit
                } else {
                    Unit
                }
            }
            6 -> {
                // Same nullable contract as the other cards, with a BloodGlucoseEntity argument.
                val data = p1 as BloodGlucoseEntity?
                val bindings = fragment.binding as FragmentMainMoreBinding?
                val context = fragment.context
                if (context != null && bindings != null) {
                    val msgView = bindings.tvBloodGlucoseTip
                    val timeView = bindings.tvBloodGlucoseTime
                    val dateView = bindings.tvBloodGlucoseTimeDate
                    val unitView = bindings.tvBloodGlucoseUnit
                    val valueView = bindings.tvBloodGlucoseLastValue
                    if (data != null) {
                        val txtColor = ContextCompat.getColor(context, R.color.t1)
                        // The second argument is null, and the returned pair gives the value to
                        // display and the unit whose label goes into unitView.
                        val value = GlucoseHelper.convertValue(data.bloodGlucoseValue, null)
                        // Only value.first is written to valueView, and the unit label comes from
                        // value.second, so value and unit come from the same conversion.
                        valueView.text = value.first.toString()
                        valueView.setTextColor(txtColor)

                        unitView.text = value.second.label
                        unitView.setTextColor(txtColor)

                        val dateTime = DateUtils.formatMillisWith(data.addTimeStamp, "MM dd,yyyy")
                        dateView.text = dateTime
                        dateView.setTextColor(txtColor)

                        val timeStr = DateUtils.formatMillisWith(data.addTimeStamp, "hh:mm")
                        timeView.text = timeStr
                        timeView.setTextColor(txtColor)

                        val text = fragment.getString(
                            R.string.blood_pressure_LastMeasureTime,
                            DateUtils.formatElapsed(
                                System.currentTimeMillis() - data.addTimeStamp,
                                fragment.getString(R.string.blood_pressure_Days)
                            )
                        )
                        msgView.text = text

                    } else {
                        val txtColor = ContextCompat.getColor(context, R.color.t4)
                        valueView.text = "-"
                        valueView.setTextColor(txtColor)

                        // With no record, the label still shows the unit reported by
                        // GlucoseHelper.getUnit, so the empty card names a unit even though the
                        // value is a dash.
                        unitView.text = GlucoseHelper.getUnit().label
                        unitView.setTextColor(txtColor)

                        val now = System.currentTimeMillis()
                        val dateTime =
                            DateUtils.formatMillisWith(now, "MM dd,yyyy")
                        dateView.text = dateTime
                        dateView.setTextColor(txtColor)

                        val timeStr =
                            DateUtils.formatMillisWith(now, "hh:mm")
                        timeView.text = timeStr
                        timeView.setTextColor(txtColor)

                        msgView.setText(R.string.blood_pressure_FirstMessure)
                    }
                    Unit
                } else {
                    Unit
                }
            }
            7 -> {
                // The event is used only as a trigger; none of its fields are read.
                val evt = p1 as BloodPressureEvent
                // The refresh is skipped only when the default function from UserSession is
                // Pressure; for every other value fetchFeedback runs.
                if (UserSession.getDefaultPressureFunction() != TrackerType.Pressure) {
                    (fragment.viewModel as MoreViewModel).fetchFeedback()
                }
                Unit
            }
            8 -> {
                // The LongBox content is not read; its arrival alone triggers the check below.
                val box = p1 as LongBox
                // fetchSettings runs unless the default function is HeartRate.
                if (UserSession.getDefaultPressureFunction() != TrackerType.HeartRate) {
                    (fragment.viewModel as MoreViewModel).fetchSettings()
                }
                Unit
            }
            9 -> {
                val evt = p1 as BloodGlucoseEvent
                // fetchProfile runs unless the default function is BloodSugar.
                if (UserSession.getDefaultPressureFunction() != TrackerType.BloodSugar) {
                    (fragment.viewModel as MoreViewModel).fetchProfile()
                }
                Unit
            }
            10 -> {
                val evt = p1 as LoginResultEvent
                // && binds tighter than ||, so this means LOGOUT, or LOGIN with success. A failed
                // LOGIN event leaves the cards as they are, and any other action is ignored.
                if (evt.action == LoginAction.LOGOUT || evt.action == LoginAction.LOGIN && evt.success) {
                    fragment.updateCards()
                }
                Unit
            }
            11 -> {
                val evt = p1 as AuthEvent
                // Unlike index 10, every AuthEvent rebuilds the cards, whatever its content.
                fragment.updateCards()
                Unit
            }
            12 -> {
                val view = p1 as View

                Agent.logFirebaseEvent("More_BP_Click")
                // Opens the pressure record list through fragment.mActivity, whereas the heart
                // rate and glucose list branches use requireActivity.
                PressureRecordActivity.start(fragment.mActivity)
                Unit
            }
            else -> {
                val view = p1 as View
                Agent.logFirebaseEvent("More_BPAdd_Click")
                val ctx = fragment.mActivity
                // AddSource.More marks the add-pressure screen as opened from this fragment.
                AddPressureActivity.start(ctx, AddSource.More)
                Unit
            }
        }
    }
}
