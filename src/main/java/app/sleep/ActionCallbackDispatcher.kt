/*
 * Routes one-argument callbacks to a fixed action chosen by caseId. Each branch casts target to
 * the object it acts on and value to the payload the caller passes, then updates a view, finishes
 * or dismisses a screen, copies text, or stores campaign data. Both fields are set at construction
 * and never change, so one instance always runs the same branch. A target or value of the wrong
 * type throws ClassCastException at the cast, so whoever creates an instance must pair caseId with
 * the matching target.
 */
package app.sleep

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.evtevex.AdHelper
import app.ads.tracking.Agent
import sensor.AppContextProvider as App
import app.breath.BreatheDialogCallback
import app.common.ActivityCallback
import app.dispatch.ContentSubType
import app.analytics3.SettingsCache as AppConfig
import app.data.DataWrapper
import app.deeplink.CampaignChannelCheck
import app.deeplink.DeepLinkRouter
import app.codec.SleepReportReadyEvent
import app.codec.ModeChangeEvent
import app.codec.SleepAlarmTimeEvent
import app.codec.WakeAlarmSwitchEvent as SleepViewVisibleEvent
import app.pressure.AdCallbackWrapper
import app.locale.LanguageUtils
import app.log.AdPreferenceCodec as LoggerUtils
import app.pressure.core.InstallReferrerCache
import loading.AppCoroutineScope
import app.dispatch3.TaskDispatcher
import app.common.toast.DateFormatter
import app.common.toast.ToastUtils
import app.dialog.CommonTipBuilder
import app.dialog.MusicPlaylistAdapter
import app.anim.DateUtils
import app.anim.KvStore
import com.android.installreferrer.api.InstallReferrerClient
import com.bp.healthtracker.R
import com.bp.healthtracker.ad.inside.NativeAdOpenActivity
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleFitStudyActivity
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleInstallTipDialog
import com.bp.healthtracker.business.health.ui.GalroNorActivity
import com.bp.healthtracker.databinding.ActivityNoticeGuideBinding
import com.bp.healthtracker.databinding.DialogTorviMexEvaluateBinding
import com.bp.healthtracker.databinding.DialogGuideNotifyPerBinding
import com.bp.healthtracker.databinding.FragmentBloodGlucoseRecordBinding
import com.bp.healthtracker.databinding.FragmentHealthBinding
import com.bp.healthtracker.databinding.FragmentHeartRateRecordBinding
import com.bp.healthtracker.databinding.LayoutSleepAnalyzingBinding
import com.bp.healthtracker.db.entity.MessageContent
import com.bp.healthtracker.ui.activity.LangSelectActivity
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import com.bp.healthtracker.ui.activity.TrackerActivity
import com.bp.healthtracker.ui.activity.breath.BreatheGoActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.healthtracker.ui.adapter.WeatherNewsAdapter
import com.bp.healthtracker.ui.dialog.CameraPermissionsDialog
import com.bp.healthtracker.ui.dialog.ScoreGuideThreeDialog
import com.bp.healthtracker.ui.dialog.constellation.ConstellationChooseDialog
import com.bp.healthtracker.ui.fragment.dream.DreamFragment
import com.bp.healthtracker.ui.fragment.home.AidsFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.jalvator.ads.optAdApi.helper.OnIdGotCallback
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

