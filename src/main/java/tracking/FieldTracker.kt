package tracking

import android.widget.EditText

/** Remembers the text fields the user fills in, by view id. */
class FieldTracker {
    @JvmField
    val fieldIds = LinkedHashSet<Int>()

    fun processEditText(view: EditText) {
        if (view.text.isNullOrEmpty()) return
        fieldIds.add(view.id)
    }
}
