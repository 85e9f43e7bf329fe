/*
 * Decides whether a push of one type may be shown, and keeps per-type timing state in MMKV and
 * KvStore under keys built from pushType.funName. The companion checkAndSend runs a fixed chain of
 * gates: VIP, foreground, permission, first day, screen state, time window, same-type gap,
 * cross-type gap and act gap. It returns a pair of (may show, may drop from queue). recordPush
 * writes the last push time and the lock state at push time, which shouldSupplement,
 * isWaitSuppleMute and showLowPriorityNotification later compare against the last click time.
 * Because checkAndSend never records anything itself, the interval gates only advance once
 * recordPush is called after a real post.
 */
package app.push2

import analytics2.TimeUtils
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.anim.KvStore
import app.api.UserSession
import app.common.toast.GsonHolder
import app.exception.StringUtils
import app.lifecycle.ActivityTracker
import app.log.AdPreferenceCodec
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.NotificationHelper2
import app.notification.PushControl
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.frame.mvvm.base.Ktx
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Subclasses supply pushType; every storage key and channel tag here is derived from it, so two
 * handlers sharing a funName would share all timing state.
 */
abstract class BasePushControl : PushHandler {

    /**
     * 点进推送
     */
    open fun onNotificationClick(intent: Intent): Boolean {
        // The base version only logs the click; it does not store a click time, so
        // Push_last_click_push_time_* is not written by this class.
        AdPreferenceCodec.logDebug("点击了->${pushType.funName}", "PushControl_networkOut")
        return false
    }

    /**
     * Only the heart-rate handler counts as a supplement, and checkAndSend uses this to skip the
     * configured start/end time window for it.
     */
    open fun isSupplement() = this is HeartRatePushHandler

    abstract val pushType: PushType

    /** True for alarm-style pushes (the wake-up alarm). */
    open val isAlarm: Boolean
        get() = false

    /**
     * Set only by showLowPriorityNotification and null until that runs.
     */
    var notification: Notification? = null

    /**
     * With funName X and notifyId 3: mute without vibration gives "X_id_3_Mute", mute with
     * vibration gives "X_id_3_Mute_Vibration", and any unmuted call gives "X_id_3" whatever the
     * vibration flag is.
     */
    fun buildTag(mute: Boolean, isVibration: Boolean): String {
        return if (mute && !isVibration) {
            "${pushType.funName}_id_${pushType.notifyId}_Mute"
        } else if (isVibration && mute) {
            "${pushType.funName}_id_${pushType.notifyId}_Mute_Vibration"
        } else {
            "${pushType.funName}_id_${pushType.notifyId}"
        }
    }

    /**
     * Delegates to the companion version, so an override can still reuse the shared gate chain by
     * calling it directly.
     */
    open suspend fun checkAndSend(source: PushSource, lastAnyPushTime: Long, ploy: Ploy): Pair<Boolean, Boolean> =
        checkAndSend(this, source, lastAnyPushTime, ploy)

