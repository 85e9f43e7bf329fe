package app.torvimex.ui

/** The chat screen hosting an input panel (TorviMexChatActivity), set as the panel's uiProxy. */
interface TorviMexUi {
    /** Sends the text typed into the panel as a question. */
    fun sendMessage(text: String)
}
