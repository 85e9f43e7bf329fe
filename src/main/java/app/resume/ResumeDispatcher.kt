package app.resume

/** The dispatcher a [ResumableContinuation] is resumed on. */
typealias ResumeDispatcher = kotlinx.coroutines.CoroutineDispatcher
