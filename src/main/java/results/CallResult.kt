package results

/** The answer an observer gets for one server response. */
class CallResult
