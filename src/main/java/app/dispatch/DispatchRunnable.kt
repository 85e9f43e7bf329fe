/*
 * Runs one of many small tasks chosen by the integer type, so a single Runnable class can be
 * posted to handlers and executors in place of many lambdas. Each branch casts target and data to
 * the types it expects, so the code that creates an instance must pair the type with matching
 * objects; a mismatch throws ClassCastException when run executes. Most branches pass the cast
 * objects on to a library or app callback, such as pager navigation, ad loading and display,
 * shared-element transitions, app event batching, media event forwarding and task completion. No
 * state is shared between runs; each instance holds only its three constructor values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.net.Uri
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.health.platform.client.impl.ipc.internal.DefaultExecutionTracker
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import adlog.AdLogUtil
import app.codec.ModeChangeEvent
import app.codec.PushEvent
import app.common.action.SharedElementTransitionListener
import app.bigo.impl.BannerAdapter2
import appcontext.ContextProvider
import crashguard.CrashGuard
import app.dispatch2.RemoteCallback
import app.dispatch2.ResultFuture
import app.log.AdPreferenceCodec

import ads.admob.reward.AppOpenAdImpl
import ads.admob.reward.AppOpenLoadCallback
import ads.admob.reward.AdPlacementLoader

import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityMainBinding
import com.bp.healthtracker.databinding.ActivityNewsDetailsBinding
import com.bp.healthtracker.databinding.ActivityScienceDescBinding
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.facebook.GraphRequest
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.i
import com.facebook.appevents.j
import com.facebook.appevents.k
import com.facebook.appevents.l
import com.facebook.appevents.m_2
import com.facebook.appevents.r_2
import com.facebook.appevents.z_2
import com.facebook.bolts.Task
import com.facebook.bolts.p_2
import com.facebook.q0_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.jalvator.ads.admanager.log.AdLog

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import sg.bigo.ads.api.AdSize

/**
 * Usually target is the receiver and data the argument, but branch 22 takes its listener from
 * data, branch 27 reads only data, and branches 13 and 14 treat data as the activity whose window
 * is set up.
 */
