/*
 * Uploads an FCM token and saves it locally only after the server accepts it. The uploading flag
 * is cleared on success or on error.
 */
package app.api

import app.analytics3.SettingsCache
import app.network.apiRequest
import com.bp.healthtracker.network.entity.req.FCMReq

suspend fun fcmTokenSaveCoroutine(fcmToken: String) {

    val instance = ApiClient.instance
    val result = apiRequest(instance) { ApiClient.api.uploadFcmToken(FCMReq(fcmToken)) }
    if (result.error == null) {
        // If there is no error but the value is null, neither the token nor the flag is changed.
        if (result.value != null) {
            // 服务器上传成功 保存新token到本地
            SettingsCache.setFcmToken(fcmToken)

            // 上传结束,清除上传中标记(服务器上传成功)
            UserSession.fcmTokenUploading = false
        }
    }

    // 服务器上传失败
    if (result.error != null) {
        // 标记服务端未同步
        UserSession.fcmTokenUploading = false
    }
}
