package app.torvimex.ui

import androidx.lifecycle.MutableLiveData

/**
 * UI events of the chat input panel: the keyboard shown for the first time and taps on the score
 * (evaluate) button.
 */
class TorviMexUiState {
    val firstShowKeyboard = MutableLiveData<Boolean>()
    val scoreClickEvent = MutableLiveData<Any?>()
}