class DispatchRunnable(val type: Int, val target: Any?, val data: Any?) : Runnable {
    override fun run() {
        // Any value from 0 to 28 has its own branch; every other value, negative ones included,
        // falls through to else.
        when (type) {
            0 -> {
                val activity = this.target as MainActivity
                val binding = activity.binding as ActivityMainBinding
                val event = this.data as PushEvent
                val tab = event.tab
                val tabs = activity.tabs
                val noneIndex = tabs.indexOf(TrackerType.NONE)
                // Entries after NONE map to one page lower
                val page = if (noneIndex != -1 && tabs.indexOf(tab) > noneIndex) tabs.indexOf(tab) - 1
                else tabs.indexOf(tab)
                // With tabs [A, NONE, B] and event tab B, indexOf gives 2 and NONE sits at 1, so
                // the pager shows page 1; tab A stays on page 0.
                binding.navHostContainer.currentItem = page
                val mode = event.mode
                // A None mode only switches the page; any other mode is also broadcast on the
                // application-scoped event bus.
                if (mode != ContentSubType.None) {
                    val modeChangeEvent = ModeChangeEvent(mode)
                    val core = ApplicationScopeViewModelProvider.getEventBusCore()
                    // The event is posted under its class's fully qualified name, so subscribers
                    // must listen under that same key.
                    val name = ModeChangeEvent::class.java.name
                    core.postEvent(modeChangeEvent, name)
                }
            }

            // Passing false to jobFinished tells JobScheduler this job does not need to be
            // rescheduled.
            1 -> {
                (this.target as JobInfoSchedulerService).jobFinished(this.data as JobParameters?, false)
            }

            2 -> {
                val appOpenAdImpl = this.target as AppOpenAdImpl
                AdLog.d("third", "[Admob] [开屏] 开始加载，adId：" + appOpenAdImpl.adId)
                val context = ContextProvider.getInstance().getContext()
                val params = this.data as HashMap<String, Any?>?
                var floorCpm = -1.0
                var serverCpm = -1.0
                var cpmForFloor: String? = ""
                // A failure while reading the floor price leaves both prices at -1
                if (params != null) {
                    try {
                        // The floor arrives as a string in hundredths, so "250" becomes 2.5; an
                        // empty or missing value yields -1.0.
                        cpmForFloor = params["arg_cpm_for_floor"] as String?
                        val parsedFloor =
                            if (!TextUtils.isEmpty(cpmForFloor)) cpmForFloor!!.toDouble() / 100.0 else -1.0
                        // A missing or non-Double server price only leaves serverCpm at -1;
                        // because this inner catch absorbs it, the floor parsed above is still
                        // applied.
                        try {
                            serverCpm = params["arg_cpm_for_server"] as Double
                            params["arg_transparent_for_admob"] as Boolean
                        } catch (e: Exception) {
                        }
                        floorCpm = parsedFloor
                    } catch (e: Exception) {
                    }
                }
                // The request is built from the raw floor string, not from the parsed value, so it
                // gets the string even when parsing failed.
                AppOpenAd.load(
                    context,
                    appOpenAdImpl.adId,
                    AdPlacementLoader.createPriceRequest(cpmForFloor).build(),
                    AppOpenLoadCallback(appOpenAdImpl, floorCpm, serverCpm)
                )
            }

            3 -> {
                TrustedWebActivityServiceConnectionPool.a(
                    this.target as TrustedWebActivityServiceConnectionPool, this.data as Uri
                )
            }

            4 -> {
                ViewTransition.a(this.target as ViewTransition, this.data as Array<View>)
            }

            // Hands the retrieved typeface straight to the font callback.
            5 -> {
                (this.target as ResourcesCompat.FontCallback).onFontRetrieved(this.data as Typeface)
            }

            // Branches 6, 7, 9, 11 and 26 all pass LibraryLambdas.run the owning class, a method
            // name, the receiver and one argument.
            6 -> {
                LibraryLambdas.run(
                    DefaultExecutionTracker::class.java, "lambda\$track\$0",
                    this.target as DefaultExecutionTracker, this.data as RemoteCallback
                )
            }

            7 -> {
                // Run on the main thread, so the queue takes the runnable without dispatching again.
                LibraryLambdas.run(
                    DispatchQueue::class.java, "enqueue",
                    this.target as DispatchQueue, this.data as Runnable
                )
            }

            // The finally block makes scheduleNext run even when the task throws, so the
            // executor's serial queue keeps moving to the next task.
            8 -> {
                try {
                    (this.target as Runnable).run()
                } finally {
                    (this.data as TransactionExecutor).scheduleNext()
                }
            }

            9 -> {
                LibraryLambdas.run(
                    WorkerWrapper::class.java, "lambda\$runWorker\$0",
                    this.target as WorkerWrapper, this.data as ResultFuture
                )
            }

            // The tracker's state is read again for each listener, and an empty list does nothing.
            10 -> {
                val tracker = this.data as ConstraintTracker<Any?>
                for (listener in this.target as List<*>) {
                    (listener as ConstraintListener<Any?>).onConstraintChanged(tracker.state)
                }
            }

            11 -> {
                LibraryLambdas.run(
                    WorkForegroundRunnable::class.java, "lambda\$run\$0",
                    this.target as WorkForegroundRunnable, this.data as SettableFuture<*>
                )
            }

            // The banner is attached only when both the ad and its view exist; otherwise the
            // container is left unchanged.
            12 -> {
                val bannerAdapter2 = this.target as BannerAdapter2
                val localBannerAd = bannerAdapter2.bannerAd
                if (localBannerAd != null && localBannerAd.adView() != null) {
                    AdLogUtil.appendAndLog(
                        StringBuilder("[Bigo] [Banner] 开始show，adId："), bannerAdapter2.adId, "third"
                    )
                    // Width -1 is MATCH_PARENT; the height comes from passing 250 to the helper
                    // for medium rectangles and 50 for any other size.
                    if (bannerAdapter2.adSize == AdSize.MEDIUM_RECTANGLE) {
                        val v =
                            ViewGroup.LayoutParams(-1, com.bumptech.glide.e.c(250f))
                        (this.data as ViewGroup).addView(
                            localBannerAd.adView(),
                            v
                        )
                    } else {
                        val v =
                            ViewGroup.LayoutParams(
                                -1,
                                com.bumptech.glide.e.c(50f)
                            )
                        (this.data as ViewGroup).addView(
                            localBannerAd.adView(),
                            v
                        )
                    }
                }
            }

            13 -> {
                val activityScienceDescBinding = this.target as ActivityNewsDetailsBinding
                // Starting at 1 means position 1 is used when the adapter holds no image or video
                // item.
                var mediaIndex = 1

                // The last image or video item is the shared element
                (this.data as NewsDetailsActivity).getAdapter().data.forEachIndexed { index, item ->
                    val infoDetailBean = item as InfoDetailBean<*>
                    // For items [text, image, text, video] the loop ends with mediaIndex 3, since
                    // a later match overwrites an earlier one.
                    if (infoDetailBean.type == DataType.Data_Image || infoDetailBean.type == DataType.Data_Video) {
                        mediaIndex = index
                    }
                }
                val rvDetail = activityScienceDescBinding.contentRv
                // findViewByPosition returns null for a row that is not laid out, and then the let
                // block below is skipped entirely, including startPostponedEnterTransition.
                val holder =
                    rvDetail.layoutManager?.findViewByPosition(
                        mediaIndex
                    )
                val itemView = holder?.findViewById<View>(R.id.iv_image)
                itemView?.let {
                    AdPreferenceCodec.logDebug("ActivityScienceDescBinding transition", "PressureLog")
                    // The name is "transitionName" followed by the news id, which Kotlin renders
                    // as "null" when news is null.
                    ViewCompat.setTransitionName(
                        it,
                        "transitionName" + (this.data as NewsDetailsActivity).news?.newsId
                    )
                    (this.data as NewsDetailsActivity).window.enterTransition = Fade()
                    (this.data as NewsDetailsActivity).window.exitTransition = Fade()
                    // One set animating bounds and transform, aimed only at the found view, serves
                    // as both the shared-element enter and exit transition.
                    val transitionSet = TransitionSet()
                    transitionSet.addTransition(ChangeBounds())
                    transitionSet.addTransition(ChangeTransform())
                    transitionSet.addTarget(it)
                    (this.data as NewsDetailsActivity).window.sharedElementEnterTransition = transitionSet
                    (this.data as NewsDetailsActivity).window.sharedElementExitTransition = transitionSet
                    (this.data as NewsDetailsActivity).window.sharedElementEnterTransition?.addListener(
                        SharedElementTransitionListener(
                            0
                        )
                    )
                    (this.data as NewsDetailsActivity).startPostponedEnterTransition()
                }
            }

            // Unlike branch 13, this screen always uses row 0 and its R.id.iv_bg view, with no
            // search through the adapter's data.
            14 -> {
                val holder =
                    (this.target as ActivityScienceDescBinding).recyclerView.layoutManager?.findViewByPosition(
                        0
                    )
                val handle = holder?.findViewById<View>(R.id.iv_bg)
                handle?.let {
                    AdPreferenceCodec.logDebug("ActivityScienceDescBinding transition", "PressureLog")
                    // The name ends with the article id, or the text "null" when article is null.
                    ViewCompat.setTransitionName(
                        it,
                        "transitionName" + (this.data as ScienceBaseDetailActivity).article?.id
                    )
                    (this.data as ScienceBaseDetailActivity).window.enterTransition = Fade()
                    (this.data as ScienceBaseDetailActivity).window.exitTransition = Fade()
                    val transitionSet = TransitionSet()
                    transitionSet.addTransition(ChangeBounds())
                    transitionSet.addTransition(ChangeTransform())
                    // As in branch 13, the same set serves as enter and exit transition, and the
                    // postponed enter transition starts only after it is set.
                    transitionSet.addTarget(it)
                    (this.data as ScienceBaseDetailActivity).window.sharedElementEnterTransition = transitionSet
                    (this.data as ScienceBaseDetailActivity).window.sharedElementExitTransition = transitionSet
                    (this.data as ScienceBaseDetailActivity).window.sharedElementEnterTransition?.addListener(
                        SharedElementTransitionListener(
                            1
                        )
                    )
                    (this.data as ScienceBaseDetailActivity).startPostponedEnterTransition()

                }
            }

            15 -> {
                GraphRequest.Companion.a(
                    this.target as ArrayList<*>, this.data as q0_2
                )
            }

            // When CrashGuard reports the class i as crashing, the event is dropped without being
            // recorded.
            16 -> {
                val accessTokenAppId = this.target as AccessTokenAppIdPair
                val appEvent = this.data as AppEvent
                if (!CrashGuard.isCrashing(i::class.java)) {
                    try {
                        val collection = i.a
                        // The collection object itself is the lock, so concurrent adds of events
                        // do not interleave.
                        synchronized(collection) {
                            collection.getOrCreateState(accessTokenAppId)?.a(appEvent)
                        }
                        // With the flush behavior other than EXPLICIT_ONLY, reaching 101 or more
                        // stored events triggers i.d with EVENT_THRESHOLD at once.
                        if (l.b.getFlushBehavior() != k.EXPLICIT_ONLY &&
                            i.a.getEventCount() > 100
                        ) {
                            i.d(r_2.EVENT_THRESHOLD)
                        } else if (i.c_3 == null) {
                            // Only when no scheduled future is held is the i.d runnable scheduled
                            // 15 seconds out, so a burst of events does not queue a second timer
                            // while one is pending.
                            i.c_3 = i.b.schedule(
                                i.d,
                                15L,
                                TimeUnit.SECONDS
                            )
                        }
                    } catch (localThrowable: Throwable) {
                        // Any Throwable is handed to CrashGuard instead of escaping run.
                        CrashGuard.handleThrowable(
                            i::class.java,
                            localThrowable
                        )
                    }
                }
            }

            17 -> {
                val accessTokenAppId = this.target as AccessTokenAppIdPair
                val appEvents = this.data as z_2
                // The same CrashGuard check and catch wrap this call as in branch 16.
                if (!CrashGuard.isCrashing(i::class.java)) {
                    try {
                        j.k(accessTokenAppId, appEvents)

                    } catch (localThrowable: Throwable) {
                        CrashGuard.handleThrowable(
                            i::class.java,
                            localThrowable
                        )
                    }
                }
            }

            18 -> {
                AppEventsLoggerImpl.Companion.b(this.target as Context?, this.data as m_2)
            }

            19 -> {
                Task.Companion.a(this.target as p_2, this.data as Callable<*>)
            }

            // Forwards the released audio decoder's name to the event dispatcher.
            20 -> {
                (this.target as AudioRendererEventListener.EventDispatcher).decoderReleased(this.data as String)
            }

            21 -> {
                // Releases the track off the playback thread and then lets waiters go on.
                val audioTrack = this.target as AudioTrack?
                try {
                    // A null track skips both calls, and the finally still opens the condition, so
                    // a thread waiting on it is released even if flush or release throws.
                    audioTrack?.flush()
                    audioTrack?.release()
                } finally {
                    (this.data as ConditionVariable).open()
                }
            }

            // The observer's current network type is read at run time and delivered to this one
            // listener.
            22 -> {
                (this.data as NetworkTypeObserver.Listener).onNetworkTypeChanged(
                    (this.target as NetworkTypeObserver).networkType
                )
            }

            // Branches 23 to 25 forward a size change, a decoder release and a codec error to the
            // video event dispatcher.
            23 -> {
                (this.target as VideoRendererEventListener.EventDispatcher).videoSizeChanged(this.data as VideoSize)
            }

            24 -> {
                (this.target as VideoRendererEventListener.EventDispatcher).decoderReleased(this.data as String)
            }

            25 -> {
                (this.target as VideoRendererEventListener.EventDispatcher).videoCodecError(this.data as Exception)
            }

            26 -> {
                LibraryLambdas.run(
                    SphericalGLSurfaceView::class.java, "lambda\$onSurfaceTextureAvailable\$1",
                    this.target as SphericalGLSurfaceView, this.data as SurfaceTexture
                )
            }

            // Only data is read here; target is ignored.
            27 -> {
                com.google.firebase.messaging.j.a(this.data as Intent?)
            }

            28 -> {
                val taskCompletionSource = this.data as TaskCompletionSource<Any?>
                val messaging = this.target as FirebaseMessaging
                // Any Exception from the call fails the TaskCompletionSource instead of escaping
                // run, so the waiting Task completes either way.
                try {
                    taskCompletionSource.setResult(messaging.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            else -> {
                val taskCompletionSource = this.data as TaskCompletionSource<Any?>
                val source = this.target as com.google.firebase.messaging.p_2
                // Same pattern as branch 28, with the result taken from source.d().
                try {
                    taskCompletionSource.setResult(source.d())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
        }
    }
}
