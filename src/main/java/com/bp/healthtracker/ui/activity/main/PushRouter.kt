/*
 * Routes a MainActivity launch to a tab or screen from its intent extras, trying the resident
 * notification type first, then the push type, the shortcut type and the media push type, and
 * showing the next PUSH guide when none is set. Tab changes go through postTabEvent on the
 * application-scoped event bus, while other targets start activities or dialogs directly. After a
 * route, the resident and push extras are removed or overwritten, so a repeat call with the same
 * intent does not route again. checkVersion shows an update only from push-supplied info or from a
 * forced full update, fetching on IO when nothing is at hand, and lastVersionCheckTime blocks
 * repeats for 3 seconds after an update is shown.
 */
package com.bp.healthtracker.ui.activity.main

import android.Manifest
import android.os.Build

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.codec.PushEvent

import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.bp.healthtracker.ui.activity.VersionUpdateActivity
import com.bp.healthtracker.ui.activity.constellation.ConstellationHoroscopeActivity
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizTopicInfoActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.activity.step.StepEntrySource
import com.bp.healthtracker.ui.activity.water.WaterActivity
import com.bp.healthtracker.ui.activity.water.WaterEntrySource
import com.bp.healthtracker.ui.dialog.constellation.ConstellationChooseDialog
import com.bp.healthtracker.ui.story.StoryDetailsActivity
import com.bumptech.glide.f
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.tencent.mmkv.MMKV

import app.remoteconfig.RemoteConfigHelper

import app.api.UserSession

import app.anim.KvStore

import app.lifecycle.ActivityTracker

import app.notification.PushControl

import java.util.concurrent.LinkedBlockingDeque

import news.AppUpdateChecker

import app.common.toast.GsonHolder

import app.ads.tracking.Agent

import app.guide2.ActionType
import app.guide2.GuideQueue

import app.dispatch.TrackerType
import app.dispatch.ContentSubType

import app.util2.CommonUtils

import app.constants.WeatherLauncher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Time in epoch milliseconds of the last shown update; 0 lets the first checkVersion call through.
 * It is set only when an update is actually shown.
 */
@JvmField
var lastVersionCheckTime = 0L

// Posts a tab switch event on the application-scoped event bus, keyed by the event class name.
private fun postTabEvent(event: PushEvent) {
    val core = ApplicationScopeViewModelProvider.getEventBusCore()
    val name = PushEvent::class.java.name
    core.postEvent(event, name)
}

/**
 * Each branch ends the routing, so at most one extra is acted on per call; the residentType branch
 * returns early.
 */
