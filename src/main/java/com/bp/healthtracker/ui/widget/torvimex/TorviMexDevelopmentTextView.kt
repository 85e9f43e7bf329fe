/*
 * Text view that holds a full text, a step counter and a coroutine job for showing text over time.
 * When reattached, it restores fullText once step is above zero. When detached, it cancels the
 * job, runs the completion callback and logs the text.
 */
package com.bp.healthtracker.ui.widget.torvimex

import app.log.AdPreferenceCodec
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cipher.StringCipher
import kotlinx.coroutines.Job

class TorviMexDevelopmentTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    var fullText: String? = null
    private var step = 0
    private val charsPerStep = 3
    var delayMillis = 50L
    var job: Job? = null
    var complete: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fullText?.takeIf { step > 0 }?.let { setText(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The job is cancelled before complete runs, so the callback fires on every detach whether
        // or not the job finished.
        job?.cancel()
        complete?.invoke()
        AdPreferenceCodec.logDebug(
            StringCipher.decode("", "") + (fullText ?: StringCipher.decode("", "")),
            StringCipher.decode("", "")
        )
    }
}
