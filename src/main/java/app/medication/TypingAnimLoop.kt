package app.medication

import com.bp.healthtracker.ui.widget.TypingAnimTextView
import kotlinx.coroutines.delay

/**
 * Typing-animation loop: reveals [TypingAnimTextView.mText] in steps of
 * [TypingAnimTextView.INCREATE_STEP] characters, waiting
 * [TypingAnimTextView.delayMillis] between steps, and invokes [onComplete]
 * once the entire text is shown.
 */
internal suspend fun typingAnimLoop(view: TypingAnimTextView, onComplete: () -> Unit) {
    while (true) {
        // Steps only while a full step still fits; the remainder is shown in one go below.
        if (view.charIndex <= view.mText.length - view.INCREATE_STEP) {
            val addPos = view.charIndex + view.INCREATE_STEP
            view.charIndex = addPos
            // Clamped to length - 1, so the last character appears only in the final branch.
            // Example: length 10, step 3 shows 3, 6 and 9 characters, then all 10.
            val endPos = if (addPos > view.mText.length - 1) {
                view.mText.length - 1
            } else {
                addPos
            }
            view.text = view.mText.subSequence(0, endPos)
            com.bumptech.glide.f.p("textview1>>>run", "devuser")
            delay(view.delayMillis)
        } else {
            view.text = view.mText
            onComplete()
            return
        }
    }
}
