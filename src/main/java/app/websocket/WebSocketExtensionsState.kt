package app.websocket

/**
 * Representation of the `Sec-WebSocket-Extensions` header.
 *
 * A `null` window-bits value means the corresponding `*_max_window_bits` parameter was not given.
 */
data class WebSocketExtensionsState(
    val perMessageDeflate: Boolean,
    val clientMaxWindowBits: Int?,
    val clientNoContextTakeover: Boolean,
    val serverMaxWindowBits: Int?,
    val serverNoContextTakeover: Boolean,
    val unknownValues: Boolean
) {
    /**
     * The text starts with "WebSocketExtensions" rather than the class name, so log lines differ
     * from the default data class form.
     */
    override fun toString(): String =
        "WebSocketExtensions(perMessageDeflate=" + perMessageDeflate + ", clientMaxWindowBits=" + clientMaxWindowBits +
            ", clientNoContextTakeover=" + clientNoContextTakeover + ", serverMaxWindowBits=" + serverMaxWindowBits +
            ", serverNoContextTakeover=" + serverNoContextTakeover + ", unknownValues=" + unknownValues + ")"
}
