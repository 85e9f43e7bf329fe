package app.torvimex.ui

/** Posted on the event bus by an intercepting chat input panel when the keyboard shows or hides. */
data class KeyboardHeightEvent(val visible: Boolean, val height: Int)
