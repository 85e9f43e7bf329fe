package app.bloodglucose.detail

import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import kotlinx.coroutines.delay
import news.GlucoseUnit

class SaveGlucoseValueTask(
    val timestamp: Long,
    val inputText: String,
    val activity: BloodGlucoseRecordDetailsActivity,
    val unit: GlucoseUnit) {

    /**
     * timestamp is the delay before applying. If the text or unit changes meanwhile, this run does
     * nothing, so only the last edit is kept.
     */
    suspend fun run() {
        delay(timestamp)
        val binding = activity.binding
        val text2 = binding.etValue.text.toString().ifEmpty { "0" }
        // only apply the value if neither the text nor the unit changed meanwhile
        if (inputText == text2 && unit == activity.glucoseUnit) {
            // Text such as "12,5" is read with the comma as the decimal separator.
            val bgValue = try {
                inputText.toFloat()
            } catch (e: Exception) {
                try {
                    val inputText2 = inputText.replace(',', '.')
                    inputText2.toFloat()
                } catch (e2: Exception) {
                    0f
                }
            }
            // the value is stored in mmol/L
            activity.curEntity.bloodGlucoseValue = when (activity.glucoseUnit) {
                // Divides by 18: for example 180 mg/dL is stored as 10.
                GlucoseUnit.MG_DL -> bgValue / 18f
                GlucoseUnit.MMOL_L -> bgValue
            }
            activity.updateUnitViews()
        }
    }
}
