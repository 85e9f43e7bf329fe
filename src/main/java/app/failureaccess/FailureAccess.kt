package app.failureaccess

/**
 * Base of futures that can hand over their failure without throwing it; callers check for this
 * type to take the fast path.
 */
abstract class FailureAccess