    /**
     * Posts nothing itself: on API 26+ it only gets or creates the channel for the tag at maximum
     * importance, and below that it does nothing.
     */
    fun postNotification(config: Ploy, isMute: Boolean, isVibration: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val tag = buildTag(isMute, isVibration)
            NotificationHelper2.getOrCreateChannel(
                Ktx.appContext, tag, pushType.funName,
                NotificationManagerCompat.IMPORTANCE_MAX,
                isMute, isVibration, true, true
            )
        }
    }


    /**
     * True only when all of these hold: the last push of this ploy came after the last click and
     * after SettingsCache.launcherAppTime, and it was made while the keyguard was locked. The
     * keyguard must also be unlocked now, more than three minutes must have passed since the
     * global supplement time, and the type must be one of the three measure pushes.
     */
    fun shouldSupplement(config: Ploy): Boolean {
        val lastClickTime = getLastClickTime()
        // 点击 < 推送
        val lastPushTime = getLastPushTime(config.id)
        if (lastClickTime < lastPushTime && KvStore.getBoolean(
                "Push_last_push_screen${pushType.funName}",
                false,
                true
            ) &&
            getLastPushTime(config.id) > SettingsCache.launcherAppTime
        ) {
            val isLocked = try {
                (Ktx.appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
            } catch (e: Exception) {
                false
            }
            if (!isLocked) {
                val now = TimeUtils.now()
                var m = false
                // MMKV returns 0 for a missing long, so before any supplement is saved the
                // three-minute check passes.
                val last = try {
                    MMKV.defaultMMKV().decodeLong("Push_last_supple_time")
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                // 180000 ms; a supplement saved at T blocks this until T+180001.
                if (now - last > 3 * 60 * 1000L) {
                    val type: PushType? = pushType
                    // Types are compared by notifyId only, so any PushType reusing one of these
                    // ids also qualifies.
                    if (type?.notifyId == PushObject.MEASURE_SUGAR.notifyId
                        || type?.notifyId == PushObject.MEASURE_PRESSURE.notifyId
                        || type?.notifyId == PushObject.MEASURE_HEART_RATE.notifyId
                    ) {
                        m = true
                    }
                }
                return m
            }
        }
        return false
    }

    /**
     * Keyed by funName only, while push times are also keyed by ploy id, so one click time is
     * compared against every ploy of this type.
     */
    fun getLastClickTime(): Long {
        val key = "Push_last_click_push_time_${pushType.funName}"
        return try {
            MMKV.defaultMMKV().decodeLong(key)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * A missing key or an exception yields 0, which every caller treats as "pushed long ago".
     */
    fun getLastPushTime(id: Int): Long {
        val key = "Push_last_push_time_${pushType.funName}_$id"
        return try {
            return MMKV.defaultMMKV().decodeLong(key)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Stores the push time for this ploy and whether the keyguard was locked at that moment; a
     * failed keyguard lookup is stored as unlocked.
     */
    fun recordPush(id: Int, current: Long) {
        KvStore.putLong(
            "Push_last_push_time_${pushType.funName}_$id",
            current,
            true
        )
        val sp_last_push_screen = StringUtils.concatStrings(
            "Push_last_push_screen",
            pushType.funName
        )
        val isLocked = try {
            (Ktx.appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
        } catch (e: Exception) {
            false
        }
        KvStore.putBoolean(
            sp_last_push_screen,
            isLocked,
            true
        )
    }

    /**
     * Read back only through getWaitPushTime; failures are printed and ignored.
     */
    fun setWaitPushTime(current: Long) {
        val key = "Push_wait_push_time_${pushType.funName}"
        try {
            MMKV.defaultMMKV().encode(key, current)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Setting true also stamps the global supplement time, which restarts shouldSupplement's
     * three-minute gate for every type.
     */
    fun setWaitSuppleMute(mute: Boolean) {
        if (mute) {
            saveSuppleTime(TimeUtils.now())
        }
        val key = "Push_Wait_Supple_Mute_${pushType.funName}"
        try {
            MMKV.defaultMMKV().encode(key, mute)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only when the last push of this ploy is still unclicked and the app is not in the
     * foreground; otherwise nothing happens and notification keeps its old value.
     */
    fun showLowPriorityNotification(
        config: Ploy,
        notificationData: NotificationData
    ) {
        if (getLastClickTime() < getLastPushTime(config.id) &&
            !ActivityTracker.isForeground(true)
        ) {
            // Clears the flag that isWaitSuppleMute checks, so the same push is not supplemented
            // again through that path.
            setWaitSuppleMute(false)

            val tag =
                buildTag(true, false)

            // A separate "_low" channel at low importance, distinct from the max-importance
            // channels postNotification creates.
            val newTag = StringUtils.concat(tag, "_low")
            //创建渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper2.getOrCreateChannel(
                    Ktx.appContext, newTag, pushType.funName,
                    NotificationManagerCompat.IMPORTANCE_LOW, false,
                    false,
                    true,
                    true
                )
            }
            val extras = Bundle()
            // Serialised by Gson to {"Style":"SystemMute"} and passed both in the extras and to
            // the posting helper.
            val styleMap = hashMapOf(Pair("Style", "SystemMute"))
            extras.putString("key_pairs", GsonHolder.getGson().toJson(styleMap))
            notification = NotificationHelper.createNotification(
                context = Ktx.appContext,
                pushType,
                notificationData,
                bundle = extras,
                channelId = newTag
            )
            // Clears any notification with id notifyId*1000 (e.g. 5 becomes 5000) before the new
            // one is posted.
            NotificationManagerCompat.from(Ktx.appContext)
                .cancel(pushType.notifyId * 1000)
            NotificationHelper.postNotificationWithDefaults(
                Ktx.appContext,
                pushType,
                notification!!, styleMap
            )
        }
    }

    fun getWaitPushTime(): Long {
        val key = "Push_wait_push_time_${pushType.funName}"
        return try {
            MMKV.defaultMMKV().decodeLong(key)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * True only when the wait flag is set, the keyguard is unlocked and the last push was at least
     * one and under ten minutes ago. A push 30 s ago gives false, 5 min gives true and exactly 10
     * min gives false; a missing push time gives a huge gap and false.
     */
    fun isWaitSuppleMute(ploy: Ploy): Boolean {
        val now = TimeUtils.now()
        val pushGap =
            (now - getLastPushTime(ploy.id))
        var isBool = false
        val key = "Push_Wait_Supple_Mute_${pushType.funName}"
        if (KvStore.getBoolean(
                key,
                false,
                true
            ) &&
            pushGap < TimeUnit.MINUTES.toMillis(10) && pushGap >= TimeUnit.MINUTES.toMillis(1)
        ) {
            val isLocked = try {
                (Ktx.appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
            } catch (e: Exception) {
                false
            }
            if (!isLocked) {
                isBool = true
            }
        }
        return isBool
    }


    companion object {

        /**
         * First is true only when every gate passes and the channel is prepared. Second is true
         * for the VIP refusal and for a same-type wait that cannot finish before the window end;
         * the log text marks that case as removable from the queue. Every other refusal returns
         * (false, false).
         */
        @JvmStatic
        suspend fun checkAndSend(
            pushControl: BasePushControl,
            source: PushSource,
            lastAnyPushTime: Long,
            ploy: Ploy
        ): Pair<Boolean, Boolean> {
            val now = TimeUtils.now()

            // VIP users are skipped only for ploys that do not allow VIP pushes.
            if (!ploy.vipUserPush) {
                val userInfo = UserSession.userInfoLazy
                if (UserSession.isVipValid()) {
                    AdPreferenceCodec.logDebug(
                        "VIP 用户不在推送 ${pushControl.pushType.funName}",
                        "PushControl_networkOut"
                    )
                    return false to true
                }
            }
            val isBackground = !ActivityTracker.isForeground(false)
            if (!isBackground) {
                AdPreferenceCodec.logDebug("在前台不显示通知 ${pushControl.pushType.funName}", "PushControl_networkOut")
                return false to false
            }

            //条件一： 渠道总控开关 和 首日判断
            val appContext = Ktx.appContext
            val funName = pushControl.pushType.funName
            // Notifications must be enabled globally; on API 26+, any channel whose name equals
            // funName and whose importance is none also blocks this type. Below API 26 only the
            // global switch counts.
            val compat = NotificationManagerCompat.from(appContext)
            // 通知已开启，且同名渠道未被关闭
            val isPermission = compat.areNotificationsEnabled() &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                    compat.notificationChannels.none {
                        it.importance == NotificationManager.IMPORTANCE_NONE && it.name == funName
                    })
            if (!isPermission) {
                AdPreferenceCodec.logDebug("没有开启推送权限 ${pushControl.pushType.funName}", "PushControl_networkOut")
                return false to false
            }
            // A firstDayEffect of 0 suppresses the push on the calendar day of first install.
            if (ploy.firstDayEffect == 0) {
                if (DateUtils.isSameDay(
                        now,
                        SettingsCache.appFirstInstallTime
                    )
                ) {
                    AdPreferenceCodec.logDebug("首日不做推送 ${pushControl.pushType.funName}", "PushControl_networkOut")
                    return false to false
                }
            }

            //判断条件二： 屏幕状态， 是否解锁弹
            val screenStatus = ploy.screenStatus
            // ALL always matches and StatusLock needs a locked keyguard. StatusLight needs the
            // screen on and unlocked. The two action values match only when the triggering source
            // is that same action.
            val isScreenMatch = if (screenStatus == PushSource.ALL) {
                true
            } else if (screenStatus == PushSource.StatusLock) {
                try {
                    (Ktx.appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
                } catch (e: Exception) {
                    false
                }
            } else if (screenStatus == PushSource.StatusLight) {
                val powerManager = Ktx.appContext.getSystemService(Context.POWER_SERVICE) as PowerManager?
                if (powerManager!!.isScreenOn) {
                    val isLocked = try {
                        (Ktx.appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
                    } catch (e: Exception) {
                        false
                    }
                    !isLocked
                } else {
                    false
                }
            } else if (screenStatus == PushSource.ActionScreenOn) {
                source == PushSource.ActionScreenOn
            } else {
                screenStatus == PushSource.ActionUnlock && source == PushSource.ActionUnlock
            }
            if (!isScreenMatch) {
                AdPreferenceCodec.logDebug("屏幕状态不符合 ${pushControl.pushType.funName}", "PushControl_networkOut")
                return false to false
            }

            //判断条件四： 推送时间。是否只在配置时间内推送,0时为不管
            var end = 0L
            // Times are parsed as "H:mm" on today's date, e.g. "08:30" gives 8 and 30; a startTime
            // of "0" or a supplement handler skips the window and leaves end at 0. With
            // 08:00–22:00, 22:00 itself is rejected because end is exclusive.
            if (!pushControl.isSupplement() && ploy.startTime != "0") {
                val newStartTime = ploy.startTime.split(":")
                val newEndTime = ploy.endTime.split(":")
                val start = DateUtils.toMillisAt(
                    now,
                    newStartTime[0].toInt(),
                    newStartTime[1].toInt()
                )
                end =
                    DateUtils.toMillisAt(now, newEndTime[0].toInt(), newEndTime[1].toInt())

                if (now < start || now >= end) {
                    AdPreferenceCodec.logDebug("不在推送时间范围 ${pushControl.pushType.funName}", "PushControl_networkOut")
                    return false to false
                }
            }

            //条件五： 同类上次显示的时间间隔， 若不足之前的展示间隔时长 不做显示
            val lastPushTime = pushControl.getLastPushTime(ploy.id)
            // The clamp keeps a stored time later than now from giving a negative gap.
            val showExpireInterval = max(now - lastPushTime, 0L)
            val showExpire = TimeUnit.MINUTES.toMillis(ploy.showExpire.toLong())
            if (showExpireInterval < showExpire) {
                AdPreferenceCodec.logDebug(
                    "同类拒上次显示 ${pushControl.pushType.funName} 不足${ploy.showExpire} 分钟",
                    "PushControl_networkOut"
                )
                // With showExpire 60, a push 20 min ago and now 21:30 against end 22:00, the wait
                // ends at 22:10, past end, so the item is reported removable. When no window
                // applied, end is 0, so every same-type refusal reports removable.
                return if (now + showExpire - showExpireInterval > end) {
                    AdPreferenceCodec.logDebug(
                        "同类间隔时间已经超过 配置的显示范围，可从队列移除",
                        "PushControl_networkOut"
                    )
                    false to true
                } else {
                    false to false
                }
            }

            // 条件六： 不同类型间隔时间， 若上次弹窗时间不足 预定间隔，则本次不弹
            val elapsedSinceShow =
                max(now - lastAnyPushTime, 0L)
            val requiredInterval = TimeUnit.MINUTES.toMillis(ploy.otherShowExpire.toLong())
            if (elapsedSinceShow < requiredInterval) {
                AdPreferenceCodec.logDebug(
                    "不足间隔时长" + (requiredInterval / TimeUnit.MINUTES.toMillis(1)) + " 还差" + (requiredInterval - elapsedSinceShow).toFloat() / TimeUnit.MINUTES.toMillis(
                        1
                    ) + "分钟 ${pushControl.pushType.funName}", "PushControl_networkOut"
                )
                return false to false
            }

            //条件七： 上次act的时间间隔， 若不足之前的展示间隔时长 不做显示
            if (ploy.actExpire != 0) {
                val lastActInterval = now - PushControl.lastActPushTime
                val show = TimeUnit.MINUTES.toMillis(ploy.actExpire.toLong())
                if (lastActInterval < show) {
                    AdPreferenceCodec.logDebug(
                        "距离上一个act不足间隔时长" + (show / TimeUnit.MINUTES.toMillis(1)) + " 还差" + (show - lastActInterval).toFloat() / TimeUnit.MINUTES.toMillis(
                            1
                        ) + "分钟 ${pushControl.pushType.funName}", "PushControl_networkOut"
                    )
                    return false to false
                }
            }
            // Prepares the unmuted tag "funName_id_notifyId", since buildTag ignores vibration
            // when mute is false; the actual post and recordPush are left to the caller.
            pushControl.postNotification(ploy, false, true)
            return true to false
        }

        @JvmStatic
        fun saveSuppleTime(current: Long) {
            try {
                MMKV.defaultMMKV().encode("Push_last_supple_time", current)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
