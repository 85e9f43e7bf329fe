package app.torvimex.ui

/** Told when the soft keyboard shows or hides, with its height in pixels. */
interface KeyboardListener {
    fun onKeyboardVisibilityChanged(keyboardHeight: Int, keyboardVisible: Boolean)
}
