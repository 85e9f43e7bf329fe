/*
 * Starts each dot AnimatorSet of a ScoreGuideThreeDialog on the main thread, 200 ms apart. At
 * index TOTAL_DELAY - 1 it waits 600 ms, runs the optional TaskRunner and stops, so a TOTAL_DELAY
 * of 3 stops after the third animator.
 */
package app.dialog

import android.animation.AnimatorSet
import app.background.jobs.TaskRunner
import com.bp.healthtracker.ui.dialog.ScoreGuideThreeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ScoreGuideThreeDialog.animatorSetSequenceCoroutine(TOTAL_DELAY: Int, pendingCelebration: TaskRunner?) {
    (dotAnimators as List<AnimatorSet>).forEachIndexed { index, animator ->
        withContext(Dispatchers.Main) {
            animator.start()
        }
        // A hidden dialog ends the sequence here, which also skips the callback.
        if (!isVisible) return
        delay(200) // 每个动画间隔 200ms
        if (index >= TOTAL_DELAY - 1) {
            // 播放到目标位置后再执行外部回调，未到达则不执行
            pendingCelebration?.let { cb ->
                delay(600) // 等最后一个动画执行一点
                withContext(Dispatchers.Main) {
                    cb.run()
                }
            }
            return
        }
    }
}
