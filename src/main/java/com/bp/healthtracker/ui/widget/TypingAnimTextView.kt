package com.bp.healthtracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.f
import kotlinx.coroutines.Job

/**
 * Needs a non-null AttributeSet, so creating it in code requires one.
 */
class TypingAnimTextView (context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    // 显示开始索引
    private var charIndex = 0
    // 文本完整内容
    var fullText: String?=null
    var job: Job?=null

    var complete: (() -> Unit)?=null

    // 创建$INCREATE_STEP个字
    val INCREATE_STEP = 3
    // 创建间隔时长
    var delayMillis: Long = 50



    // 重写onAttachedToWindow
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 在附加到窗口时执行的操作
        // 恢复显示文本
        fullText?.let {
            if (charIndex > 0 ) {
                text = it
            }
        }
    }




    // 重写onDetachedFromWindow方法
    override fun onDetachedFromWindow() {
        // job.cancel(null) runs, then complete is invoked on every detach, whether or not the text
        // finished showing.
        super.onDetachedFromWindow()
        job?.cancel(null)
        complete?.invoke()
        f.p("textview>>>" + (fullText ?: "还未初始化"), "jdoe")
    }
}
