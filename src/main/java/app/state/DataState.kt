package app.state

/** Outcome of loading one piece of data (an image) that a callback is told of. */
enum class DataState {
    SUCCESS,
    FAILED
}
