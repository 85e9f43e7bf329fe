package model

/** Loading-state callback of a list screen: invoked with true while loading, false when shown. */
typealias LoadingStateCallback = (Any?) -> Unit
