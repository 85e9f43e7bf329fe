/*
 * Keeps process-wide records of resumed activities and turns resume and destroy events into
 * foreground and background notifications for the registered AppLifecycleHandler listeners.
 * onActivityResumed moves the activity to the end of both activityStack and allActivities.
 * onActivityDestroyed removes it from activityStack, and from allActivities only when finish is
 * true. Both events compare isForeground(true) before and after the change, so excludedActivities
 * affects when a transition is reported. The shared collections are plain LinkedList and ArrayList
 * with no locking.
 */
package app.lifecycle

import android.app.Activity
import app.pressure.core.AppLifecycleHandler
import com.bumptech.glide.f
import com.frame.mvvm.base.activity.BaseVmVbActivity
import java.util.LinkedList

/**
 * 应用生命周期管理类
 * 
 * 功能：
 * - 跟踪所有Activity的生命周期
 * - 管理应用前后台状态
 * - 维护Activity栈和注册监听器
 * - 记录状态变化时间
 */
object ActivityTracker {
    
    /**
     * Activity栈 - 按恢复顺序存储Activity
     */
    val activityStack: LinkedList<Activity> = LinkedList()
    
    /**
     * 所有Activity列表 - 存储恢复过且尚未结束的Activity
     */
    val allActivities: LinkedList<Activity> = LinkedList<Activity>()
    
    /**
     * 前后台状态变化监听器列表
     */
    val listeners: ArrayList<AppLifecycleHandler> = ArrayList()

    /**
     * 状态变化时间戳
     * 记录最近一次Activity恢复的时间，应用进入后台时清零
     */
    var lastChangeTime: Long = 0

    /**
     * 恢复新Activity之前的栈顶Activity
     */
    var previousTopActivity: Activity? = null

    /**
     * 主Activity引用
     */
    var mainActivity: BaseVmVbActivity<*, *>? = null

    /**
     * 需要排除的Activity类名数组
     */
    var excludedActivities: Array<String?>? = null

    /**
     * 获取当前顶部Activity
     * 
     * @return 当前顶部Activity实例，如果主Activity存在则返回主Activity，否则返回栈顶Activity
     */
    fun getTopActivity(): Activity? {
        // 优先返回主Activity
        if (mainActivity != null) {
            // Once mainActivity is set, the stack is never consulted.
            return mainActivity
        }
        // 如果栈为空，返回主Activity，否则返回栈顶Activity
        return if (activityStack.isEmpty()) mainActivity else activityStack.last
    }

    /**
     * 关闭指定类的Activity
     * 
     * @param clazz 要关闭的Activity类
     */
    fun finishActivity(clazz: Class<*>) {
        // Only the first activity whose exact class equals clazz is removed and finished, so
        // subclasses do not match and later instances of the same class stay. The removal goes
        // through the list rather than itr, and the break that follows keeps the iterator from
        // advancing after the change.
        val itr: MutableIterator<Activity> = activityStack.iterator()
        while (itr.hasNext()) {
            val activity: Activity = itr.next()
            if (activity.javaClass == clazz) {
                // 从栈中移除并关闭Activity
                activityStack.remove(activity)
                activity.finish()
                break
            }
        }
    }

    /**
     * 检查是否包含指定Activity
     * 
     * @param act Activity类名
     * @return 如果包含指定Activity返回true，否则返回false
     */
    fun containsActivity(act: String): Boolean {
        var target: Activity? = null
        // 在所有Activity列表中查找匹配的Activity
        val all: LinkedList<Activity> = LinkedList<Activity>(allActivities)
        // Iterates a copy of allActivities and compares full class names, so act must be a fully
        // qualified name; activities removed only from activityStack still count.
        for (a in all) {
            if (a.javaClass.getName() == act) {
                target = a
                break
            }
        }
        return target != null
    }

    /**
     * 判断应用是否在前台
     * 
     * @param exclusionEnabled 是否启用排除机制
     * @return 如果应用在前台返回true，否则返回false
     */
    fun isForeground(exclusionEnabled: Boolean): Boolean {
        f.q("isForeground " + activityStack.size)
        
        // 检查Activity栈是否为空
        if (activityStack.isEmpty()) {
            return false
        }
        
        // 如果有排除列表且不为空
        if (excludedActivities != null && excludedActivities!!.isNotEmpty()) {
            // 如果需要排除特定Activity
            if (exclusionEnabled) {
                // 获取栈顶Activity
                val temp: LinkedList<Activity> = LinkedList<Activity>(activityStack)
                val mainTop = temp.lastOrNull()
                // 如果栈顶Activity在排除列表中，返回false（应用不在前台）
                if (excludedActivities!!.indexOf(mainTop?.javaClass?.name) != -1) {
                    return false
                }
            }
            return true
        }
        
        // 如果栈不为空，返回true（应用在前台）
        return activityStack.isNotEmpty()
    }

    /**
     * Activity销毁时的处理
     * 
     * @param activity 被销毁的Activity
     * @param finish 是否完全结束Activity
     */
    fun onActivityDestroyed(activity: Activity, finish: Boolean) {
        // 记录销毁前的前台状态
        val isForegroundAtStart: Boolean = isForeground(true)
    
        // 从Activity栈中移除
        activityStack.remove(activity)
        if (finish) {
            // 如果完全结束，从所有Activity列表中也移除
            allActivities.remove(activity)
        }
        
        // 检查状态变化：如果之前在前台，现在不在前台，说明切换到后台
        if (isForegroundAtStart && !isForeground(true)) {
            lastChangeTime = 0
            // 通知监听器应用进入后台
            for (listener in listeners) {
                listener.handleVisibilityChange(activity, false)
            }
        }
    }

    /**
     * Activity恢复时的处理
     * 
     * @param activity 恢复的Activity
     */
    fun onActivityResumed(activity: Activity) {
        // 记录恢复前的栈顶Activity
        previousTopActivity = activityStack.lastOrNull()
        // 记录状态变化时间
        lastChangeTime = System.currentTimeMillis()
        
        // 检查是否从后台切换到前台
        if (!isForeground(true)) {
            // 检查Activity是否在排除列表中
            val isExcluded = (excludedActivities?.indexOf(activity.javaClass.name) ?: -1) != -1
            
            // 如果不在排除列表中，通知监听器应用进入前台
            if (!isExcluded) {
                // The foreground check ran before this activity was added, so listeners hear true
                // only when the stack was empty or topped by an excluded class, and only if the
                // resumed activity itself is not excluded.
                for (listener in listeners) {
                    listener.handleVisibilityChange(activity, true)
                }
            }
        }
        
        // 将Activity添加到栈顶
        if (activityStack.contains(activity)) {
            // Moving rather than re-adding keeps each activity in the list at most once: resuming
            // A with stack [A, B] yields [B, A], and resuming B leaves the stack unchanged.
            if (activityStack.last != activity) {
                activityStack.remove(activity)
                activityStack.add(activity)
            }
        } else {
            activityStack.add(activity)
        }
        
        // 将Activity添加到所有Activity列表
        if (allActivities.contains(activity)) {
            if (allActivities.last != activity) {
                allActivities.remove(activity)
                allActivities.add(activity)
            }
        } else {
            allActivities.add(activity)
        }
        
        f.q("isForeground== " + activityStack.size)
    }
}
