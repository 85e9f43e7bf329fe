/*
 * Routes the horoscope screen's callbacks through one function type, with caseIndex fixed at
 * construction choosing the branch. Case 0 shows the error layout, case 1 renders a
 * HoroscopeDataResp into the header, content and source views, case 2 goes back and case 3 opens
 * the constellation chooser. The chooser is given a second instance with caseIndex 4. The Int it
 * passes therefore falls into the last branch, which asks the view model to load that horoscope.
 */
package constellation

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import com.bp.healthtracker.R
import com.bp.healthtracker.model.ConstellationBean
import com.bp.healthtracker.network.entity.resp.HoroscopeDataResp
import com.bp.healthtracker.ui.activity.constellation.ConstellationHoroscopeActivity
import com.bp.healthtracker.ui.dialog.constellation.ConstellationChooseDialog
import com.frame.mvvm.base.Ktx

/**
 * Dispatches one of several screen callbacks chosen by caseIndex. Each case casts value to its own
 * type, so a mismatched argument throws ClassCastException.
 */
class ConstellationHoroscopeCallback(private val activity: ConstellationHoroscopeActivity, private val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
            when(caseIndex){
                // The value is cast to Unit only as a type check; it is not otherwise used.
                0 ->  (value as Unit).let {
                    with(activity) {
                        binding.layoutError.root.visibility = View.VISIBLE
                    }
                }
                1 -> (value as HoroscopeDataResp).let {
                    with(activity) {
                        val horoscope = it.info
                        // A response without info is treated like a failure and shows the error
                        // layout.
                        if (horoscope == null) {
                            binding.layoutError.root.visibility = View.VISIBLE
                        } else {
                            // The error layout is hidden again on success, so a later good
                            // response clears an earlier error.
                            binding.layoutError.root.visibility = View.GONE
                            val constellationBean = ConstellationBean(horoscope.constellation)
                            with(binding) {
                                ivConstellation.setImageResource(constellationBean.constellationBigIcon)
                                tvTitle.text = constellationBean.constellationName
                                tvName.text = constellationBean.constellationName
                                tvSectionTitle.text = "--- ${Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope15)} ---"
                                // Content is set only when both content and dayText are non-blank;
                                // otherwise tvContent keeps its previous text. The span covers the
                                // first dayText.length characters of content, so dayText must not
                                // be longer than content or setSpan throws.
                                if (!horoscope.content.isNullOrBlank() && !horoscope.dayText.isNullOrBlank()) {
                                    tvContent.text = SpannableStringBuilder(horoscope.content).apply {
                                        // AbsoluteSizeSpan with dip false takes pixels, so 16 sp
                                        // is converted through the display metrics first.
                                        setSpan(
                                            AbsoluteSizeSpan(
                                                TypedValue.applyDimension(
                                                    TypedValue.COMPLEX_UNIT_SP,
                                                    16f,
                                                    resources.displayMetrics
                                                ).toInt(),
                                                false
                                            ),
                                            0,
                                            horoscope.dayText!!.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                                // 设置来源文本
                                if (!horoscope.source.isNullOrBlank()) {
                                    // The label and a colon come before the source, and only the
                                    // source part is clickable: with a 6-character label the span
                                    // starts at index 7 and runs to the end of the string.
                                    val textBeforeLink =
                                        Ktx.app.applicationContext.getString(R.string.blood_pressure_Test13) + ":"
                                    val linkText = horoscope.source!!
                                    val spannableString =
                                        SpannableString("$textBeforeLink$linkText")
                                    val clickableSpan = ConfirmClickListener(horoscope, activity)
                                    spannableString.setSpan(
                                        clickableSpan,
                                        textBeforeLink.length,
                                        spannableString.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    tvSource.text = spannableString
                                    // LinkMovementMethod lets the TextView pass taps on clickable
                                    // spans in its text to those spans.
                                    tvSource.movementMethod = LinkMovementMethod.getInstance()
                                }
                            }

                        }
                    }

                }
                2 -> (value as View).let {
                    with(activity) {
                        onBackPressed()
                    }
                }
                3 -> (value as View).let {
                    with(activity) {
                        val chooseDialog = ConstellationChooseDialog()
                        // caseIndex 4 reaches the else branch, which casts the value to Int.
                        chooseDialog.viewModel = ConstellationHoroscopeCallback(activity, 4)
                        chooseDialog.show(supportFragmentManager, "")
                    }
                }
                else -> (value as Int).let {
                    with(activity) {
                       // The Int from the chooser is passed as is to loadHoroscope.
                       viewModel.loadHoroscope(it)
                    }
                }

        }


    }
}
