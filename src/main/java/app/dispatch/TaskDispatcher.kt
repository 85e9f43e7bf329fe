/*
 * Runs one of many unrelated deferred jobs, picked by an integer case number, against a target
 * object that it casts to the type that case expects. Each instance is built with a target and a
 * case number and is then handed to a handler, executor or thread, which calls run(). Several
 * cases repost the same instance to a handler, so they poll again with the same target until a
 * stop condition is met. Cases 3, 14 and 21 loop inside run() itself, so the thread that runs them
 * stays busy until the loop ends. A target whose type does not match the case fails with a
 * ClassCastException at the first cast.
 */
package app.dispatch

import android.app.KeyguardManager
import android.content.Context
import android.graphics.Rect
import android.media.MediaPlayer
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import ad.pangle.PangleBannerHolder
import ads.bidding.BiddingInterceptor
import ads.bidding.PlacementInterceptor
import app.bridge.DelegatingCallback
import app.codec.ChartSelectEvent
import app.common.toast.ToastAction
import app.core.AdConfigManager
import app.push.BasePushLockActivity
import engine.AudioEngineHolder
import app.medication.LoadingListener
import com.bp.healthtracker.databinding.ActivityMainBinding
import com.bp.healthtracker.databinding.ActivityRecipeDetailBinding
import com.bp.healthtracker.databinding.FragmentHealthBinding
import com.bp.healthtracker.model.VoiceBean
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bp.healthtracker.ui.fragment.home.HealthFragment
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.bp.healthtracker.ui.widget.SwipeBackLayout
import com.bp.healthtracker.ui.widget.scroll.CustomNestedScrollView
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.core.rp.tV.EO
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.tasks.Tasks
import com.jalvator.ads.admanager.log.AdLog
import container.ContainerTaskSource
import logging.LogHelper
import pending.PendingCall
import player.PlayerStateBridge
import realtime.RealtimeStreamClient
import reference.QueuedReference
import taskrunner.TaskRunner
import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

@Suppress("UNCHECKED_CAST")
class TaskDispatcher : Runnable {

    /**
     * Selects the branch in run(); any value without its own branch falls through to the
     * HomeFragment case.
     */
    val caseId: Int
    /**
     * Held for the life of the instance and cast inside run() to whatever type the selected case
     * needs.
     */
    val target: Any

    /**
     * The view argument is not stored; only the case number and target are kept.
     */
    constructor(view: ViewGroup, caseId: Int, target: Any) {
        this.caseId = caseId
        this.target = target
    }

    constructor(target: Any, caseId: Int) {
        this.caseId = caseId
        this.target = target
    }

    /**
     * Fixes the case number at 22; the scroll view and binding arguments are not stored.
     */
    constructor(scrollView: NestedScrollView, target: HealthFragment, healthBinding: FragmentHealthBinding) :
            this(target, 22)

