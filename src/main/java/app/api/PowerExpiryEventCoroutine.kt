/*
 * Logs an entry, reads the current VIP state and power record, then posts a BottomBarEvent on the
 * application-scope event bus.
 */
package app.api

import app.codec.BottomBarEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider

/**
 * 判断用户当前的VIP状态
 */
// 处理权益过期
fun powerExpiryEventCoroutine() {

    com.bumptech.glide.f.p(
        "SubscribeEvent == 1",
        "PressureLog"
    )

    val oldIsPaid = UserSession.isVipValid()
    val userPower = UserSession.getUserPower()
    if (userPower != null) {
        userPower.expireTime
    }

    // 发送 BottomBarEvent
    val event = BottomBarEvent()
    // Events are keyed by BottomBarEvent's class name.
    val core = ApplicationScopeViewModelProvider.getEventBusCore()
    core.postEvent(event, BottomBarEvent::class.java.getName())

}
