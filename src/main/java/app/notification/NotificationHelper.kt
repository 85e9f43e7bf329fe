/*
 * Builds conversation-style notifications for push messages, posts them, and stacks older ones
 * into a group. createNotification turns a PushType and NotificationData into a MessagingStyle
 * notification. On Android Q and later it also publishes a long-lived dynamic shortcut, and it
 * stores its builder in currentBuilder. postNotification shows the notification under id notifyId
 * * 1000 and, when caching, files currentBuilder into pendingNotifications, so each
 * createNotification call must come before its own postNotification. When enough other entries are
 * cached, their builders are re-posted under one group with a summary at id 0, and
 * clearNotifications resets both shared fields.
 */
package app.notification

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.LocusIdCompat
import androidx.core.graphics.drawable.IconCompat

import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.NotificationDismissedReceiver
import com.bp.healthtracker.ui.activity.SplashActivity
import com.frame.mvvm.base.Ktx
import app.common.toast.GsonHolder
import app.lifecycle.ActivityTracker
import app.log.AdPreferenceCodec
import app.anim.DateUtils
import analytics2.TimeUtils
import app.chart.ChartDataProvider

import java.io.File
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.delay

/**
 * A singleton, so currentBuilder and pendingNotifications are shared by every caller in the
 * process; pendingNotifications is keyed by notifyId.
 */
object NotificationHelper {

    // 存储待展示的单次通知 Builder
    private var currentBuilder: NotificationCompat.Builder? = null

    /**
     * 待展示的通知列表（ID → NotificationBean）
     * 使用线程安全的ConcurrentHashMap
     */
    val pendingNotifications = ConcurrentHashMap<Int, NotificationBean>()
    /**
     * 创建通知
     * @param context 应用上下文
     * @param pushType 推送类型，用于生成快捷方式和通知关联
     * @param notificationData 通知携带的数据实体
     * @param channelId 每个通知可以自定义专属的channelId
     * @return 构建好的的 Notification 通知消息
     */
    fun createNotification(
        context: Context,
        pushType: PushType,
        notificationData: NotificationData,
        bundle: Bundle? = null,
        channelId: String
    ): Notification {
        // 创建快捷方式
        val shortcutId = "shortcut_${pushType.funName}"
        // An icon value of -1 means none was given, and both the person and the shortcut then fall
        // back to R.drawable.ic_splash.
        val iconResId = notificationData.icon
        val title = notificationData.title
        val name = notificationData.name
        // The shortcut is published only on Android Q and later; any exception while publishing it
        // is printed, and the notification is still built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val person = Person.Builder().apply {
                    // The sender name is name, or title when name is empty.
                    this.setName(if (TextUtils.isEmpty(name)) title else name)
                    if (iconResId != -1) {
                        this.setIcon(IconCompat.createWithResource(context, iconResId))
                    } else {
                        this.setIcon(IconCompat.createWithResource(context, R.drawable.ic_splash))
                    }
                    // A null funName becomes the key "group", so every such push type shares one
                    // person key and locus id.
                    this.setKey(pushType.funName ?: "group")
                    this.setImportant(true)
                }.build()

                // The id is "shortcut_" plus funName, for example "shortcut_x" for funName "x";
                // setShortcutId below uses the same string, which ties the notification to this
                // shortcut.
                val shortcutInfo = ShortcutInfo.Builder(context, shortcutId)
                    .setLocusId(LocusIdCompat(pushType.funName ?: "group").toLocusId())
                    .setPerson(person.toAndroidPerson())
                    .setLongLived(true)
                    .apply {
                        if (iconResId != -1) {
                            this.setIcon(Icon.createWithResource(context, iconResId))
                        } else {
                            this.setIcon(Icon.createWithResource(context, R.drawable.ic_splash))
                        }
                        this.setShortLabel(if (TextUtils.isEmpty(name)) title else name)
                        this.setCategories(setOf("com.health.category.TEXT_SHARE_TARGET"))
                        // Opening the shortcut starts SplashActivity with the PushType as JSON
                        // under key_push_type, the same key the content intent uses.
                        this.setIntent(Intent(context, SplashActivity::class.java).apply {
                            action = Intent.ACTION_VIEW
                            putExtra("key_push_type", GsonHolder.getGson().toJson(pushType))
                        })
                    }.build()
                val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                // Assigning dynamicShortcuts replaces the whole dynamic list, so only the shortcut
                // of the latest push type stays published.
                shortcutManager?.dynamicShortcuts = listOf(shortcutInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId).setPriority(5)

