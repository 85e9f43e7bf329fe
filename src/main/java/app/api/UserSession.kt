/*
 * Keeps the signed-in user's state in one lazily loaded UserInfoModel that every method reads
 * through getUserInfo and that syncUserPower and clearLoginState write back to KvStore under
 * "key_user_info_model". VIP checks compare the stored expiry, in seconds, against the current
 * time. When the membership looks lapsed or unsynced, they ask PayHelper to resync, throttled by
 * the shared lastRefreshTime. updateUserPower swaps in new power, releases or preloads ads on a
 * VIP change, then calls syncUserPower to persist and fire events. Profile getters map MMKV and
 * SettingsCache values to enums and defaults.
 */
package app.api

import android.text.TextUtils
import analytics2.TimeUtils
import app.evtevex.AdHelper
import app.ads.tracking.ConsentFlagSync
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.anim.KvStore
import app.common.toast.GsonHolder
import app.lifecycle.ActivityTracker
import app.notification.NotificationHelper2
import app.payment.PayHelper
import app.remoteconfig.RemoteConfigHelper
import com.bp.healthtracker.model.UserInfoModel
import com.bp.healthtracker.model.UserPower
import com.frame.mvvm.base.Ktx
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.AppCoroutineScope
import news.MeasureType
import java.util.Date

/**
 * 用户会话状态（登录态、VIP、上次刷新 VIP 的时间）。
 */
object UserSession {

    /** 上次刷新 VIP 的时间戳（节流用）。 */
    var lastRefreshTime = 0L

    /**
     * 是否已登录且 [UserInfoModel.lastReqTime] 不为 0。
     */
    fun hasSyncedUser(): Boolean =
        getUserInfo().isLogin && getUserInfo().lastReqTime != 0L

    /**
     * VIP是否有效
     */
    /** Whether the signed-in account has records synced from the server. */
    fun hasRecords(): Boolean = KvStore.getBoolean("key_user_has_records", false)

    /**
     * Returns true when isVip is 1 and either the expiry is still ahead of now or lifeTimeFlag is
     * 1. Example: expireTime 1000 and now 1_500_000 ms give 1500 < 1000, which is false, so only a
     * lifetime flag keeps it valid. Both branches call PayHelper.syncUserPower only when more than
     * 300000 ms (five minutes) have passed since lastRefreshTime. Because that field starts at 0,
     * the first lapsed check syncs at once.
     */
    fun isVipValid(): Boolean {
        val userPower = getUserInfo().model?.userPower
        if (userPower != null && userPower.isVip == 1) {
            val millis = TimeUtils.now()
            // expireTime is held in seconds, hence the multiplication by 1000; the formatted
            // string is only logged.
            val vipTime = DateUtils.formatMillisWith(
                userPower.expireTime * 1000,
                "yyyy-MM-dd HH:mm:ss"
            )
            com.bumptech.glide.f.q("VIP到期时间：$vipTime")
            val hasVip =
                millis / 1000 < userPower.expireTime || userPower.lifeTimeFlag == 1
            if (!hasVip) {
                com.bumptech.glide.f.q("距离刷新VIP还有：${(TimeUtils.now() - lastRefreshTime) / (60.0 * 1000)}")
                // lastRefreshTime is updated before the sync, so repeated checks within the
                // window, including the two made by updateUserPower, do not resync.
                if (TimeUtils.now() - lastRefreshTime > 5 * 60 * 1000) {
                    lastRefreshTime = TimeUtils.now()
                    PayHelper.syncUserPower(checkLifetime = true)
                }
            }
            return hasVip
        } else {
            // Not VIP or no power at all: a non-empty itemId still triggers a throttled sync, here
            // without checkLifetime, and the result is false either way.
            val reItemId = userPower?.itemId ?: ""
            if (!TextUtils.isEmpty(reItemId)) {
                if (TimeUtils.now() - lastRefreshTime > 5 * 60 * 1000) {
                    lastRefreshTime = TimeUtils.now()
                    PayHelper.syncUserPower()
                }
            }
            return false
        }
    }

    /**
     * 是否lifetime会员
     */
    fun isLifetimeVip(): Boolean {
        val userPower = getUserInfo().model?.userPower
        return userPower != null && userPower.isVip == 1 && userPower.lifeTimeFlag == 1
    }

