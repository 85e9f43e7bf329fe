package text

/** Receives formatted text. */
interface TextSink