fun routeByIntent(activity: MainActivity): Unit {
    val pushType: String? = activity.intent.getStringExtra("key_push_type")
    val residentType: String? = activity.intent.getStringExtra("key_push_resident_type")

    val shortcutType = activity.intent.getStringExtra("key_shortcut_type")
    // The shortcut and media extras are removed as soon as they are read, so they are dropped even
    // when the resident or push branch handles this call.
    activity.intent.removeExtra("key_shortcut_type")
    val mediaType = activity.intent.getStringExtra("key_media_push_type")
    activity.intent.removeExtra("key_media_push_type")

    f.q(
        "checkRouter: type $pushType, " +
            "  residentType $residentType, " +
            "  shortcutType $shortcutType, " +
            "    mediaType $mediaType"
    )

    // "none" is the value written back at the end of this branch, so a second call on the same
    // intent skips it. Unknown types route nowhere but are still logged and reset.
    if (!residentType.isNullOrEmpty() && residentType != "none") {
        f.p("首页弹窗引导，actionWait", "PressureLog")
        // Used only in the log line at the end of this branch.
        val mainViewFunction = UserSession.getDefaultPressureFunction()

        if (residentType == "BP") {
            postTabEvent(PushEvent(TrackerType.HOME, ContentSubType.Tracker_BP))
        } else if (residentType == "BS") {
            postTabEvent(PushEvent(TrackerType.HOME, ContentSubType.Tracker_BS))
        } else if (residentType == "HR") {
            postTabEvent(PushEvent(TrackerType.HOME, ContentSubType.Tracker_HR))
        } else if (residentType == "Take" || residentType == "Medicine") {
            postTabEvent(PushEvent(TrackerType.HOME))
        } else if (residentType == "Step") {
            postTabEvent(PushEvent(TrackerType.HEALTH))
            // The Health tab is switched either way; StepActivity starts only when this check on
            // ACTIVITY_RECOGNITION returns true.
            if (com.google.firebase.messaging.u_2.h(
                    activity, Manifest.permission.ACTIVITY_RECOGNITION
                )
            ) {
                StepActivity.start(activity, StepEntrySource.Push)
            }
        } else if (residentType == "Water") {
            WaterActivity.start(activity, WaterEntrySource.NotificationBar)
        } else if (residentType == "Sleep" || residentType == "Music") {
            postTabEvent(PushEvent(TrackerType.HEALTH))
            // Q is API 29. On older releases MainActivity is restarted with clear-top instead of
            // opening a sleep screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The stored flag picks sleep home once the welcome step has granted permission,
                // otherwise the welcome screen.
                if (KvStore.getBoolean("sleep_welcome_permission_granted")) {
                    SleepHomeActivity.start(activity, true)
                } else {
                    SleepWelcomeActivity.start(activity)
                }
            } else {
                MainActivity.startClearTop(activity)

            }
        } else if (residentType == "Weather") {
            postTabEvent(PushEvent(TrackerType.HOME))
            WeatherLauncher.open(
                activity, "Push"
            )
        }
        f.q("属性 ${mainViewFunction.name} 点击 $residentType")
        // Safe call on intent; writing "none" back is what the check above excludes on the next
        // call.
        activity.intent?.putExtra("key_push_resident_type", "none")
        return
    }
    //region push
    if (pushType != null) {
        // The extra holds a PushType as Gson JSON, compared below against the PushObject constants
        // by id.
        val type: PushType = GsonHolder.getGson().fromJson(pushType, PushType::class.java)
        if (type is PushType && type.id == PushObject.None.id) {
            GuideQueue.showNext(ActionType.PUSH)
        } else {
            // A missing handler yields null, which is not true, so the built-in when below handles
            // the type instead.
            if (PushControl.instance.getPushHandler(type)?.onNotificationClick(
                    activity.intent
                ) == true
            ) {  // handled by InPush
                f.p("Push click handled by InPushControl", "PressureLog")
                // Removing both extras makes pushType null on a later call, so this push is not
                // handled twice.
                activity.intent.removeExtra("key_push_content")
                activity.intent.removeExtra("key_push_type")
            } else {
                f.q("Push to Main type:${type.funName}")
                when (type.id) {
                    PushObject.VER_UPDATE.id -> {
                        // The version push carries its info as Gson JSON (PushNotification type 2).
                        val versionInfo: CheckVersionInfo? = activity.intent.getStringExtra("key_push_content")
                            ?.let { GsonHolder.getGson().fromJson(it, CheckVersionInfo::class.java) }

                        // A pending VER_UPDATE guide is dropped after the check, so that guide
                        // does not appear again later in the queue.
                        checkVersion(activity, versionInfo)
                        val actionType = ActionType.VER_UPDATE
                        val pendingGuides: LinkedBlockingDeque<ActionType>? =
                            GuideQueue.pendingGuides
                        pendingGuides?.remove(actionType)
                    }

                    PushObject.MUSIC.id -> {
                        Agent.onEvent("Sum_SleepPush_Click")
                        SleepMusicPlayerActivity.start(activity)
                    }

                    PushObject.RETENTION_NEWS.id -> {
                        activity.intent.getStringExtra("key_push_content")?.let {
                            try {
                                // A parse error, or a null result hitting the !! below, lands in
                                // the empty catch. The tab event is then never posted and nothing
                                // opens, because the post comes after the parse.
                                val module = GsonHolder.getGson().fromJson(it, NewsEntity::class.java)
                                postTabEvent(
                                    PushEvent(
                                        TrackerType.NEWS, ContentSubType.News_Hot
                                    )
                                )
                                NewsDetailsActivity.Companion.startPair(
                                    activity, module!!, NewsShowSource.Push
                                )
                            } catch (ex: Exception) {
                            }
                        }
                    }

                    PushObject.NEWS_HEALTH.id -> {
                        activity.intent.getStringExtra("key_push_content")?.let {
                            try {
                                val module = GsonHolder.getGson().fromJson(it, NewsEntity::class.java)
                                postTabEvent(
                                    PushEvent(
                                        TrackerType.NEWS, ContentSubType.News_Health
                                    )
                                )
                                NewsDetailsActivity.Companion.startPair(
                                    activity, module!!, NewsShowSource.Push
                                )
                            } catch (ex: Exception) {
                            }
                        }
                    }
                }
                // Runs for every type reaching this else, matched or not, so the next call takes
                // the None path at the top of this block.
                activity.intent?.putExtra("key_push_type", GsonHolder.getGson().toJson(PushObject.None))
            }
        }
    } else if (shortcutType != null) {
        when (shortcutType) {
            "Story" -> {
                postTabEvent(PushEvent(TrackerType.AIDS, ContentSubType.Aids_Story))
            }

            "Luck" -> {
                // The Luck shortcut does anything only when the current language is in the remote
                // "constellation_language" config.
                if (RemoteConfigHelper.isCurrentLanguageIn(RemoteConfigHelper.getConfig("constellation_language"))) {
                    // -1 means no constellation has been chosen yet
                    val selectIndex = try {
                        // Falls back to the default MMKV instance when KvStore has none; a read
                        // failure is treated as -1.
                        val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
                        mmkv.decodeInt("key_constellation_select_index", -1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        -1
                    }
                    // The top tracked activity is used rather than the MainActivity argument. A
                    // chosen constellation opens the horoscope only when that activity exists and
                    // is not finishing, and the choose dialog needs a FragmentActivity.
                    val topActivity = ActivityTracker.getTopActivity()
                    if (selectIndex != -1) {
                        if (topActivity != null && !topActivity.isFinishing) {
                            ConstellationHoroscopeActivity.Companion.open(topActivity)
                        }
                    } else if (topActivity is FragmentActivity) {
                        ConstellationChooseDialog().show(topActivity.supportFragmentManager, "")
                    }
                }
            }
        }
    } else if (mediaType != null) {
        val type: PushType = GsonHolder.getGson().fromJson(mediaType, PushType::class.java)
        // The media notification is cancelled by notifyId before routing, whichever id matches.
        CommonUtils.getNotificationManager(activity)?.cancel(type.notifyId)
        // PushType is matched against the PushObject constants by id. A type with none of their
        // ids only has its notification cancelled.
        when (type.id) {
            PushObject.MEDIA_PLAY.id -> {
                postTabEvent(PushEvent(TrackerType.AIDS, ContentSubType.Aids_Story))
                // content must be decimal text; toInt turns "12" into story 12 and throws on
                // anything else, with no catch here.
                StoryDetailsActivity.start(activity, type.content.toInt())
            }

            PushObject.MEDIA_QUIZZES.id -> {
                // For quizzes, content holds a QuizModuleList as Gson JSON.
                val module: QuizModuleList = GsonHolder.getGson().fromJson(type.content, QuizModuleList::class.java)
                HealthQuizTopicInfoActivity.open(activity, module, "Media")
            }

            PushObject.MEDIA_LUCK.id -> {
                // "-1" in content means no constellation is chosen, so the choose dialog is shown
                // on the top activity if it is a FragmentActivity. Any other value opens the
                // horoscope from the MainActivity argument.
                if (type.content == "-1") {
                    val topActivity = ActivityTracker.getTopActivity()

                    if (topActivity != null) {
                        if (topActivity is FragmentActivity) {
                            val dialog = ConstellationChooseDialog()
                            dialog.show(topActivity.supportFragmentManager, "")
                        }
                    }
                } else {
                    ConstellationHoroscopeActivity.Companion.open(activity)
                }
            }

            PushObject.MEDIA_CHICKEN.id -> {
                postTabEvent(PushEvent(TrackerType.HOME))
            }
        }
    } else {
        // With no extra at all, the next PUSH guide is shown.
        GuideQueue.showNext(ActionType.PUSH)
    }

    //endregion
}

