package app.text

import android.text.Editable
import android.text.TextWatcher
import com.bp.healthtracker.databinding.DialogScoreThreeGuideBinding

/**
 * Text listener of an input field; [kind] says whose binding [binding] is. Kind 2: the feedback
 * field of the third rating guide, whose OK button starts disabled and is enabled only while some
 * feedback is typed.
 */
class TextWatcherAdapter(private val binding: Any, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            2 -> (binding as DialogScoreThreeGuideBinding).tvOk.isEnabled = !s.isNullOrBlank()
        }
    }
}