    /**
     * Reposting branches pass this same instance, so the target and case number carry over to
     * every later run.
     */
    override fun run() {
        when(caseId){
            0 -> {
                (target as ActivityMainBinding).apply {
                    // Posts the bottom bar's current height, keyed by the event class name, so
                    // subscribers on that key receive it.
                    val event = ChartSelectEvent(bottomBar.height)
                    ApplicationScopeViewModelProvider.getEventBusCore()
                        .postEvent(event, ChartSelectEvent::class.java.name)
                }
            }
            1 -> {
                (target as TreatmentListActivity).apply {
                    loadEmptyAd()
                }
            }
            2 -> {
                (target as NewsDetailsActivity).apply {
                        // An index of -1 stops the polling: the instance is not reposted, so the
                        // chain ends until something posts it again.
                        if (currentIndex != -1) {
                            val player = player
                            if (player != null && player.isPlaying) {
                                // Converts milliseconds to whole seconds with integer division,
                                // e.g. 65400 ms becomes 65.
                                val currentPosition: Int = (player.currentPosition / 1000).toInt()
                                getAdapter().notifyItemChanged(currentIndex, VoiceBean(currentPosition))
                            }
                            // 再次延迟 1 秒后执行
                            handler.postDelayed(this@TaskDispatcher, 1000)
                        }
                    }
            }
            3 ->{
                (target as com.google.firebase.messaging.u_2).apply {
                    // 从队列中获取被垃圾回收的引用
                    while (true) {
                        try {
                            // remove() blocks until a reference is enqueued, so this thread sleeps
                            // between items and this loop only ends when the thread is
                            // interrupted.
                            val ref = (v as ReferenceQueue<*>).remove() as QueuedReference
                            d(ref)
                        } catch (e: InterruptedException) {
                            Thread.currentThread().interrupt() // 恢复中断状态
                            return
                        }
                    }

                }
            }
            4 ->{
                (target as com.bumptech.glide.RequestManager).apply {
                    // Glide's add-self-to-lifecycle step; RequestManager keeps its lifecycle
                    // package-private, so it is read reflectively.
                    val lifecycle = com.bumptech.glide.RequestManager::class.java.getDeclaredField("lifecycle")
                        .apply { isAccessible = true }.get(this) as com.bumptech.glide.manager.Lifecycle
                    // Adds the request manager as a listener on the lifecycle read above;
                    // getDeclaredField throws if the field is not present under that name.
                    lifecycle.addListener(this)

                }
            }
            5 -> {
                (target as MediaView).apply {
                    // Remove all children.
                    removeAllViews()
                    // Clears the old component view before the new media view API is created from
                    // the context stored in the constructor parameters.
                    mAdComponentViewApi = null
                    mMediaViewApi = DynamicLoaderFactory.makeLoader(mConstructorParams.getContext())
                        .createMediaViewApi()
                    // Attaches the new API before initialize is called, so initialization runs
                    // with it already attached to this view.
                    attachAdComponentViewApi(mMediaViewApi)
                    // Pass options to delegate.
                    mMediaViewApi.initialize(mConstructorParams, this@apply)
                }
            }
            6 -> {
                (target as BasePushLockActivity<*>).apply {
                    // Removing any pending copy first means at most one instance stays queued,
                    // even if this run was started while another was still waiting.
                    handler.removeCallbacks(this@TaskDispatcher)
                    // A missing KeyguardManager is treated like a locked screen, so polling goes
                    // on once per second.
                    val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                    // 检查锁屏状态
                    if (keyguardManager == null || keyguardManager.isKeyguardLocked) {
                        // 锁屏时，保持 Runnable 活跃
                        handler.postDelayed(this@TaskDispatcher, 1000)
                    } else {
                        // 锁屏已解除，关闭 Activity
                        if (!isDestroyed && !isFinishing) {
                            // Guarded so that finish() is not called on an activity that is
                            // already finishing or destroyed.
                            finish()
                        }
                    }
                }
            }
            7 -> {
                (target as EO).apply {
                    //循环任务-轮询
                    if (PlayerStateBridge.getPlayer(this) == null) {
                        // With no player the loop stops here and is not reposted.
                        return
                    }
                    val total: Long = cl()
                    // Stall tracking runs only when cl() is positive, vCE() is true and a last
                    // position has been recorded, since Long.MIN_VALUE marks that none has been.
                    if (total > 0 && vCE() && PlayerStateBridge.getLastPosition(this) != Long.MIN_VALUE) {
                        try {
                            // An unchanged value between polls counts as a stall. With a check
                            // interval of 200, the stall time grows 0, 200, 400; on the third
                            // unchanged poll it is at least 400, so the notification is sent once
                            // and the buffering flag is set.
                            if (PlayerStateBridge.getLastPosition(this) == total) {
                                if (!PlayerStateBridge.isBuffering(this) && PlayerStateBridge.getStallTime(this) >= 400L) {
                                    PlayerStateBridge.notifyInfo(this, 701, 800)
                                    PlayerStateBridge.setBuffering(this, true)
                                }
                                // Stall time grows by one check interval per unchanged poll, in
                                // the same units the handler delay uses.
                                PlayerStateBridge.setStallTime(
                                    this,
                                    PlayerStateBridge.getStallTime(this) + PlayerStateBridge.getCheckInterval(this)
                                )
                            } else {
                                // When the value moves again after a stall, the stall time is
                                // added to the running buffering total before the end notice is
                                // sent.
                                if (PlayerStateBridge.isBuffering(this)) {
                                    PlayerStateBridge.setTotalBufferingTime(
                                        this,
                                        PlayerStateBridge.getTotalBufferingTime(this) + PlayerStateBridge.getStallTime(this)
                                    )
                                    PlayerStateBridge.notifyInfo(this, 702, 800)
                                    PlayerStateBridge.getTotalBufferingTime(this)
                                    PlayerStateBridge.onBufferingEnd(this)
                                }
                                // Both are reset on every change, so the next stall count starts
                                // from zero.
                                PlayerStateBridge.setStallTime(this, 0L)
                                PlayerStateBridge.setBuffering(this, false)
                            }
                        } catch (throwable: Throwable) {
                            val message = throwable.message
                        }
                    }
                    // The progress notice is sent only when cl() has changed, and the stored value
                    // is updated either way.
                    if (zPa() > 0) {
                        if (PlayerStateBridge.getLastPosition(this) != total) {
                            PlayerStateBridge.notifyProgress(this, total, zPa())
                        }
                        PlayerStateBridge.setLastPosition(this, total)
                    }
                    // While MY() is false the same instance is reposted after one check interval;
                    // once it is true, a final progress notice is sent with zPa() as both
                    // arguments and polling stops.
                    if (!MY()) {
                        if (PlayerStateBridge.getHandler(this) != null) {
                            PlayerStateBridge.getHandler(this)!!
                                .postDelayed(this@TaskDispatcher, PlayerStateBridge.getCheckInterval(this))
                        }
                    } else {
                        PlayerStateBridge.notifyProgress(this, zPa(), zPa())
                    }
                }

            }
            8 -> {
                (target as com.google.firebase.messaging.u_2).apply {
                    (w as ThreadLocal<Boolean>) .set(true)
                }
            }
            9 ->{
                (target as RealtimeStreamClient).apply {
                    // Nothing happens when canMakeConnection() is false, and nothing is
                    // rescheduled from here in that case.
                    if (canMakeConnection()){
                        val configUpdateDate = metadataClient.getBackoffMetadata().endTime
                        // Goes on only when the current time is at or after the backoff end time;
                        // an earlier time defers to retryWhenBackoffEnds().
                        if (!Date(clock.currentTimeMillis()).before(configUpdateDate)) {
                            val remoteContainerTask = (taskSource as ContainerTaskSource).getRemoteTask()
                            val localContainerTask = (taskSource as ContainerTaskSource).getLocalTask()
                            // whenAllComplete finishes once both tasks are done, whether they
                            // succeeded or failed, and its continuation then runs on the client's
                            // executor.
                            val connectionTask = Tasks.whenAllComplete(
                                remoteContainerTask,
                                localContainerTask
                            )
                                .continueWithTask(executor,
                                    androidx.transition.a_2(
                                        this ,
                                        remoteContainerTask,
                                        6,
                                        localContainerTask
                                    ) as com.google.android.gms.tasks.Continuation<List<com.google.android.gms.tasks.Task<*>>, com.google.android.gms.tasks.Task<Any?>>
                                )
                            // A second stage waits for the connection task itself and then runs
                            // its own continuation on the same executor.
                            Tasks.whenAllComplete(connectionTask)
                                .continueWith(executor,
                                    com.google.android.exoplayer2.analytics.q_2(18, this , connectionTask)
                                        as com.google.android.gms.tasks.Continuation<List<com.google.android.gms.tasks.Task<*>>, Any?>)

                        }else{
                            retryWhenBackoffEnds()
                        }


                    }
                }

            }
            10 -> {
                //处理延迟的单击操作
                (target as SwipeBackLayout).apply {
                    if (tapPending) {
                        tapPending = false
                    }
                }
            }
            11 -> {
                //广告释放
                val bannerHolder : PangleBannerHolder = target as PangleBannerHolder
                val bannerAd: PAGBannerAd? = bannerHolder.bannerAd
                if (bannerAd != null) {
                    try {
                        bannerAd.destroy()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    } finally {
                        // Clearing the field in finally, even after a failed destroy, makes a
                        // later run of this case find null and do nothing.
                        bannerHolder.bannerAd = null
                    }
                }
            }
            12 ->{
                (target as ActivityRecipeDetailBinding).apply {
                    // Same event as case 0, built from this binding's bottom bar height.
                    val event = ChartSelectEvent(bottomBar.height)
                    ApplicationScopeViewModelProvider.getEventBusCore()
                        .postEvent(event, ChartSelectEvent::class.java.name)
                }
            }
            13 ->{
                (target as AudioEngineHolder).apply {
                    // Cancels any queued progress update first, so only the one posted at the end
                    // of this run remains pending.
                    handler.removeCallbacks(progressRunnable)
                    val mediaPlayer = playerHolder.mediaPlayer as MediaPlayer?
                    if (null != mediaPlayer && mediaPlayer.isPlaying) {
                        try {
                            val mediaPlayer1 = playerHolder.mediaPlayer as MediaPlayer
                            // Percentage by integer math, e.g. 30000 ms played of 120000 ms gives
                            // 25. A zero duration throws, and the catch below handles it.
                            val position = mediaPlayer1.currentPosition * 100 / mediaPlayer1.duration
                            (onProgressListener as? LoadingListener)?.setProgress(position)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    // Reposted whether or not the player is playing, so progress polling goes on
                    // until the runnable is removed elsewhere.
                    handler.postDelayed(progressRunnable, progressStep.toLong())
                }
            }
            14 ->{
                (target as CustomNestedScrollView).apply {
                    while (isMonitoring) {
                        //50毫秒
                        if (System.currentTimeMillis() - lastCheckTime > 50) {
                            scrollY
                            lastCheckTime = System.currentTimeMillis()
                            throw NullPointerException()
                        }
                    }
                }
            }
            15 ->{
                (target as ToastAction).perform()
            }
            16 ->{
                (target as ToastAction).perform()
            }
            17 ->{
                ((target as DelegatingCallback<*>).delegate as PendingCall).complete(null)
            }
            18 ->{
                val builder = StringBuilder("[")
                (target as PlacementInterceptor).apply {
                    // The log line is built as "[" then the placement id, then the message.
                    LogHelper.logPrefixed(builder, placementId, "] 缓存被用，准备重新检查", "algorithm")
                    // A used cache entry flags the group so that the next check runs again.
                    owner.setNeedsCheck(true)
                }

            }
            19 ->{
                val builder = StringBuilder("[")
                (target as BiddingInterceptor).apply {
                    LogHelper.logPrefixed(builder, placementId, "] 缓存被用，准备重新检查", "algorithm")
                    // Same as case 18, but for a bidding interceptor, whose controller gets the
                    // recheck flag.
                    controller.setNeedsCheck(true)
                }
            }
            20 ->{
                AdLog.d("framework", "后台整点初始化控制，结束")
                (target as AdConfigManager).finishInit(null)
            }
            21 ->{
                val runner = target as TaskRunner
                while (true) {
                    //获取一个待执行的回调
                    val runn = synchronized(runner) {
                        // Waiting happens under the runner's lock; a null result ends run(), so
                        // this thread leaves the runner's pool of workers.
                        runner.awaitTaskToRun()
                    } ?: return
                    val task = runn.queue!!
                    // Checked once per task, so the timing and log calls below agree within one
                    // iteration even if the level changes.
                    val loggingEnabled = TaskRunner.logger.isLoggable(Level.FINE)
                    var startNanos : Long = -1L
                    if (loggingEnabled) {
                        // The start time is only taken when logging is on, and the elapsed-time
                        // messages below are built only under the same flag, so the -1 default is
                        // never used to compute a time.
                        startNanos = System.nanoTime()
                        com.bumptech.glide.d_2.a(runn, task, "starting")
                    }
                    try {
                        try {
                            runner.runTask(runn)
                        } catch (e: Throwable) {
                            // 任务失败时重新提交本 Runnable 以继续处理队列
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        }
                    } catch (t : Throwable) {
                        if (loggingEnabled) {
                            com.bumptech.glide.d_2.a(runn, task,
                                com.bumptech.glide.d_2.e(System.nanoTime() - startNanos) + "failed a run in ")
                        }
                        // The failure is rethrown after logging, so the executor's thread still
                        // ends with it.
                        throw t
                    }
                    // Logged only after a normal return from the task; the loop then asks for the
                    // next one.
                    if (loggingEnabled) {
                        com.bumptech.glide.d_2.a(runn, task,
                            com.bumptech.glide.d_2.e(System.nanoTime() - startNanos) + "finished run in ")
                    }
                } // End of while(true) loop
            }
            22 -> {
                (target as HealthFragment).apply {
                    val r = Rect()
                }

            }
            else ->{
                (target as HomeFragment).loadNativeAd()
            }
        }
    }
}
