package app.dispatch

import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Checks the first notice guide; when the check returns false, continues on the main dispatcher. */
class NoticeGuideCoroutine(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val callback = ProviderLambda(1)
        val showNext = NoticeGuideDialog.checkShowGuideOne(
            activity,
            onDismiss = SuspendingEntitiesBlock(activity, 10),
        )
        if (!showNext) {
            // Dispatchers.Main runs the follow-up on the UI thread, whatever dispatcher this
            // coroutine started on.
            withContext(Dispatchers.Main, MainActivityTask(2, null))
        }
    }
}
