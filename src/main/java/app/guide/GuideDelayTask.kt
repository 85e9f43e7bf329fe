/*
 * Waits one second, then shows the remove-ad guide through PressureApp only if the activity still
 * has it enabled.
 */
package app.guide

import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.ui.base.BaseActivity
import kotlinx.coroutines.delay

suspend fun guideDelayTask(targetActivity: BaseActivity<*, *>) {
    delay(1000)
    if (!targetActivity.isRemoveAdGuideEnabled()) return
    PressureApp.checkShowRemoveAdGuide(targetActivity)
}
