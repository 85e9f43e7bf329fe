/*
 * After 300 ms, finishes the top activity unless its class name contains the second dot-separated
 * segment of MainActivity's class name.
 */
package app.evtevex

import app.lifecycle.ActivityTracker
import com.bp.healthtracker.ui.activity.main.MainActivity
import kotlinx.coroutines.delay

suspend fun closeNonMainActivity() {

    delay(300)

    val actStack = ActivityTracker.activityStack

    val lastActivity = ActivityTracker.getTopActivity()
    lastActivity?.apply {
        // 判断栈顶Activity的类名是否包含MainActivity类名中的第二段
        val topName = this.javaClass.name
        val mainName = MainActivity::class.java.name
        // For a name such as a.b.Main this yields b. A class name without any dot would throw
        // here.
        val mainPk = mainName.split(".")[1]
        if (!topName.contains(mainPk)) {
            ActivityTracker.getTopActivity()?.finish()
        }
    }
}
