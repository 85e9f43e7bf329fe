/*
 * Starts the dialog's animator sets one by one on the main thread, 200 ms apart, and quits as soon
 * as the dialog is hidden.
 */
package app.dialog

import com.bp.healthtracker.ui.dialog.ScoreGuideSecondDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ScoreGuideSecondDialog.runScoreGuideSecondAnimation(onAnimationEnd: Runnable?) {
    animatorSets.forEachIndexed { index, animator ->
        withContext(Dispatchers.Main) {
            animator.start()
        }
        if (!isVisible) return
        delay(200)
        // 第5个动画播放后延迟600毫秒执行回调
        if (index >= 5 - 1) {
            onAnimationEnd?.let {
                delay(600)
                withContext(Dispatchers.Main) {
                    it.run()
                }
            }
            return
        }
    }
}
