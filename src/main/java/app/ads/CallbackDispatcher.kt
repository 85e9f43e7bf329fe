/*
 * Routes callbacks from Play Billing, Google Play services tasks, ads, HTTP transport, permission
 * prompts, activity results and list or scroll widgets into one dispatcher object. Each callback
 * casts the constructor's target to the type it needs. For onActivityResult, onPaidEvent,
 * onSuccess and then(Task), kind picks the branch. A caller must therefore pair a target of the
 * right type with the matching kind, or the cast throws ClassCastException when the callback
 * fires. Nothing is shared between callbacks besides target and kind.
 */
package app.ads

import app.ads.admob.AdUtil
import app.ads.admob.AppOpenLoadCallback
import app.ads.admob.RewardAdReporter
import app.ads.admob.RewardedLoadCallback
import android.graphics.Rect
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import billing.BillingManager
import billing.PurchaseCheck
import callbacks.ValueMapper
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySetWaterBinding
import com.bp.healthtracker.databinding.ActivitySleepHomeBinding
import com.bp.healthtracker.databinding.ActivitySubscribeBinding
import com.bp.healthtracker.model.ThirdLogin
import app.task.ThirdLoginTask
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.dialog.MusicPlaylistBottomDialog
import com.bumptech.glide.f
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.appevents.ml.ModelManager
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.jalvator.ads.ad.model.AdPaid
import com.jalvator.ads.admanager.log.AdLog
import com.tencent.mmkv.MMKV
import app.location.CityLocator
import com.weather.ui.WeatherDetailActivity
import app.analytics3.GoogleLoginHelper
import core.UserSettings
import download.FileCallback
import encoders.EncodeFailure
import helpers.AppUtils
import json.EncoderConfig
import json.JsonStreamWriter
import location.LocationUpdater
import logs.LogReply
import music.MusicPlayer
import app.evtevex.AdHelper
import permission.PermissionCallback
import playlist.PlaylistClickListener
import retry.RetryableCall
import runnables.ActivityRunnable
import settings.SettingsFetch
import settings.SettingsSnapshot
import app.anim.KvStore
import app.common.toast.ToastUtils
import transport.SendRequest
import transport.SendResponse
import transport.TransportBackend
import app.codec.DisplayUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Shared callback object; kind selects the behaviour of the multi-purpose callbacks.
class CallbackDispatcher(val target: Any?, val kind: Int) :
    Continuation<Any?, Any?>, SuccessContinuation<SettingsFetch, SettingsSnapshot>, FileCallback, PurchasesResponseListener,
    OnItemClickListener, OnSuccessListener<Any?>, NestedScrollView.OnScrollChangeListener, PermissionCallback,
    ValueMapper, RetryableCall<Any?, SendResponse>, ActivityResultCallback<Any?>, PurchasesUpdatedListener,
    PlaylistClickListener, OnPaidEventListener, OnUserEarnedRewardListener {

    override fun onFileReady(file: File) {
        // The target must be a List; that list and the ready file are passed on unchanged to
        // ModelManager.TaskHandler.Companion.b.
        ModelManager.TaskHandler.Companion.b(target as List<Any?>, file)
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        val responseCode = billingResult.responseCode
        // The target is cast to a_2. On an OK code with no purchases, an OK code with purchases,
        // and any other response code alike, the purchase list is handed to its l unchanged.
        val callback = target as androidx.transition.a_2
        if (responseCode == 0) {
            if (list.isEmpty()) {
                callback.l(list)
            } else {
                callback.l(list)
            }
        } else {
            callback.l(list)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bind = target as SubscribeActivity
        // The tapped position becomes the selected index before the runnable is posted, so the
        // runnable reads the new selection.
        bind.selectedIndex = position
        val binding = bind.binding as ActivitySubscribeBinding
        // post queues ActivityRunnable (kind 0) on the product list's message queue, so it runs
        // after the current click handling returns rather than inside it.
        binding.productList.post(ActivityRunnable(bind, 0))
    }

    override fun onPermissionGranted(permissions: ArrayList<String>, allGranted: Boolean) {
        // The target runs only when every requested permission was granted; a partial grant does
        // nothing.
        if (allGranted) {
            (target as Runnable).run()
        }
    }

    override fun map(value: com.google.firebase.messaging.v_2): Any? {
        // The incoming value is ignored, so every value maps to the same target object.
        return target
    }

    override fun onPlaylistItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Playback switches to the tapped track before the dialog closes.
        MusicPlayer.playAt(position)
        val dialog = target as MusicPlaylistBottomDialog
        if (dialog.playlistListener != null) {
            // parameters of the "Music_Show" event; nothing is reported with them
            val pairs = arrayOf(Pair("From", "Music_List"))
        }
        // dismissAllowingStateLoss lets the dialog close even after its host has saved state,
        // where a plain dismiss would throw IllegalStateException.
        dialog.dismissAllowingStateLoss()
    }

    @Throws(IOException::class)
    override fun send(input: Any?): SendResponse {
        // The request is POSTed as gzip-compressed JSON. Connection and encoding failures become
        // synthetic status codes, so callers see a SendResponse rather than an exception for those
        // cases.
        val request = input as SendRequest
        val backend = target as TransportBackend
        val url = request.url
        if (Log.isLoggable(DisplayUtils.tag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url)
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here, so a 301, 302 or 307 reaches the code below and is
        // returned with its Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is added only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection's output stream.
            // Closing the gzip stream writes the gzip trailer, so the body is complete before the
            // response is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.encoder
                    val payload = request.payload
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config as EncoderConfig
                    val jsonWriter = JsonStreamWriter(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNulls
                    )
                    jsonWriter.write(payload)
                    // finish and flush push the buffered JSON text into the gzip stream; without
                    // them, characters still held in the BufferedWriter would be lost when the
                    // streams close.
                    jsonWriter.finish()
                    jsonWriter.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            DisplayUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return SendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            DisplayUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return SendResponse(500, null, 0L)
        } catch (e: EncodeFailure) {
            DisplayUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return SendResponse(400, null, 0L)
        } catch (e: IOException) {
            DisplayUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return SendResponse(400, null, 0L)
        }
        // Reading responseCode sends the request and waits for the server, which happens only
        // after the body above has been written.
        val responseCode = connection.responseCode
        if (Log.isLoggable(DisplayUtils.tag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }
        DisplayUtils.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        DisplayUtils.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any non-redirect code other than 200 is returned with no URL and a wait of 0. For
            // example, a 503 gives SendResponse(503, null, 0).
            if (responseCode != 200) {
                return SendResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // LogReply.parse reads the reply body, and only its waitMillis is kept in the
                    // response.
                    val waitMillis = LogReply.parse(BufferedReader(InputStreamReader(it))).waitMillis
                    return SendResponse(responseCode, null, waitMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        // Only 301, 302 and 307 reach this point; the response carries their Location header as a
        // URL and a wait of 0.
        return SendResponse(responseCode, URL(location), 0L)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val manager = target as BillingManager
        val responseCode = billingResult.responseCode
        // An OK result (code 0) with a null list falls to the else branch and is reported through
        // notifyFailure with code 0.
        if (responseCode == 0 && list != null) {
            for (purchase in list) {
                // Only the first product of each purchase is used to find its group.
                val productId = purchase.products[0]
                val groups: ConcurrentHashMap<String, Set<String>> = manager.productGroups
                // The keys are copied into a list first, so the scan walks a fixed snapshot even
                // if productGroups changes concurrently.
                val iterator = ArrayList(groups.keys).iterator()
                var groupKey: String?
                while (true) {
                    if (!iterator.hasNext()) {
                        groupKey = null
                        break
                    }
                    val key = iterator.next()
                    groupKey = key
                    if (TextUtils.isEmpty(key)) {
                        continue
                    }
                    val set = groups[key]
                    if (set != null && set.contains(productId)) {
                        break
                    }
                }
                val state = purchase.purchaseState
                // Purchase state 1 is PURCHASED and 2 is PENDING in Play Billing; any other state
                // is skipped without notice.
                if (state == 1) {
                    if (TextUtils.isEmpty(groupKey)) {
                        val identifiers = purchase.accountIdentifiers
                        // An ungrouped purchase is checked only if it belongs to the current
                        // account, with a missing account id passed as an empty string. It is then
                        // queried as both a subscription and an in-app product, with PurchaseCheck
                        // kinds 0 and 1 telling the two lookups apart.
                        if (AppUtils.isCurrentAccount(identifiers?.obfuscatedAccountId ?: "")) {
                            BillingManager.queryProduct("subs", productId, PurchaseCheck(manager, purchase, 0))
                            BillingManager.queryProduct("inapp", productId, PurchaseCheck(manager, purchase, 1))
                        }
                        continue
                    }
                    manager.handlePurchase(purchase, groupKey, true, false)
                } else if (state == 2) {
                    // A pending purchase is reported as a failure with the code -103 and the
                    // billing response code.
                    manager.notifyFailure(null, -103, responseCode, billingResult.debugMessage)
                }
            }
        } else {
            val retryOnOwned = manager.retryOnOwned
            // Code 7 is ITEM_ALREADY_OWNED; the purchase is retried only when retryOnOwned is set.
            // Every other error is passed to notifyFailure with the billing code in both code
            // slots.
            if (responseCode == 7 && retryOnOwned) {
                manager.retryPurchase(manager.activity, manager.productId, true)
            } else {
                manager.notifyFailure(null, responseCode, responseCode, billingResult.debugMessage)
            }
        }
    }

    fun onWaterValueChanged(value: Float) {
        // The value is truncated and clamped to 10..500. For example, 3.7 becomes 3 and then 10,
        // 750 becomes 500, and 250.9 becomes 250.
        val min = Math.min(500, Math.max(value.toInt(), 10))
        (target as ActivitySetWaterBinding).tvCapacity.setText(min.toString())
        UserSettings.waterCapacity = min
        // The label and the in-memory setting are already updated before this block. A failed
        // write to storage is only printed, so the stored value can lag behind until the next
        // change.
        try {
            // The app's MMKV instance is used when set; otherwise the default instance is used.
            val mmkv: MMKV = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode("key_user_water_capacity", min)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            15 -> {
                val activityResult = result as ActivityResult?
                val loginHelper = target as GoogleLoginHelper
                // A result code of 0 is Activity.RESULT_CANCELED, which is treated as a user
                // cancel: a cancel toast is shown and the helper's callback runs.
                if (activityResult != null && activityResult.resultCode == 0) {
                    f.r("Google 登录取消", loginHelper.tag)
                    val callback = loginHelper.callback
                    ToastUtils.show(R.string.Login_Cancel)
                    callback()
                } else {
                    // success stays false for a null result, a null account, a missing uid or ID
                    // token, or an ApiException. Each of these ends in the failure toast and
                    // callback below.
                    var success = false
                    if (activityResult != null) {
                        try {
                            val task: Task<GoogleSignInAccount> =
                                GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                            // getResult with ApiException rethrows a sign-in failure as that
                            // exception type, which the catch below handles.
                            val googleSignInAccount: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                            if (googleSignInAccount != null) {
                                val uid = googleSignInAccount.id
                                val name = googleSignInAccount.displayName
                                val avatar = googleSignInAccount.photoUrl?.toString()
                                val idToken = googleSignInAccount.idToken
                                // The server login starts only when both the account id and the ID
                                // token are non-empty; display name and avatar may be missing and
                                // default to empty strings.
                                if (!uid.isNullOrEmpty() && !idToken.isNullOrEmpty()) {
                                    success = true
                                    // The server login runs in the fragment's scope; its
                                    // result reaches MeFragment through the view model's
                                    // loadingLiveData.
                                    val fragment = loginHelper.fragment
                                    val login = ThirdLogin(ThirdLogin.GOOGLE, uid, name ?: "", avatar ?: "")
                                    fragment.lifecycleScope.launch {
                                        ThirdLoginTask(login, idToken, fragment.viewModel).run()
                                    }
                                    f.r("Google 登录成功 开始请求服务端", loginHelper.tag)
                                } else {
                                    f.r("Google 登录获取账号空", loginHelper.tag)
                                }
                            }
                        } catch (apiException: ApiException) {
                            f.r("Google 登录异常", loginHelper.tag)
                            apiException.printStackTrace()
                        }
                    }
                    // On success the helper's callback is not called here, so the failure path and
                    // the server login never both report.
                    if (!success) {
                        f.r("Google 登录失败", loginHelper.tag)
                        val callback = loginHelper.callback
                        ToastUtils.show(R.string.Login_Fail)
                        callback()
                    }
                }
            }
            // Kinds 19 (HealthConnectActivity), 21 (GalroNorActivity) and 22 (MeFragment) were
            // result handlers that those screens now register inline; no caller builds them.
            24 -> {
                val activity = target as WeatherDetailActivity
                // A value of 0 is PERMISSION_GRANTED. When the permission is denied and no
                // rationale is to be shown, nothing happens at all.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0 ||
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                ) {
                    // The city is located only when the permission is actually granted. The
                    // rationale-only case just writes a log line.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        CityLocator.locate(activity, true)
                    } else {
                        AppUtils.log("LocationPermissionDialog 权限未开启", "PressureLog")
                    }
                }
            }
            // The HeartRateActivity default is likewise handled by that screen's own permission
            // launcher (it restarts the camera on a grant); no caller builds it here.
            else -> Unit
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            27 -> {
                val adapter = (target as AppOpenLoadCallback).adapter
                AdLog.d(adapter.TAG, "The ad was onPaidEvent.")
                adapter.appOpenAd.responseInfo
                // App-open paid events (kind 27) pass 5 to AdUtil.toAdPaid, and every other kind
                // is treated as rewarded and passes 4. Each builds one AdPaid and sends it through
                // both notifyPaid and notifyPaidInfo.
                val paid: AdPaid = AdUtil.toAdPaid(5, adValue)
                adapter.notifyPaid(paid)
                adapter.notifyPaidInfo(paid)
            }
            else -> {
                val adapter = (target as RewardedLoadCallback).adapter
                adapter.rewardedAd.responseInfo
                val paid: AdPaid = AdUtil.toAdPaid(4, adValue)
                adapter.notifyPaid(paid)
                adapter.notifyPaidInfo(paid)
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val bind = target as SleepHomeActivity
        val areEqual = bind.binding as ActivitySleepHomeBinding
        val targetRect = Rect()
        // The scroll view's hit rect is the visible window the native block is tested against.
        areEqual.layoutHome.scrollView.getHitRect(targetRect)
        val native17 = areEqual.layoutHome.layoutAd
        // getLocalVisibleRect overwrites targetRect with the visible part of the ad block and
        // returns false once none of it is on screen.
        if (native17.root.getLocalVisibleRect(targetRect)) {
            // rlAd.tag marks that the ad was already shown during the current visible stretch,
            // so it is shown once per entry into view.
            if (native17.rlAd.tag == true) return
            // A value of 0 is View.VISIBLE. When no native ad is loaded and the placeholder is
            // hidden, the tag stays unset, so a later scroll event tries again.
            if (!AdHelper.isNativeLoaded() && native17.placeholderAd.visibility != 0) return
            native17.rlAd.tag = true
            bind.loadNativeAd()
        } else {
            // Leaving the visible area clears the flag, so the next time the block scrolls into
            // view a load is attempted again.
            native17.rlAd.tag = false
        }
    }

    override fun onSuccess(it: Any?) {
        when (kind) {
            // Kind 8 starts location updates, delivered on the main looper, once the preceding
            // task succeeds; the success value itself is not used.
            8 -> {
                val holder = target as LocationUpdater
                holder.client.requestLocationUpdates(
                    LocationRequest(),
                    holder.callback,
                    Looper.getMainLooper()
                )
            }
            else -> {
                (target as (Any?) -> Any?).invoke(it)
            }
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val adapter = target as RewardAdReporter
        AdLog.d("third", "[A4G] [激励] 获奖，adId：" + adapter.adId)
        // Only the reward amount is forwarded; the reward type is not used.
        adapter.notifyReward(rewardItem.amount)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Kind 0 returns true for any successful task, whether or not the report file could be
            // deleted, and false when the task failed.
            0 -> {
                val uploaded: Boolean
                if (task.isSuccessful) {
                    val report = task.result as SessionReport
                    val sessionId = report.sessionId
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val reportFile = report.reportFile
                    if (reportFile.delete()) {
                        reportFile.path
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        reportFile.path
                    }
                    uploaded = true
                } else {
                    task.exception
                    uploaded = false
                }
                return uploaded
            }
            else -> {
                (target as CountDownLatch).countDown()
                return null
            }
        }
    }

    override fun then(result: SettingsFetch?): Task<SettingsSnapshot> {
        // The fetched value is ignored, and an already-completed task holding the target snapshot
        // is returned.
        return Tasks.forResult(target as SettingsSnapshot)
    }
}