    /**
     * 更新VIP
     */
    fun updateUserPower(power: UserPower, fromUser: Boolean) {
        // oldVip must be read before the power is replaced, and this call may itself start a
        // throttled sync. If model is null, the assignment below is skipped and the status stays
        // the same.
        val oldVip = isVipValid()
        getUserInfo().model?.userPower = power
        if (isVipValid()) {
            AdHelper.releaseAds()
        } else {
            // Ads are preloaded only on a VIP-to-non-VIP change and only when a top activity
            // exists; a user who was never VIP gets neither call.
            if (oldVip) {
                val top = ActivityTracker.getTopActivity()
                if (top != null) {
                    AdHelper.preloadAds(top, null)
                }
            }
        }
        syncUserPower(oldVip, fromUser)
    }

    /**
     * 同步用户中心数据
     * @param oldVip 刷新之前vip状态
     * @param fromUser 为 true 时即使 VIP 状态未变也会启动 [PowerExpiryEventCoroutine]
     */
    fun syncUserPower(oldVip: Boolean, fromUser: Boolean) {
        // When updateFcmToken is 1, the token is deleted and the flag is reset to 0 before the
        // model is written, so the stored model no longer requests the delete.
        val user = getUserInfo().model?.user
        if (user?.updateFcmToken == 1) {
            RemoteConfigHelper.deleteFirebaseToken()
            val model = getUserInfo().model
            if (model != null && model.user != null) model.user!!.updateFcmToken = 0
        }
        KvStore.putObject(getUserInfo(), "key_user_info_model", true)
        // isRunAfNew lets the consent sync run once per login; clearLoginState sets it back to
        // false.
        if (!SettingsCache.isRunAfNew) {
            SettingsCache.setRunAfNew(true)
            AppCoroutineScope.appScope.launch { ConsentFlagSync.sync() }
        }
        // The event coroutine runs on the main dispatcher when the VIP status differs from oldVip,
        // and always when fromUser is true.
        if (oldVip != isVipValid() || fromUser) {
            AppCoroutineScope.eventScope.launch(Dispatchers.Main) { powerExpiryEventCoroutine() }
        }
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserData() {
        // A synced user whose last request was on the same day only deletes the Firebase token.
        // Everyone else, signed-out users included, gets loginCoroutine launched.
        val isLogin = hasSyncedUser()
        if (isLogin) {
            val reTime = getUserInfo().lastReqTime
            if (DateUtils.isSameDay(reTime, TimeUtils.now())) {
                RemoteConfigHelper.deleteFirebaseToken()
                return
            }
        }
        AppCoroutineScope.appScope.launch { loginCoroutine(null) }
    }

    /**
     * 上传最新firebase token
     */
    fun uploadFcmToken(token: String) {
        val isLogin = hasSyncedUser()
        // fcmTokenUploading blocks overlapping uploads and is set before the launch. No upload
        // starts while notifications are disabled.
        if (isLogin && !fcmTokenUploading) {
            val context = Ktx.appContext
            val isEnable = NotificationHelper2.isNotificationEnabled(context)
            if (isEnable) {
                fcmTokenUploading = true
                AppCoroutineScope.appScope.launch { fcmTokenSaveCoroutine(token) }
            }
        }
    }

    /**
     * Every call returns the same instance held by userInfoLazy. Changes made through it stay in
     * memory until a KvStore.putObject call writes them.
     */
    fun getUserInfo() = userInfoLazy.value

    /**
     * 重置登录相关信息并清空数据
     */
    fun clearLoginState() {
        // Clears the login fields in memory, drops the stored FCM token and the run-once consent
        // flag, then persists the emptied model.
        getUserInfo().isLogin = false
        getUserInfo().thirdLogin = null
        getUserInfo().model = null
        SettingsCache.setRunAfNew(false)
        SettingsCache.setFcmToken("")
        KvStore.putObject(getUserInfo(), "key_user_info_model", true)
    }

    fun getUserPower(): UserPower? {
        return getUserInfo().model?.userPower
    }

    /**
     * Returns 0 both when the user is not synced and when the id is missing.
     */
    fun getUserId(): Long {
        val isLogin = hasSyncedUser()
        if (isLogin) {
            return getUserInfo().model?.user?.id ?: 0L
        }
        return 0L
    }

    /**
     * 是否为三方登录
     */
    fun isThirdLoggedIn(): Boolean {
        return getUserInfo().isLogin && getUserInfo().thirdLogin != null
    }

    /**
     * Maps the stored attribute 1 to HeartRate and 2 to Sugar. Anything else, including the -1
     * used for a missing key or a read failure, maps to Pressure.
     */
    fun getMeasureType(): MeasureType {
        var functionAtt = -1
        try {
            functionAtt =
                MMKV.defaultMMKV().decodeInt("key_user_function_att", -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (functionAtt == -1) MeasureType.Pressure
        else {
            when (functionAtt) {
                1 -> MeasureType.HeartRate
                2 -> MeasureType.Sugar
                else ->
                    if (functionAtt == 0) MeasureType.Pressure else MeasureType.Pressure
            }
        }
    }

    /**
     * Returns Male for 0 and FeMale for any other value.
     */
    fun getGender(): Gender {
        val gender = SettingsCache.gender
        return if (gender == 0) Gender.Male else Gender.FeMale
    }

    /**
     * With no birth time (0), returns a fixed default by tracker type: 35 for Pressure, 40 for
     * BloodSugar, 30 for HeartRate and 35 when none is set. Otherwise it returns
     * DateUtils.yearsBetween from the birth date to now.
     */
    fun getUsageDays(): Int {
        val birthTime = SettingsCache.birthTime
        return if (birthTime == 0L) {
            if (getFunctionAttribute() === TrackerType.Pressure) 35
            else if (getFunctionAttribute() === TrackerType.BloodSugar) 40
            else if (getFunctionAttribute() === TrackerType.HeartRate) 30
            else 35
        } else {
            val birthDate = Date(birthTime)
            val nowDate = Date(TimeUtils.now())
            DateUtils.yearsBetween(birthDate, nowDate)
        }
    }

    /**
     * Works like getUsageDays but ends at timestamp. Without a birth time it falls back to
     * getUsageDays, whose default does not depend on timestamp.
     */
    fun getUsageDaysAt(timestamp: Long): Int {
        val birthTime = SettingsCache.birthTime
        return if (birthTime == 0L) {
            getUsageDays()
        } else {
            val birthDate = Date(birthTime)
            val nowDate = Date(timestamp)
            DateUtils.yearsBetween(birthDate, nowDate)
        }
    }

    /**
     * Unlike getMeasureType, unset or unknown values give null, so callers can tell no choice
     * apart from Pressure.
     */
    fun getFunctionAttribute(): TrackerType? {
        var functionAtt = -1
        try {
            functionAtt =
                MMKV.defaultMMKV().decodeInt("key_user_function_att", -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (functionAtt == 1) {
            TrackerType.HeartRate
        } else if (functionAtt == 2) {
            TrackerType.BloodSugar
        } else if (functionAtt == 0) {
            TrackerType.Pressure
        } else {
            null
        }
    }

    /**
     * If user has HeartRate or BloodSugar selected, use it; otherwise default to Pressure.
     */
    fun getDefaultPressureFunction(): TrackerType {
        var functionAtt = -1
        try {
            functionAtt =
                MMKV.defaultMMKV().decodeInt("key_user_function_att", -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val type = if (functionAtt == 1) {
            TrackerType.HeartRate
        } else if (functionAtt == 2) {
            TrackerType.BloodSugar
        } else TrackerType.Pressure
        com.bumptech.glide.f.q("getUserAttributeDefaultPressure ${type.name}")
        return type
    }

    /**
     * Returns an empty string when the login is not third-party or the avatar URL is null.
     */
    fun getThirdLoginAvatar(): String {
        return if (isThirdLoggedIn()) {
            getUserInfo().thirdLogin?.avatarUrl ?: ""
        } else ""
    }

    /**
     * Set to true by uploadFcmToken; while it is true, further upload requests are ignored.
     */
    var fcmTokenUploading = false
    /**
     * Loaded on first access from KvStore. An empty string or a Gson parse error yields a new
     * UserInfoModel, so getUserInfo never returns null.
     */
    val userInfoLazy: Lazy<UserInfoModel> = lazy {
        val json = KvStore.getString("key_user_info_model", true)
        return@lazy (if (json.isEmpty()) null else try {
            GsonHolder.getGson().fromJson(json, UserInfoModel::class.java)
        } catch (e: Exception) {
            null
        }) ?: UserInfoModel()
    }
}
