/*
 * Applies a third-party login outcome to the app session and reports it to SettingsViewModel. An
 * exception, a missing response or missing data posts Pair(false, false). Otherwise the AuthResp
 * becomes the stored user model, the session is marked logged in, the user id is bound for
 * tracking and user power is synced. The final pair also tells the screen whether a different
 * account signed in.
 */
package app.task

import androidx.lifecycle.MutableLiveData
import app.ads.tracking.Agent
import app.analytics3.SettingsCache
import app.api.UserSession
import app.remoteconfig.RemoteConfigHelper
import com.bp.healthtracker.model.ThirdLogin
import com.bp.healthtracker.network.entity.resp.AuthResp
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel
import com.frame.mvvm.network.entity.BaseResponse

class ThirdLoginResultTask(private val exception: Exception?, private val response: BaseResponse<*>?, private val login: ThirdLogin, private val viewModel: SettingsViewModel) {
    suspend fun run() {
        // Carries Pair(isLoggedIn, accountChanged).
        val liveData: MutableLiveData<Any> = viewModel.loadingLiveData
        if (exception != null || response == null || response.data == null) {
            liveData.postValue(Pair(false, false))
            return
        }
        // The cast throws if data is not an AuthResp.
        val data = response.data as AuthResp
        val userId = UserSession.getUserInfo().model?.user?.id
        // No previous user, or a different one, counts as an account change
        val changeAccount = userId == null || UserSession.getUserInfo().model?.user?.id != data.user.id
        // This is read before the model is replaced, so syncUserPower receives the VIP status of
        // the previous session.
        val isVip = UserSession.isVipValid()
        UserSession.getUserInfo().isLogin = true
        UserSession.getUserInfo().model = data
        UserSession.getUserInfo().thirdLogin = login
        Agent.bindUserId("" + data.user.id)
        UserSession.syncUserPower(isVip, false)
        // Only an account change resets the stored FCM token and deletes the Firebase token. A
        // repeat login by the same user keeps both.
        if (changeAccount) {
            SettingsCache.setFcmToken("")
            RemoteConfigHelper.deleteFirebaseToken()
        }
        liveData.postValue(Pair(true, changeAccount))
    }

}
