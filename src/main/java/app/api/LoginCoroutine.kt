/*
 * Calls the init endpoint and, on success, stores the auth model, the login flag and the request
 * time, then re-syncs the paid state against the earlier one.
 */
package app.api

import app.network.apiRequest
import app.remoteconfig.RemoteConfigHelper
import com.bp.healthtracker.network.entity.req.InitReq
import com.bp.healthtracker.network.entity.resp.AuthResp

/**
 * /api/enter/init
 */
suspend fun loginCoroutine(onComplete: (() -> Unit)?) {
    val instance = ApiClient.instance
    // InitReq is always sent with 0.
    val result = apiRequest(instance) { ApiClient.api.initApp(InitReq(0)) }
    if (result.error == null && result.value != null) {
        val authResp2 = result.value as AuthResp
        // 保存旧的付费状态，用于对比付费状态变化
        val oldIsPaid = UserSession.isVipValid()
        // 保存登录获取到的信息
        UserSession.getUserInfo().isLogin = true
        UserSession.getUserInfo().model = authResp2
        // Time in epoch milliseconds.
        UserSession.getUserInfo().lastReqTime = System.currentTimeMillis()
        // 同步最新付费状态到 UserSession
        UserSession.syncUserPower(oldIsPaid, false)
        RemoteConfigHelper.deleteFirebaseToken()
        onComplete?.invoke()
    }

    // On error the callback still runs. It does not run when there is no error but the value is
    // null.
    if (result.error != null) {
        if (onComplete != null) {
            onComplete()
        }
    }
}
