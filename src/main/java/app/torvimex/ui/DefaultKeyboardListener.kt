package app.torvimex.ui

import app.log.AdPreferenceCodec

/** The listener every chat input panel registers first: it logs each keyboard change. */
class DefaultKeyboardListener : KeyboardListener {

    override fun onKeyboardVisibilityChanged(keyboardHeight: Int, keyboardVisible: Boolean) {
        AdPreferenceCodec.logDebug("keyboard visible=$keyboardVisible height=$keyboardHeight", "PressureLog")
    }
}
