package app.callback

/** Told how a billing log send went; kind tells the caller apart. */
class ResultCallback(@JvmField val kind: Int)
