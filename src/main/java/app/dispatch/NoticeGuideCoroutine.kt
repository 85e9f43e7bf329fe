/*
 * Shows the first notice guide dialog if its check allows it, then advances the guide queue past
 * the notice guide. The queue moves on either when that dialog is dismissed or at once.
 */
package app.dispatch

import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog
import app.guide2.ActionType
import app.guide2.GuideQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Checks the first notice guide; when the check returns false, continues on the main dispatcher. */
class NoticeGuideCoroutine(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val callback = ProviderLambda(1)
        val showNext = NoticeGuideDialog.checkShowGuideOne(
            activity,
            onDismissed = { GuideQueue.showNext(ActionType.NOTICE_GUIDE) },
        )
        // A false result means no dialog will be dismissed, so the queue is advanced here on the
        // main thread.
        if (!showNext) {
            withContext(Dispatchers.Main) { GuideQueue.showNext(ActionType.NOTICE_GUIDE) }
        }
    }
}
