package app.dialog

import com.bp.healthtracker.ui.dialog.ScoreGuideDialog
import kotlinx.coroutines.delay

suspend fun ScoreGuideDialog.scoreGuideDismissCoroutine() {
        delay(400)
        onDismissed = null
        // A throwing scoreData callback is ignored so dismiss still runs.
        try { scoreData?.invoke(pendingScore) } catch (_: Exception) {}
        dismiss()
}