        builder.setSmallIcon(R.drawable.ic_notice)


        // This person is built on every API level because MessagingStyle needs one; unlike the
        // first, it passes funName to setKey without the "group" fallback.
        val person = Person.Builder().apply {
            this.setName(if (TextUtils.isEmpty(name)) title else name)
            if (iconResId != -1) {
                this.setIcon(IconCompat.createWithResource(context, iconResId))
            } else {
                this.setIcon(IconCompat.createWithResource(context, R.drawable.ic_splash))
            }
            this.setKey(pushType.funName)
            this.setImportant(true)
        }.build()
        // The title, image and content messages get times now, now + 1 and now + 2, which keeps
        // them in that order even when the calls land in the same millisecond.
        val style = NotificationCompat.MessagingStyle(person)
            .setConversationTitle(Ktx.appContext.getString(R.string.blood_pressure_Push_For_You))
            .setGroupConversation(false)
        // The title is added as its own message only when title and name are both non-empty and
        // differ, since otherwise it already shows as the sender name; title "A" with name "A"
        // adds no title line.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(name) && title != name) {
            with(style) {
                this.addMessage(
                    NotificationCompat.MessagingStyle.Message(
                        title,
                        System.currentTimeMillis(),
                        person
                    )
                )
            }
        }
        // An optional cover bitmap becomes a message with empty text and an attached JPEG.
        notificationData.cover?.let { bitmap ->
            val message = NotificationCompat.MessagingStyle.Message(
                "",
                System.currentTimeMillis() + 1,
                person
            )

            // The bitmap is written at quality 100 to cacheDir/images/<funName>_image.jpg,
            // overwriting the last image of the same push type, and shared through the
            // <packageName>.fileprovider authority. Any error gives null, and the message is then
            // added without image data.
            val imageUri: Uri? = try {
                val cachePath = File(Ktx.appContext.cacheDir, "images")
                cachePath.mkdirs()
                val file = File(cachePath, "${pushType.funName}_image.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                FileProvider.getUriForFile(
                    Ktx.appContext,
                    "${Ktx.appContext.packageName}.fileprovider",
                    file
                )
            } catch (e: Exception) {
                null
            }
            imageUri?.let {
                message.setData("image/jpeg", it)
            }
            style.addMessage(message)
        }
        // Content over 80 characters is cut to its first 80 plus "...", so a 100-character text
        // shows 83 characters.
        notificationData.content.let { content ->
            val displayText = if (content.length > 80) "${content.take(80)}..." else content
            style.addMessage(
                NotificationCompat.MessagingStyle.Message(
                    displayText,
                    System.currentTimeMillis() + 2,
                    person
                )
            )
        }

        builder.setStyle(style)


        // Shortcut id, person and locus id all point at the conversation set up above, and the
        // message category goes with them.
        notificationData.let { data ->
            builder.setShortcutId(shortcutId)
            builder.addPerson(person)

            builder.setLocusId(LocusIdCompat(pushType.funName))
            builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)

            // 生成唯一的通知组key
            val groupKey = "group_${System.currentTimeMillis()}"
            // The key holds the current milliseconds, so each notification normally lands in a
            // group of its own.
            builder.setGroup(groupKey)

            // 通知点击时携带的参数（点击意图和全屏意图共用）
            val extras = (bundle ?: Bundle()).also {
                // A caller's bundle is changed in place. key_push_type is always rewritten with
                // the current PushType, while an existing key_pairs is kept and only a missing one
                // is filled from createStyleMap.
                it.putString("key_push_type", GsonHolder.getGson().toJson(pushType))
                if (it.getString("key_pairs") == null) {
                    it.putString(
                        "key_pairs",
                        GsonHolder.getGson().toJson(createStyleMap(pushType))
                    )
                }

                // Channel "100000" records Style as NotificaitonBar; every other channel records
                // Normal.
                if (channelId == "100000") {
                    it.putString("Style", "NotificaitonBar")
                } else {
                    it.putString("Style", "Normal")
                }
                AdPreferenceCodec.logDebug("getContentIntent $it", "NotificationMessageHelper")
            }

            // 创建通知点击意图
            val intent = Intent(context, SplashActivity::class.java).apply {
                putExtras(extras)
            }
            // contentIntent
            val activity: PendingIntent = PendingIntent.getActivity(
                context, pushType.notifyId * 100
                        + DateUtils.getSecond(TimeUtils.now()) + ChartDataProvider.getInstance()
                    .getRequestCode(), intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The request code above is notifyId * 100 plus DateUtils.getSecond(TimeUtils.now())
            // plus ChartDataProvider's request code; notifyId 3 with added terms 15 and 0 gives
            // 315. FLAG_IMMUTABLE is added only from Android S.
            builder.setContentIntent(activity)

            // Dismissal broadcasts to NotificationDismissedReceiver with notifyId in the extra
            // <packageName>.notificationId. The request code is notifyId, so each push type reuses
            // one dismiss PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
            val dismissIntent = Intent(context, NotificationDismissedReceiver::class.java).apply {
                action = "${context.packageName}.NOTIFICATION_DISMISSED"
                putExtra("${context.packageName}.notificationId", pushType.notifyId)
            }
            val dismissPendingIntent = PendingIntent.getBroadcast(
                context,
                pushType.notifyId, // 每个通知ID唯一
                dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            builder.setDeleteIntent(dismissPendingIntent)

            // 处理全屏Activity
            notificationData.fullScreenActivity?.let { fullScreenActivity ->
                // 检查锁屏状态
                var isLocked = false
                // A full-screen intent is attached only when the keyguard reports locked; an
                // exception leaves isLocked false and skips it.
                try {
                    val km =
                        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    isLocked = km.isKeyguardLocked
                } catch (e: Exception) {
                    // 发生异常时视为未锁屏（不显示全屏Activity）
                }

                // 只有在锁屏状态下才使用全屏Intent
                if (isLocked) {
                    // 创建全屏Intent
                    val fullScreenIntent = Intent(context, fullScreenActivity).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // Shares the same extras as the content intent, including key_push_type,
                        // key_pairs and Style.
                        putExtras(extras)
                    }

                    // 创建全屏PendingIntent
                    val fullScreenPendingIntent = PendingIntent.getActivity(
                        context,
                        pushType.notifyId * 100
                                + DateUtils.getSecond(TimeUtils.now()) + ChartDataProvider.getInstance()
                            .getRequestCode(),
                        fullScreenIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // 设置全屏Intent
                    builder.setFullScreenIntent(fullScreenPendingIntent, true)
                }
            }




            // Each button uses its own pendingIntent when one is set and otherwise the content
            // intent, so a button without one opens SplashActivity just as a tap does. Buttons
            // have no icon.
            notificationData.btnAction1?.let { btnAction1 ->
                val action1PendingIntent = btnAction1.pendingIntent ?: activity
                builder.addAction(
                    NotificationCompat.Action.Builder(
                        null,
                        btnAction1.btn,
                        action1PendingIntent
                    )
                        .build()
                )
            }
            notificationData.btnAction2?.let { btnAction2 ->
                val action2PendingIntent = btnAction2.pendingIntent ?: activity
                builder.addAction(
                    NotificationCompat.Action.Builder(
                        null,
                        btnAction2.btn,
                        action2PendingIntent
                    )
                        .build()
                )
            }
        }
        // With auto-cancel and not ongoing, the notification goes away on tap or swipe;
        // VISIBILITY_PUBLIC shows its full content on the lock screen.
        builder.setAutoCancel(true)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setColor(ContextCompat.getColor(context, R.color.c5))
        builder.setOngoing(false) // 确保通知可以被清除
        // postNotification caches this builder, and the next createNotification call overwrites
        // it.
        currentBuilder = builder
        return builder.build()
    }

    /**
     * 取消指定 notifyId 的通知
     *
     * @param notifyId 通知 ID
     */
    fun cancelNotification(notifyId: Int){
        // Only the pendingNotifications cache is touched, and any exception is swallowed; when the
        // removal empties the cache, clearNotifications also cancels the summary at id 0.
        try {
            pendingNotifications.takeIf { it.isNotEmpty() }?.let {
                // The search over the keys is a plain membership test, so an unknown id does
                // nothing.
                val realId = it.keys.find { key -> key == notifyId }
                if (realId != null){
                    // 移除指定ID的通知
                    pendingNotifications.remove(realId)

                    // 如果没有通知了，重置 Builder和（清理分组通知）
                    if (pendingNotifications.isEmpty()) {
                        clearNotifications()
                    }
                }
            }
        } catch (e: Exception){

        }
    }


    /**
     * 清理已有的通知
     */
    fun clearNotifications() {
        // 清理逻辑：
        // 1. 重置 Builder（清除流式构建的缓存）
        currentBuilder = null  // 移除 Builder 引用
        // 2. 清理通知组（如果有）
        pendingNotifications.clear() // 清空待展示通知的纯数据列表

        // Id 0 is where postNotification posts the group summary.
        val notificationManagerCompat = NotificationManagerCompat.from(Ktx.appContext)
        // 3. 如果已显示，取消通知组
        notificationManagerCompat.cancel(0)
    }



    /**
     * 创建包含通知样式信息的 HashMap
     * @param pushType PushType 枚举值
     * @return 包含通知样式信息的 HashMap
     */
    fun createStyleMap(pushType: PushType): HashMap<String, String> {
        // The map holds one entry, Style: LockScreen when the keyguard is locked, otherwise System
        // when PushControl.instance.isLockedForPush is true for the type, otherwise Custom. A
        // failed keyguard lookup counts as unlocked.
        return HashMap<String, String>().apply {
            val context = Ktx.appContext
            // 判断屏幕是否锁定
            var isLocked = false
            try {
                val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                isLocked = km.isKeyguardLocked
            } catch (e: Exception) {
            }
            val style = when {
                // 如果已锁定则使用锁屏样式
                isLocked -> "LockScreen"
                // 未锁屏时，按推送类型判断是否使用系统样式
                PushControl.instance.isLockedForPush(pushType) -> "System"
                // 其他情况使用自定义样式
                else -> "Custom"
            }
            this["Style"] = style
        }
    }

    /**
     * 弹出通知
     *
     * @param pushType          推送类型，用于生成快捷方式和通知关联
     * @param notification      构建好的的 Notification 通知消息
     * @param mainActivityClazz 首页的Activity
     */
    @SuppressLint("MissingPermission")
    fun postNotification(
        context: Context,
        pushType: PushType,
        notification: Notification,
        mainActivityClazz: Class<*>?,
        infoMap: Map<String, String>? = null,
        showPortraitActivity: Boolean,
        cache: Boolean = true
    ) {
        //Android 13的权限弹框 关闭状态的话 不执行后续的推送的代码
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Without POST_NOTIFICATIONS granted, the call does nothing at all: no activity is
            // finished, no show is reported and the cache stays untouched.
            return
        }

        mainActivityClazz?.let {

            // The given activity class is finished through ActivityTracker before anything is
            // posted.
            ActivityTracker.finishActivity(it)
        }

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // 增加收集推送后展示的数据
        if (showPortraitActivity) {
            // The report merges createStyleMap with infoMap, and infoMap wins on equal keys. This
            // shadows the infoMap parameter, and the earlier notification of this type at notifyId
            // * 1000 is cancelled.
            val infoMap = createStyleMap(pushType).also { styleMap ->
                infoMap?.let { styleMap.putAll(it) }
            }
            PushControl.reportPushShow(pushType, infoMap)
            // 取消之前同一类型的通知
            notificationManagerCompat.cancel(pushType.notifyId * 1000)
        }

        // 需要缓存时，将其他待展示的通知合并为分组
        if (cache) {
            // The type's own earlier entry is removed first, so it never counts toward the group
            // size; the filter then drops entries whose key equals pushType.id.
            pendingNotifications.remove(pushType.notifyId)
            AdPreferenceCodec.logDebug("notify 1", "NotificationMessageHelper")
            val pendingList = pendingNotifications.filter { (id) ->
                id != pushType.id
            }

            // Grouping needs at least two remaining entries; cached keys 1 and 2 trigger it, while
            // a single cached key does not.
            val shouldBuildGroup = pendingList.size >= 2
            if (shouldBuildGroup) {
                AdPreferenceCodec.logDebug("notify 2", "NotificationMessageHelper")
                var canClear = false
                // The loop runs over the whole map, not pendingList. Each entry not yet grouped is
                // re-posted once, and isAddGroup then stops later calls from posting it again.
                pendingNotifications.forEach { (id, data) ->
                    if (id != pushType.id) {
                        if (!data.isAddGroup) {
                            // NotificationHelper2.createDefaultChannel is called with 128,
                            // "100011" and "History Remind" on Android O and later, before a
                            // builder is moved onto that channel.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // 创建默认Notification Channel
                                NotificationHelper2.createDefaultChannel(
                                    context,
                                    128,
                                    "100011",
                                    "History Remind"
                                )
                            }
                            // The cached builder keeps its content; notifying under id * 1000
                            // replaces that type's earlier posting in place.
                            val builder = data.builder
                            AdPreferenceCodec.logDebug("notify 3", "NotificationMessageHelper")
                            builder?.run {
                                this.setChannelId("100011")
                                this.setGroup("group_notifications")
                                this.setGroupSummary(false)
                                this.setAutoCancel(true)
                                this.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                                this.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                notificationManagerCompat.notify(id * 1000, this.build())
                            }
                            AdPreferenceCodec.logDebug("notify 4", "NotificationMessageHelper")

                            var string = Ktx.appContext.getString(R.string.blood_pressure_Notice)
                            if (TextUtils.isEmpty(string)) {
                                string = ""
                            }
                            val groupSender = Person.Builder().setName(string)
                                .setImportant(true)
                                .build()

                            // The summary has no text content beyond a MessagingStyle with the app
                            // name as title and the notice string as sender.
                            NotificationCompat.Builder(context, "100011")
                                .setSmallIcon(R.drawable.ic_notice)
                                .setColor(ContextCompat.getColor(context, R.color.c5))
                                .setGroup("group_notifications")
                                .setGroupSummary(true) // 必须设置为true
                                .setAutoCancel(true)
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                                .setStyle(
                                    NotificationCompat.MessagingStyle(groupSender)
                                        .setConversationTitle(
                                            Ktx.appContext.getString(
                                                R.string
                                                    .pressure_app_name
                                            )
                                        )
                                )

                                .build().let {
                                    // The summary is re-posted at id 0 for each newly grouped
                                    // entry, and each post replaces the one before rather than
                                    // adding another.
                                    notificationManagerCompat.notify(//发起通知
                                        0,
                                        it
                                    )
                                }
                            AdPreferenceCodec.logDebug("推送了分组", "NotificationMessageHelper")
                            // Marks the entry as grouped so it is skipped on later calls.
                            data.isAddGroup = true
                        }
                    } else if (data.isAddGroup) {
                        // An already grouped entry whose key equals pushType.id has its copy
                        // cancelled; canClear is set only if that entry was the last one cached.
                        notificationManagerCompat.cancel(id * 1000)
                        canClear = pendingNotifications.size == 1
                    }
                }
                // Empties the cache, drops currentBuilder and cancels id 0 before the new
                // notification is posted, so that notification is then not cached below.
                if (canClear) {
                    //清除缓存数据
                    clearNotifications()
                }
            }
        }

        // The new notification always uses notifyId * 1000, the same id used for grouped copies
        // and for the cancel above, so it replaces any earlier one of the same type.
        notificationManagerCompat.notify(pushType.notifyId * 1000, notification)
        if (cache) {
            // currentBuilder is whatever createNotification built last; after clearNotifications
            // it is null, and nothing is cached.
            currentBuilder?.let {
                pendingNotifications[pushType.notifyId] = NotificationBean(
                    it, pushType, System.currentTimeMillis()
                )
            }

        }

        // Logs the push type's funName after posting, whether or not it was cached.
        AdPreferenceCodec.logDebug(
            "触发推送了->${pushType.funName}", "NotificationMessageHelper"
        )
    }

    /**
     * 异步弹出通知(suspend)
     *
     * @param pushType          推送类型，用于生成快捷方式和通知关联
     * @param notification      构建好的的 Notification 通知消息
     * @param notificationAgain 构建好的的完整信息的 Notification 通知消息
     * @param count             重复弹出通知的次数
     * @param period  每个通知弹出的时间间隔 秒为单位,默认一秒
     */
    suspend fun postNotificationAsync(
        application: Application,
        pushType: PushType,
        notification: Notification,
        notificationAgain: Notification,
        count: Int,
        period: Int = 1
    ) {
        // Passes no activity to finish, no bundle and no infoMap, turns reporting on, and caches
        // only on Android Q and later.
        postRepeatedNotification(
            application,
            pushType,
            notification,
            notificationAgain,
            null,
            null,
            null,
            true,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
            count,
            period
        )
    }

    /**
     * 弹出通知
     *
     * @param pushType     推送类型，用于生成快捷方式和通知关联
     * @param notification 构建好的的 Notification 通知消息
     */
    fun postNotificationWithDefaults(
        context: Context,
        pushType: PushType,
        notification: Notification,
        infoMap: HashMap<String, String>? = null,
        showPortraitActivity: Boolean = true
    ) {
        // Same as postNotification with no activity to finish and caching on.
        postNotification(context, pushType, notification, null, infoMap, showPortraitActivity, true)
    }

    /**
     * Posts up to count rounds, waiting 1000 ms times period after each posted round; count 3 with
     * period 2 gives waits of 2000 ms. The bundle argument is not used.
     */
    suspend fun postRepeatedNotification(
        application: Application,//应用上下文
        pushType: PushType,//推送类的枚举信息
        notification: Notification,//首次推送的notificaiton
        notificationAgain: Notification,//非首次推送的notificaiton
        mainActivityClazz: Class<*>?,//主页的Activity的Class信息，需要结束的Activity的可以传null
        bundle: Bundle?,
        infoMap: Map<String, String>?,
        showPortraitActivity: Boolean,//是否需要上报一些推送详情
        cache: Boolean,
        count: Int,
        period: Int = 1
    ) {
        // From API level 36 the notification is posted once with notification, and count and
        // period are ignored.
        if (Build.VERSION.SDK_INT >= 36) {

            postNotification(
                application,//应用上下文
                pushType,//推送类的枚举信息
                notification,//首次推送的notificaiton
                mainActivityClazz,//主页的Activity
                infoMap,
                showPortraitActivity,
                cache
            )
            return
        }
        val delay: Long = 1000
        for (i in 0 until count) {
            // 应用在前台时不弹出通知
            if (!ActivityTracker.isForeground(false)) {
                // The first and last rounds use notification and the middle rounds
                // notificationAgain; count 4 gives notification, again, again, notification, and
                // count 1 gives notification only.
                val realNotification: Notification =
                    if (i == 0 || i == count - 1) notification
                    else
                        notificationAgain
                // Reporting and the cancel happen only in round 0, so if round 0 falls while the
                // app is in the foreground, no round reports.
                postNotification(
                    application,//应用上下文
                    pushType,//推送类的枚举信息
                    realNotification,//首次推送的notificaiton
                    mainActivityClazz,//主页的Activity
                    infoMap,
                    showPortraitActivity && i == 0,
                    cache
                )
                // The wait follows only a posted round; foreground rounds are skipped without
                // waiting, so the loop can finish at once.
                delay(delay * period)
            }
        }
    }


}
