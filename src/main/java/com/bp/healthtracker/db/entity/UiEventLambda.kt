/*
 * Implements a one-argument function whose mode, fixed at construction, selects among unrelated
 * handlers. The handlers run DAO queries on a given connection, react to clicks and events, test
 * single characters, and save the music play mode. The click and event handlers log analytics,
 * show ads, post to the application-wide event bus or open system settings. Each branch casts p1
 * to the type it expects, so a mismatched argument throws ClassCastException. Query branches
 * return the DAO result, the character tests and mode 19 return Boolean, and every other branch
 * returns Unit.
 */
package com.bp.healthtracker.db.entity

import ads.AdHelper
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.sqlite.SQLiteConnection
import app.anim.KvStore
import app.codec.LoginResultEvent
import app.codec.BloodGlucoseEvent
import app.codec.BloodPressureEvent
import app.codec.HealthTestPreviousEvent
import app.codec.LoginAction
import app.codec.MusicStateRefreshEvent
import app.codec.PushEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.tencent.mmkv.MMKV
import app.dispatch.ContentSubType
import app.dispatch.TrackerType
import healthconnect.PermissionStatusCheck
import kotlinx.coroutines.launch
import loading.AppCoroutineScope
import info.MusicInfo
import sensor.AppContextProvider
import app.analytics3.SettingsCache
import app.ads.tracking.Agent

class UiEventLambda(
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (mode) {
        // Modes 0 and 1 hand the connection straight to the DAO helpers and return their result.
        0 -> SleepDao_Impl.queryAllSleepEntities(p1 as SQLiteConnection)
        1 -> StepDao_Impl.callQueryNewestTime(p1 as SQLiteConnection)
        2 -> {
            // Logs only when p1 is true; false does nothing.
            if (p1 as Boolean) {
                Agent.log("BP_HistroryPage_NoData_Show")
            }
            Unit
        }
        3 -> {
            p1 as View
            AdHelper.adNavi()
            Unit
        }
        4 -> {
            p1 as View
            Agent.log("HealthTest_Answering_Previous_Click")
            val event = HealthTestPreviousEvent(false)
            val core = ApplicationScopeViewModelProvider.getEventBusCore()
            // The event's class name is used as the bus key, so subscribers registered under that
            // name receive it.
            core.postEvent(event, HealthTestPreviousEvent::class.java.name)
            Unit
        }
        // Modes 5 to 10 are character predicates: separators '-', 'T' or 't', ':' and digits.
        5 -> (p1 as Char) == '-'
        6 -> (p1 as Char) == '-'
        7 -> when (p1 as Char) {
            'T' -> true
            't' -> true
            else -> false
        }
        8 -> (p1 as Char) == ':'
        9 -> (p1 as Char) == ':'
        // Only ASCII '0' through '9' match; other Unicode digits return false.
        10 -> p1 as Char in '0'..'9'
        11 -> {
            p1 as MusicStateRefreshEvent
            AdHelper.evteVex()
            Unit
        }
        12 -> {
            // The enum constant's name is what gets cached and stored under music_play_mode, so
            // renaming a constant changes the saved value.
            val value = (p1 as Enum<*>).name
            SettingsCache.musicPlayMode = value
            try {
                // Falls back to the default MMKV; a write failure is printed while the cached
                // value stays set.
                val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
                mmkv.encode("music_play_mode", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }
        13 -> {
            p1 as View
            AdHelper.adMusic()
            Unit
        }
        14 -> {
            // The cast is to a nullable type, so null passes; this branch does nothing else.
            p1 as MusicInfo?
            Unit
        }
        15 -> {
            p1 as Void?
            Unit
        }
        16 -> {
            p1 as Void?
            Unit
        }
        17 -> {
            p1 as View
            Agent.log("Music_OpenMusicStyle_Click")
            AdHelper.adMusic()
            Unit
        }
        18 -> {
            p1 as View
            Unit
        }
        // True only for a null argument.
        19 -> p1 == null
        20 -> {
            p1 as Map<*, *>
            // The flag is set before launching, so later calls skip reporting even while the first
            // report is still running.
            if (!SettingsCache.permissionRequested) {
                SettingsCache.permissionRequested = true
                AppCoroutineScope.launch { Agent.reportPermissionState() }
            }
            Unit
        }
        21 -> {
            p1 as View
            with(AppContextProvider.getContext()) {
                // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a
                // non-Activity context.
                startActivity(
                    Intent(Settings.ACTION_WIRELESS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            Unit
        }
        22 -> {
            p1 as Int
            Unit
        }
        23 -> {
            p1 as View
            // Below API 28 this click does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                AppCoroutineScope.launch { PermissionStatusCheck() }
            }
            Unit
        }
        24 -> {
            p1 as View
            // Posts a news push event with the recipe subtype, keyed by PushEvent's class name.
            val event = PushEvent(TrackerType.NEWS, ContentSubType.News_Recipe)
            val core = ApplicationScopeViewModelProvider.getEventBusCore()
            core.postEvent(event, PushEvent::class.java.name)
            Unit
        }
        25 -> {
            val authEvent = p1 as LoginResultEvent
            if (authEvent.action == LoginAction.LOGIN) {
            }
            Unit
        }
        26 -> {
            p1 as BloodPressureEvent
            Unit
        }
        27 -> {
            p1 as BloodGlucoseEvent
            Unit
        }
        28 -> {
            p1 as View
            Unit
        }
        else -> {
            // Every mode not listed above, including negative values, lands here and requires a
            // Boolean.
            p1 as Boolean
            Unit
        }
    }
}
