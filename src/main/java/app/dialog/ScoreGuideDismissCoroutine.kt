package app.dialog

import com.bp.healthtracker.ui.dialog.ScoreGuideDialog
import android.util.Log
import kotlinx.coroutines.delay

suspend fun ScoreGuideDialog.scoreGuideDismissCoroutine() {
        delay(400)
        onDismissed = null
        // A throwing scoreData callback is logged and dismiss still runs.
        try { scoreData?.invoke(pendingScore) } catch (e: Exception) { Log.e("ScoreGuideDialog", "scoreData callback failed", e) }
        dismiss()
}