// Shared callback whose behaviour is selected by caseId.
class ActionCallbackDispatcher(val target: Any?, val caseId: Int) : (Any?) -> Unit {
    /**
     * Only the chosen branch casts anything. Several branches cast value and then never use it, so
     * a payload of the wrong type still throws there.
     */
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val event = value as SleepViewVisibleEvent
                val view = target as ViewGroup
                // show true makes the group VISIBLE. False makes it GONE, so it also gives up its
                // layout space instead of leaving an empty gap.
                view.visibility = if (event.show) View.VISIBLE else View.GONE
            }
            1 -> {
                val event = value as SleepAlarmTimeEvent
                (target as TextView).text = event.time
            }
            2 -> {
                val text = value as String
                (target as LayoutSleepAnalyzingBinding).tvTitle.text = text
            }
            3 -> {
                val time = value as Long
                // The order is fixed: the alarm is saved, then the formatted time is posted, keyed
                // by the event class's full name, so subscribers such as case 1 can show it, then
                // the sleep home screen opens. With the HH:mm pattern, an alarm at 19:05 is posted
                // as "19:05".
                SleepManager.saveWakeupAlarm(time)
                (
                    ApplicationScopeViewModelProvider.getEventBusCore()
                    ).postEvent(
                    SleepAlarmTimeEvent(DateFormatter.millis2String(time, "HH:mm")),
                    SleepAlarmTimeEvent::class.java.name
                )
                val activity = (target as SleepWelcomeActivity)
                SleepHomeActivity.start(activity, function = ActivityCallback(activity, 28))
            }
            4 -> {
                // The news page NewsViewModel.newsLiveData carries: (rows, refresh, page).
                val data = value as yh.m_2<*, *, *>
                // Only the first element of the triple, the rows, reaches the adapter. The
                // unchecked cast lets any collection through to setList.
                @Suppress("UNCHECKED_CAST")
                (target as WeatherNewsAdapter).setList(data.first as Collection<Nothing>)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<String?, String?>
                // Either id may be null and is passed on unchanged. If target is null, the safe
                // call skips the callback instead of throwing.
                com.bumptech.glide.f.p("===gaid:" + pair.first + " duid:" + pair.second, "CustomAdManager")
                (target as OnIdGotCallback?)?.onIdGot(pair.first, pair.second)
            }
            6 -> {
                val view = value as View
                // Copies a user chat message to the system clipboard, labelled with the package
                // name, then shows a toast and records the same click event that case 7 uses.
                val clipboard = App.getContext().getSystemService("clipboard") as ClipboardManager
                val clip = ClipData.newPlainText(App.getContext().packageName, (target as MessageContent.TextMessage).content)
                clipboard.setPrimaryClip(clip)
                ToastUtils.show(R.string.blood_pressure_CopySeccess)
                Agent.logSimpleEvent("AI_Chat_Copy_Click")
            }
            7 -> {
                val view = value as View
                val clipboard = App.getContext().getSystemService("clipboard") as ClipboardManager
                // Same steps as case 6, applied to AI replies, so both message kinds share one
                // analytics event name.
                val clip = ClipData.newPlainText(App.getContext().packageName, (target as MessageContent.AiTextMessage).content)
                clipboard.setPrimaryClip(clip)
                ToastUtils.show(R.string.blood_pressure_CopySeccess)
                Agent.logSimpleEvent("AI_Chat_Copy_Click")
            }
            8 -> {

                val view = value as View
                (target as NativeAdOpenActivity).finish()
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val params = value as Map<String, Any?>
                // Joins the string forms of the two entries with an underscore. A missing key
                // becomes the text null, so {campaign=spring} gives "spring_null".
                val campaign = "${params["campaign"]}_${params["campaign_id"]}"
                AppConfig.campaign = campaign
                // A storage failure here is only printed. The in-memory AppConfig value set just
                // above still stands.
                try {
                    MMKV.defaultMMKV().encode("key_compaign", campaign)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val channel = DeepLinkRouter.lastDeepLink
                val campaignMatched = DeepLinkRouter.campaignMatched
                // A campaign check starts only when a deep link was recorded and no campaign has
                // been matched yet. It runs in the app-wide scope, so this callback returns at
                // once.
                if (!TextUtils.isEmpty(channel) && !campaignMatched) {
                    AppCoroutineScope.launch { CampaignChannelCheck() }
                }
                val status = params["af_status"]
                LoggerUtils.logDebug("AFConversion $params status $status", "PressureLog")
                // Install referrer work runs only for organic installs. Any other status, or no
                // status, ends after the debug log.
                if (status != null && status == "Organic" ) {
                    val cache = InstallReferrerCache()
                    // Every key is the cache class name plus a suffix, so the same strings are
                    // both handed to the cache and read back below.
                    val cipherKey = InstallReferrerCache::class.java.name + "install_info_cipher"
                    cache.cipher = cipherKey
                    cache.nonce = InstallReferrerCache::class.java.name + "install_info_nonce"
                    val syncKey = InstallReferrerCache::class.java.name + "is_sync_success"
                    cache.referrer = syncKey
                    val context = target as Application
                    val syncSuccess =
                        KvStore.getBoolean(syncKey, false, true)
                    // Three paths follow. An earlier successful sync stops here. Stored cipher
                    // text with no sync flag leads to a restore from the cache. No cipher text
                    // opens a new install referrer connection, with the cache and context passed
                    // to the connection's listener object.
                    if (!syncSuccess) {
                        val cipherText =
                            KvStore.getString(cipherKey, true)
                        if (!TextUtils.isEmpty(cipherText)) {
                            var synced = false
                            try {
                                // The sync flag is checked again under the same key in the default
                                // MMKV store. The restore runs only if both stores report false.
                                synced = MMKV.defaultMMKV().decodeBool(
                                    syncKey, false
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (!synced) {
                                cache.restoreFromCache(context)
                            }
                        } else {
                            Log.e("InstallReferrerClient", "initInstallReferrer.")
                            val referrerClient = InstallReferrerClient.newBuilder(context).build()
                            referrerClient.startConnection(
                                com.facebook.applinks.b_2<androidx.viewbinding.ViewBinding>(
                                    cache, context, 20, referrerClient
                                )
                            )
                        }
                    }
                }
            }
            10 -> {
                val dialog = target as CameraPermissionsDialog
                // The dismiss callback is cleared first, so closing the dialog here runs
                // onCallBack alone and not the dismiss handler as well.
                dialog.onDismissCallback = null
                dialog.onCallBack.invoke()
                dialog.dismiss()
            }
            11 -> {
                // The Boolean is never read. Every emission redraws the whole playlist.
                val dataSetChanged = value as Boolean
                (target as MusicPlaylistAdapter).notifyDataSetChanged()
            }
            12 -> {
                // The click is forwarded to the confirm button, so both paths run that button's
                // click handler.
                val view = value as View
                (target as DialogGuideNotifyPerBinding).confirmButton.performClick()
            }
            13 -> {
                val view = target as ScoreGuideThreeDialog
                // The dialog passes itself to the dismiss callback before it is dismissed. A null
                // callback is skipped.
                view.onDismissCallback?.invoke(view)
                view.dismiss()
            }
            14 -> {
                val view = value as View
                val activity = target as LangSelectActivity
                // When the main screen is destroyed, the chosen language is saved and an
                // interstitial check runs, and the activity finishes from the ad callback.
                // Otherwise a changed language is saved without finishing here, and an unchanged
                // one just closes the screen.
                if (MainActivity.isDestroy){
                    AppConfig.setSelectLang(activity.selectedLanguage)
                    com.facebook.appevents.j.a(LanguageUtils.getLocale(), false)
                    AdHelper.checkInterstitialSupplement(activity,"Language_Select", false, AdCallbackWrapper(activity, { activity.finish() }, 1))
                } else{
                    if (AppConfig.selectLang != activity.selectedLanguage) {
                        AppConfig.setSelectLang(activity.selectedLanguage)
                        com.facebook.appevents.j.a(LanguageUtils.getLocale(), true)
                    }else{
                        activity.finish()
                    }
                }

            }
            15 -> {
                // Forwards the click to the next button so that button's handler does the work.
                val view = value as View
                (target as ActivityNoticeGuideBinding).tvNext.performClick()
            }
            16 -> {
                val pair = value as Pair<*, *>
                val activity = target as SplashSecondBaseActivity
                // The pair payload is never read. Ads are initialised with the application object,
                // not the activity, and a null second argument.
                AdHelper.init(activity.application, null)
            }
            17 -> {
                val view = value as View
                (target as TrackerActivity).finish()
            }
            18 -> {
                // OK stays enabled only while the text has a non-whitespace character, so "  "
                // leaves it disabled.
                val enable = value as String
                (target as DialogTorviMexEvaluateBinding).tvOk.isEnabled = enable.isNotBlank()
            }
            19 -> {
                (target as ConstellationChooseDialog).dismiss()
            }
            20 -> {
                (target as TaskDispatcher).run()
            }
            21 -> {
                (target as FragmentBloodGlucoseRecordBinding).ivAdd.performClick()
            }
            22 -> {
                val callback = value as OnBackPressedCallback
                // The close-click event is logged before the tutorial activity finishes.
                Agent.logSimpleEvent("Google_Device_Authorization_Tutorial_Close_Click")
                (target as GoogleFitStudyActivity).finish()
            }
            23 -> {
                val view = target as GoogleInstallTipDialog
                view.dismiss()
            }
            24 -> {
                val callback = value as OnBackPressedCallback
                val activity = target as BreatheGoActivity
                // Back press does not leave the screen directly. It opens a dialog that cannot be
                // cancelled, whose two buttons run BreatheDialogCallback actions 1 and 2.
                val dialog = CommonTipBuilder(
                    R.string.blood_pressure_Meditation_55,
                    R.string.blood_pressure_Meditation_57,
                    null
                ).apply {
                    cancelable = false
                    setConfirmText(R.string.blood_pressure_Cancel, BreatheDialogCallback(activity, 1))
                    setCancelText(R.string.blood_pressure_Comfirm, BreatheDialogCallback(activity, 2))
                }
                dialog.show(activity.supportFragmentManager)
                activity.hapticEnabled = true
            }
            25 -> {
                val isLoading = value as Boolean
                // Exactly one of the progress and content views is visible. A null binding turns
                // both updates into no-ops.
                if (isLoading) {
                    (target as DreamFragment).binding?.progressView?.visibility = View.VISIBLE
                    (target as DreamFragment).binding?.contentView?.visibility = View.GONE
                } else {
                    (target as DreamFragment).binding?.progressView?.visibility = View.GONE
                    (target as DreamFragment).binding?.contentView?.visibility = View.VISIBLE
                }
            }
            26 -> {
                val callback = value as OnBackPressedCallback
                // Same steps as case 22, for the device-brand screen, with its own close event.
                Agent.logSimpleEvent("Add_Device_Brand_Close_Click")
                (target as GalroNorActivity).finish()
            }
            27 -> {
                (target as FragmentHeartRateRecordBinding).ivAdd.performClick()
            }
            28 -> {
                val event = value as ModeChangeEvent
                val type = event.subType
                val fragment = target as AidsFragment
                // Music selects page 0, Dream selects page 2, and every other subtype selects page
                // 1.
                if (type == ContentSubType.Aids_Music) {
                    (target as AidsFragment).binding?.vp?.setCurrentItem(0)
                } else if (type == ContentSubType.Aids_Dream) {
                    fragment.binding?.vp?.setCurrentItem(2)
                } else {
                    fragment.binding?.vp?.setCurrentItem(1)
                }
            }
            else -> {
                // Reached for caseId 29 and for any value not listed above, including negatives:
                // a new sleep report's duration on the health tab's sleep card.
                val event = value as SleepReportReadyEvent
                (target as FragmentHealthBinding).tvSleepDuration.text = DateUtils.formatHoursMinutes(event.sleepDuration)
            }
        }
    }
}
