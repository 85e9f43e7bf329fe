/*
 * Starts the dialog's animator sets one by one on the main thread, 100 ms apart, and stops early
 * once the dialog is no longer visible.
 */
package app.dialog

import com.bp.healthtracker.ui.dialog.ScoreGuideDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ScoreGuideDialog.runScoreGuideAnimation(count: Int, loadingAnimation: Runnable?) {
    animatorSets.forEachIndexed { index, animator ->
        withContext(Dispatchers.Main) {
            animator.start()
        }
        if (!isVisible) return
        delay(100)
        // 第 count 个动画播放后延迟600毫秒执行回调
        if (index >= count - 1) {
            loadingAnimation?.let {
                delay(600)
                withContext(Dispatchers.Main) {
                    it.run()
                }
            }
            return
        }
    }
}
