/*
 * Notifies registered list listeners with the adapter's current data, then runs an optional commit
 * callback on the calling thread.
 */
package app.async

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * [BaseQuickAdapter] 的差异对比工具。
 *
 * 持有适配器、差异配置、列表更新回调、主线程执行器以及列表变化监听器。
 */
class BrvahDiffer<T : Any> internal constructor(
    private val adapter: BaseQuickAdapter<T, *>,
    private val mDiffConfig: BrvahAsyncDifferConfig<T>
) {
    private val listUpdateCallback: BrvahListUpdateCallback = BrvahListUpdateCallback(adapter)
    private val mainThreadExecutor: Executor = MainThreadExecutor(0)

    @Suppress("DEPRECATION")
    private val mListeners =
        CopyOnWriteArrayList<ListListener<T>>()

    private var mMaxScheduledGeneration: Int = 0

    /**
     * 通知所有列表变化监听器，之后执行 [commitCallback]（如果有）。
     *
     * @param commitCallback 通知完成后执行的回调，可为空。
     */
    fun onCurrentListChanged(commitCallback: Runnable?) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // a callback do not change this pass.
        mListeners.forEach { mListener ->
            mListener.onCurrentListChanged(adapter.data)
        }
        // Starts only after every listener has returned; a null callback is skipped.
        commitCallback?.run()
    }
}
