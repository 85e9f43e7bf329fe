/*
 * Defines one runtime exception type whose integer kind records how it was built: a chain of
 * causes, an executor failure, a missing adapter, an HTTP error, or a kind the caller passes in.
 * The message getter reads the kind, so the join-causes kind replaces any stored message with
 * fixed text.
 */
package app.exception

import retrofit2.Response
import java.util.Objects

class AppException : RuntimeException {
    @JvmField
    val kind: Int
    constructor() : super() {
        this.kind = KIND_JOIN_CAUSES
    }

    constructor(message: String, kind: Int) : super(message) {
        this.kind = kind
    }

    constructor(message: String, throwable: Throwable, kind: Int) : super(message, throwable) {
        this.kind = kind
    }

    constructor(throwable: Exception) :
            super("An exception was thrown by an Executor", throwable) {
        this.kind = KIND_UNEXPECTED
    }

    constructor(adapterName: String, endpoints: Array<String>, actual: Array<String>) :
            super("Could not find '" + adapterName + "'. Looked for: " + endpoints.contentToString() + ", but only found: " + actual.contentToString() + ".") {
        this.kind = KIND_ADAPTER_NOT_FOUND
    }

    /**
     * A null response throws NullPointerException with "response == null"; otherwise the message
     * comes from the raw response, e.g. code 404 with message Not Found gives "HTTP 404 Not
     * Found".
     */
    constructor(response: Response<*>?) :
            super(Objects.requireNonNull<Response<*>>(response, "response == null").raw().let { "HTTP " + it.code + " " + it.message }) {
        this.kind = KIND_HTTP
    }

    override val message: String?
        get() {
            // A kind equal to KIND_JOIN_CAUSES returns fixed text whatever message was passed in;
            // every other kind returns what the superclass holds.
            when (this.kind) {
                KIND_JOIN_CAUSES -> return "Chain of Causes for CompositeException In Order Received =>"
                else -> return super.message
            }
        }

    companion object {
        internal val KIND_UNEXPECTED = 1
        internal val KIND_HTTP = 6
        internal val KIND_JOIN_CAUSES = 4
        internal val KIND_ADAPTER_NOT_FOUND = 5
    }
}
