/*
 * Runs one of many unrelated short tasks, chosen by the integer kind fixed at construction. run()
 * switches on kind to a private invokeImplN method, and any kind outside 0 to 20 drains a
 * SerialExecutor queue instead. The payload and holder fields are untyped, and each branch casts
 * them to the types it expects, so a kind paired with the wrong arguments fails with a
 * ClassCastException only when run() or toString() executes. The tasks include delivering a future
 * to a callback, resuming continuations, posting media player handler messages, storing ad bid
 * tokens, adjusting views and draining an executor queue.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.StrictMode
import android.util.Log
import android.view.SurfaceHolder
import android.view.Window
import android.widget.LinearLayout
import androidx.core.view.marginStart
import app.ads.CrashlyticsSession
import app.bounded.BoundedDispatcher
import app.bridge.DelegatingCallback
import app.calls.CallContinuation
import app.continuations.Continuations
import app.coroutines.CoroutineLauncher
import app.coroutines.ExecutorDispatcher
import app.coroutines.TaskContinuation
import app.crash.SessionData
import app.failureaccess.FailureAccess
import app.futures.FutureResults
import app.looper.LooperDispatcher
import app.nodes.ValueNode
import app.player.MediaPlayerWrapper
import app.relay.RelayEvent
import app.relay.RelayHolder
import app.resume.ResumableContinuation
import app.resume.ResumeDispatcher
import app.serial.SerialExecutor
import app.setup.ContextInitializer
import app.dispatch.TrackerType
import app.threading.NamedThreadFactory
import app.uninterruptible.UninterruptibleGet
import com.bp.healthtracker.databinding.ActivityMainBinding
import com.bp.healthtracker.databinding.ActivityRecipeDetailBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.bp.healthtracker.ui.widget.CircleScaleView
import com.facebook.ads.BidderTokenProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mbridge.msdk.mbbid.out.BidManager
import com.jalvator.ads.adapter.facebook.FaceBookBidConfig
import com.jalvator.ads.adapter.mintegral.MintegralBidConfig
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.logging.Level
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

class DispatchRunnable: Runnable{
    /**
     * Mutable because kind 20 and drainQueue reuse it to hold the task currently being run;
     * drainQueue clears it to null after each task.
     */
    var payload: Any?
    val holder: Any?
    val kind: Int

    /**
     * No checks are made here; the meaning of payload and holder depends entirely on kind.
     */
    constructor(kind:Int, payload: Any?, holder: Any?) : super() {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
    }

    // Same as the main constructor, but takes the holder before the payload.
    constructor(kind: Int, holder: Any?, payload: Any?, holderFirst: Boolean) : this(kind, payload, holder)

    /**
     * Builds kind 10 with the activity as payload and the binding as holder; invokeImpl10 reads
     * only the holder.
     */
    constructor(view: CircleScaleView, activity: RecipeBaseDetailActivity, binding: ActivityRecipeDetailBinding) : this(
        10, activity, binding
    )

    /**
     * Builds kind 21 with no payload; run() sends it to the default branch, which drains the
     * executor's queue.
     */
    constructor(executor: SerialExecutor) : this(21, null, executor)

    /**
     * Only kinds 0 and 21 get a custom description; every other kind uses the default Object
     * string.
     */
    override fun toString(): String {
        when (kind) {
            0 -> {
                val helper = com.facebook.applinks.b_2<androidx.viewbinding.ViewBinding>(DispatchRunnable::class.java.simpleName)
                // Links a new node holding the callback after helper.w and makes it the new w
                // before the helper is rendered.
                val node = ValueNode(11, false)
                (helper.w as ValueNode).next = node
                helper.w = node
                node.value = holder as ResultCallback<*>
                return helper.toString()
            }

            21 -> {
                val running: Runnable? = payload as Runnable?
                val result: String
                if (running != null) {
                    // A non-null payload means drainQueue is in the middle of running that task.
                    result = "SequentialExecutorWorker{running=$running}"
                } else {
                    result = buildString {
                        append("SequentialExecutorWorker{state=")
                        // States 1 to 4 are printed by name, and any other value prints "null".
                        when ((holder as SerialExecutor).state) {
                            1 -> append("IDLE")
                            2 -> append("QUEUING")
                            3 -> append("QUEUED")
                            4 -> append("RUNNING")
                            else -> append("null")
                        }
                        append("}")
                    }
                }
                return result
            }

            else -> return super.toString()
        }
    }

    override fun run() {
        when (kind) {
            0 -> invokeImpl0();
            1 -> invokeImpl1();
            2 -> invokeImpl2();
            3 -> invokeImpl3();
            4 -> invokeImpl4();
            5 -> invokeImpl5();
            6 -> invokeImpl6();
            7 -> invokeImpl7();
            8 -> invokeImpl8();
            9 -> invokeImpl9();
            10 -> invokeImpl10();
            11 -> invokeImpl11();
            12 -> invokeImpl12();
            13 -> invokeImpl13();
            14 -> invokeImpl14();
            15 -> invokeImpl15();
            16 -> invokeImpl16();
            17 -> invokeImpl17();
            18 -> invokeImpl18();
            19 -> invokeImpl19();
            20 -> invokeImpl20();
            else -> try {
                drainQueue()
            } catch (e: Error) {
                // A worker that dies leaves the executor idle so a new worker can be started.
                synchronized((holder as SerialExecutor).queue) {
                    (holder as SerialExecutor).state = 1
                }
                // The state reset happens first, then the Error still propagates to the caller.
                throw e
            }
        }
    }

    private fun invokeImpl9() {
        val factory: NamedThreadFactory = this.holder as NamedThreadFactory
        // With the flag set, any network access on this thread kills the process.
        if (factory.preventNetworkOperations) {
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
            )
        }
        try {
            (this.payload as Runnable).run()
        } catch (e: Throwable) {
            if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                Log.e("GlideExecutor", "Request threw uncaught throwable", e)
            }
        }
    }

    /**
     * Runs tasks from a BoundedDispatcher back to back on one thread. For example, with 20 tasks
     * waiting, runCount reaches 16 once the 17th task is fetched, and the loop checks whether to
     * re-dispatch. If a re-dispatch is needed, this runnable is handed back with the 17th task in
     * payload and returns. Otherwise the check repeats after every further task, because runCount
     * is never reset.
     */
    private fun invokeImpl20() {
        var dis: BoundedDispatcher
        var runCount = 0
        while (true) {
            try {
                (payload as Runnable).run()
            }catch (e: Throwable){
                // The failure goes to the handler and the loop continues with the next task.
                CoroutineLauncher.handleException(e, EmptyCoroutineContext)
            }
            dis = holder as BoundedDispatcher
            // Storing the next task in payload is what lets a re-dispatched run resume with it; a
            // null ends the loop.
            payload = dis.nextTask() ?: break;
            // After 16 tasks in a row, give the thread back if the dispatcher allows it.
            if (++runCount < 16){
                continue;
            }
            if (dis.schedulingMode.isDispatchNeeded(dis)){
                dis.schedulingMode.dispatch(dis, this);
                return;
            }
        }
    }

    /**
     * Stores half the layout's height, so a height of 120 gives 60f. Before layout the height
     * reads 0.
     */
    private fun invokeImpl19() {
        (holder as Ref.FloatRef).element =
            (payload as LinearLayout).height.toFloat() / 2
    }

    /**
     * Bridges a future to a continuation: a cancelled future cancels the continuation. Otherwise
     * this blocks, ignoring interrupts, until the future has a value.
     */
    private fun invokeImpl18() {
        val future = payload as PendingFuture<*>
        val continuation = holder as TaskContinuation<Any?>
        if (future.isCancelled) {
            continuation.cancel(null);
        } else {
            try {
                continuation.resumeWith(
                    Result.success(UninterruptibleGet.getUninterruptibly(future))
                )
            } catch (e: ExecutionException) {
                // The continuation receives the original failure, not the ExecutionException
                // wrapper.
                val cause: Throwable = e.cause!!
                continuation.resumeWith(
                    Result.failure(
                        cause
                    )
                )
            }
        }
    }

    private fun invokeImpl17() {
        // Here the continuation is the payload and the dispatcher is the holder; kind 16 stores
        // them the other way round.
        with(payload as TaskContinuation<Unit>) { (holder as LooperDispatcher).resumeUndispatched(Unit) }
        return
    }

    private fun invokeImpl16() {
        // The continuation is the holder and the dispatcher is the payload, the reverse of kind
        // 17.
        with(holder as TaskContinuation<Unit>) { (payload as ExecutorDispatcher).resumeUndispatched(Unit) }
        return
    }

    private fun invokeImpl15() {
        (holder as ContextInitializer).initialize(payload as Context)
    }

    private fun invokeImpl14() {
        (holder as RelayHolder).target.deliver(payload as RelayEvent)
        return
    }

    private fun invokeImpl13() {
        val callback = payload as DelegatingCallback<Any?>
        try {
            // The callable runs on the current thread, and its outcome goes to exactly one of the
            // three deliver methods.
            callback.deliverResult((holder as Callable<*>).call())
        } catch (e: CancellationException) {
            callback.deliverCancellation();
        } catch (e: Exception) {
            callback.deliverError(e)
        }
    }

    private fun invokeImpl12() {
        // The failure is resumed through the intercepted form of the continuation rather than
        // directly.
        val task = Continuations.intercepted(payload as CallContinuation)
        task.resumeWith(Result.failure(holder as Exception))
    }

    private fun invokeImpl11() {
        try {
            // Holder is the soft-input mode to apply; a missing window is skipped, and any
            // exception is ignored.
            val window: Window? = (this.payload as Activity).getWindow()
            if (window != null) {
                window.setSoftInputMode(this.holder as Int)
            }
        } catch (e: Exception) {
        }
        return
    }

    private fun invokeImpl10() {
        RecipeBaseDetailActivity.Companion.bindNativeAd(this.holder as ActivityRecipeDetailBinding)
        return
    }

    private fun invokeImpl8() {
        val id = BidManager.getBuyerUid(this.payload as Context);
        // A null id leaves whatever token was stored before.
        if (id != null) {
            (this.holder as MintegralBidConfig).tokenReference.set(id)
        }
        return
    }

    private fun invokeImpl7() {
        CrashlyticsSession.process(holder as CrashlyticsSession, payload as SessionData)
        return
    }

    private fun invokeImpl6() {
        val player = holder as MediaPlayerWrapper
        MediaPlayerWrapper.ensureHandler(player)
        // ensureHandler may still leave the handler null, and in that case the message is dropped.
        // Kinds 4, 5 and 6 differ only in message code and payload type.
        if (MediaPlayerWrapper.getHandler(player) != null) {
            MediaPlayerWrapper.getHandler(player)
                .obtainMessage(107, payload as com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2).sendToTarget()
        }
        return
    }

    private fun invokeImpl5() {
        val player = holder as MediaPlayerWrapper
        MediaPlayerWrapper.ensureHandler(player)
        if (MediaPlayerWrapper.getHandler(player) != null) {
            MediaPlayerWrapper.getHandler(player)
                .obtainMessage(110, payload as SurfaceHolder).sendToTarget()
        }
        return
    }

    private fun invokeImpl4() {
        val player = holder as MediaPlayerWrapper
        MediaPlayerWrapper.ensureHandler(player)
        if (MediaPlayerWrapper.getHandler(player) != null) {
            MediaPlayerWrapper.getHandler(player)
                .obtainMessage(111, payload as SurfaceTexture).sendToTarget()
        }
        return
    }

    private fun invokeImpl3() {
        val bidderToken: String? = BidderTokenProvider.getBidderToken(payload as Context)
        val config = holder as FaceBookBidConfig
        // A null token keeps the old one, but the computing flag below is cleared in either case.
        if (bidderToken != null) {
            config.tokenReference.set(bidderToken)
        }

        config.isComputingToken.set(false)
        return
    }

    private fun invokeImpl2() {
        with(payload as ResumableContinuation) { (holder as ResumeDispatcher).resumeUndispatched(Unit) }
    }

    /**
     * Centres the floating button's indicator under the NONE tab. For example, width 1080, margin
     * 24 and 4 tabs give a tabWidth of 258. A button 150 wide at index 2 then gives 54 + 516 =
     * 570.
     */
    private fun invokeImpl1() {
        val activity = holder as MainActivity
        // If NONE is absent, the index is -1 and the indicator shifts one tab width left of the
        // first tab.
        val index: Int = activity.tabs.indexOf(TrackerType.NONE)
        val screenWidth: Int = com.bumptech.glide.e.l(activity)
        val bottomBar = (activity.binding as ActivityMainBinding).bottomBar
        // Width of one tab, with the bar's start margin taken off both sides.
        val tabWidth: Int =
            (screenWidth - bottomBar.marginStart * 2) / activity.tabs.size
        val binding = activity.binding as ActivityMainBinding
        val translationX: Float =
            ((tabWidth - (payload as FloatingActionButton).width) / 2 + index * tabWidth).toFloat()
        binding.tabIndicator.setTranslationX(translationX)
    }

    private fun invokeImpl0() {
        val future = payload as PendingFuture<*>
        val callback = holder as ResultCallback<Any?>
        // Fast path: a direct future already holding a FailedValue reports its exception without
        // calling getDone.
        if (future is FailureAccess) {
            val baseFuture = future as BasePendingFuture<*>
            var failure: Throwable? = null
            if (baseFuture is DirectPendingFuture<*>) {
                val value = baseFuture.value
                if (value is FailedValue) {
                    failure = value.exception
                }
            }
            if (failure != null) {
                callback.onFailure(failure)
                return
            }
        }

        val result: Any?
        try {
            result = FutureResults.getDone(future)
        } catch (e: ExecutionException) {
            // The callback receives the underlying cause, not the wrapper.
            callback.onFailure(e.cause)
            return
        } catch (e: RuntimeException) {
            callback.onFailure(e)
            return
        } catch (e: Error) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(result)
    }

    /**
     * A worker marks the executor RUNNING once, counting the run, then polls one task at a time
     * under the queue lock. When the queue is empty, it sets the state to IDLE and returns.
     */
    fun drainQueue() {
        var workStarted = false
        var interruptedDuringTask = false
        try {
            while (true) {
                val executor = holder as SerialExecutor
                synchronized(executor.queue) {
                    if (!workStarted) {
                        // 4 = RUNNING: another worker is already draining the queue.
                        if (executor.state == 4) {
                            // Returns before claiming, so two workers never drain the same queue
                            // at once.
                            return
                        }
                        executor.runCount = executor.runCount + 1L
                        executor.state = 4
                        workStarted = true
                    }
                    payload = executor.queue.poll()
                    if (payload == null) {
                        // 1 = IDLE
                        executor.state = 1
                        return
                    }
                }
                // Thread.interrupted() clears the flag, so each task starts uninterrupted, and any
                // interrupt seen is remembered and restored at the end.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                try {
                    (payload as Runnable).run()
                } catch (ex: RuntimeException) {
                    // A RuntimeException from one task is logged and draining continues; an Error
                    // escapes to run(), which resets the state.
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable $payload", ex)
                } finally {
                    // Clearing payload makes toString report the executor state instead of a
                    // finished task.
                    payload = null
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