/**
 * Called with push info from the VER_UPDATE route; info decides whether showUpdate is told the
 * update came from a push.
 */
fun checkVersion(activity: MainActivity, info: CheckVersionInfo?) {
    // Throttle: with lastVersionCheckTime 10000 and now 12500, 2500 < 3000, so the call returns
    // without showing anything or advancing the guide queue.
    if (System.currentTimeMillis() - lastVersionCheckTime < 3 * 1000L) {  // ban in 3s
        f.p("==checkVersion==", "PressureLog")
        return
    }
    // Checks go ahead when push info is given or VersionUpdateActivity.isCheckUpdate is set;
    // otherwise only a cached result can enable them.
    var checkUpdate = info != null || VersionUpdateActivity.isCheckUpdate
    var verInfo: CheckVersionInfo? = info
    val checker = AppUpdateChecker()
    if (!checkUpdate) {

        val cachedRemoteInfo = AppUpdateChecker.getCachedCheckVersion()
        if (cachedRemoteInfo != null && cachedRemoteInfo.info != null) {
            // A cached result counts only if it has a new version and is a full force update; a
            // newer optional version leaves checkUpdate false.
            if (cachedRemoteInfo.info.hasNewVersion() && cachedRemoteInfo.info.isFullForce) {
                checkUpdate = true
                verInfo = cachedRemoteInfo.info
            }
        }
    }
    if (checkUpdate) {
        // The Runnable reads verInfo when it runs, not when it is built, so it sees the value set
        // by the IO fetch below.
        val checkRun = Runnable {
            val latest = verInfo
            if (latest != null && latest.hasNewVersion()) {
                // Set only when an update is shown, so the 3-second throttle follows a shown
                // dialog, not a mere call.
                lastVersionCheckTime = System.currentTimeMillis()
                checker.showUpdate(activity, latest, info != null)
            } else {
                GuideQueue.showNext(ActionType.VER_UPDATE)
            }
        }
        // Known info is shown at once on the calling thread. Otherwise a fetch runs on IO, and
        // checkRun then runs on Main because showUpdate works with the activity.
        if (verInfo != null) {
            checkRun.run()
        } else {
            // Tied to the activity lifecycle: if the activity is destroyed first, the coroutine is
            // cancelled and checkRun may never run.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val checkVersionInfo = checker.check()
                if (checkVersionInfo != null && checkVersionInfo.info != null) {
                    // Same rule as the cached path: only a forced full update replaces verInfo.
                    // Otherwise verInfo stays null, and checkRun advances the VER_UPDATE guide.
                    if (checkVersionInfo.info.hasNewVersion() && checkVersionInfo.info.isFullForce) {
                        verInfo = checkVersionInfo.info
                    }
                }
                withContext(Dispatchers.Main) {
                    checkRun.run()
                }
            }
        }
    } else {
        // No update path applies, so the guide queue moves on past VER_UPDATE.
        GuideQueue.showNext(ActionType.VER_UPDATE)
    }
}
