/*
 * A text view that keeps a coroutine Job and a completion callback; detaching cancels the job and
 * then runs the callback.
 */
package com.bp.healthtracker.ui.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.Job

class TypingOccSpaceAnimTextView @JvmOverloads constructor(context: Context) :
    AppCompatTextView(context) {
    var job: Job? = null

    var complete: (() -> Unit)? = null


    // 创建$INCREATE_STEP个字
    val INCREATE_STEP: Int
        get() {
            // A getter, not a stored field: it returns 0 on every read.
            return 0
        }

    // 重写onAttachedToWindow
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }



    // 重写onDetachedFromWindow方法
    override fun onDetachedFromWindow() {
        // Same as TypingAnimTextView: complete runs on every detach, right after job.cancel(null).
        super.onDetachedFromWindow()
        job?.cancel(null)
        complete?.invoke()
    }

}
