/*
 * Ploy holds one push rule: an id, a start and end time, the push type, same-type and cross-type
 * intervals in minutes, and flags for hanging, screen state, first-day effect and VIP users.
 */
package com.bp.healthtracker.notification.model

import com.bp.healthtracker.model.PushType

data class Ploy(
    val id: Int,
    val startTime: String,
    val endTime: String,
    val pushType: PushType,
    val showExpire: Int,
    val otherShowExpire: Int,
    val actExpire: Int = 0,
    val isHang: Int = 0, // 是否悬挂，1 为是
    val useAc: Int = 0,
    val isNormalHang: Int = 0,
    val screenStatus: PushSource = PushSource.StatusLight, // Action开关屏  Status状态锁灭屏点亮
    val firstDayEffect: Int = 1, // 首日是否生效
    val vipUserPush: Boolean = false // Vip用户push
) {
    override fun toString(): String {
        // Builds a multi-line log string and prints isHang as a boolean, true only when it equals
        // 1.
        return "[${pushType.funName}]->\nID:$id,时间范围：$startTime~$endTime,同类间隔：${showExpire}分钟，跨类间隔：${otherShowExpire}分钟，是否悬挂：${isHang == 1},屏幕状态：${screenStatus.name}"
    }
}
